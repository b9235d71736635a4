package com.hh.ggr.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads single fields of a JSON object text (with Gson).
 */
public class FastJsonUtil {

    /**
     * The field as text (objects and arrays as JSON); null when the text is not a JSON object or
     * the field is missing or null.
     */
    public static String getNoteString(String json, String key) {
        JsonElement e = field(json, key);
        if (e == null) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * The field as a number; 0 when it is missing, null or not a number.
     */
    public static int getNoteInteger(String json, String key) {
        JsonElement e = field(json, key);
        try {
            return e == null ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static JsonElement field(String json, String key) {
        if (json == null || key == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement e = ((JsonObject) root).get(key);
            return e == null || e.isJsonNull() ? null : e;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /**
     * The field as a boolean (true, or the text "true"); false when it is missing.
     */
    public static boolean getNoteBoolean(String json, String key) {
        JsonElement e = field(json, key);
        try {
            return e != null && e.getAsBoolean();
        } catch (RuntimeException ex) {
            return false;
        }
    }

    /**
     * The array field as a list of beans; an empty list when it is missing or not an array.
     */
    public static <T> List<T> parserNoteArray(String json, String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JsonElement e = field(json, key);
        if (e != null && e.isJsonArray()) {
            Gson gson = new Gson();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(gson.fromJson(item, clazz));
            }
        }
        return list;
    }

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static String toJsonString(Object object) {
        return new Gson().toJson(object);
    }
}
