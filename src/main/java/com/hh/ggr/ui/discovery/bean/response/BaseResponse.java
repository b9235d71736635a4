package com.hh.ggr.ui.discovery.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Envelope of the news feed replies: a status and the data part. The data part is kept as JSON
 * text, which the caller maps to its own class with Jackson. Unknown JSON properties are skipped,
 * here and in the subclasses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse {

    private int status;
    private String data;

    /**
     * Reads "status" (0 when absent) and the "data" value as JSON text (null when absent).
     */
    public static BaseResponse parseBaseResponse(String json) throws IOException {
        JsonNode root = new ObjectMapper().readTree(json);
        BaseResponse response = new BaseResponse();
        response.status = root.path("status").asInt();
        JsonNode data = root.get("data");
        response.data = data == null || data.isNull() ? null : data.toString();
        return response;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Set only by parseBaseResponse; not a property of the subclasses' JSON.
     */
    @JsonIgnore
    public String getData() {
        return data;
    }
}
