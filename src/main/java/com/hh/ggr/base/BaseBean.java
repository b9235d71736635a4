package com.hh.ggr.base;

/**
 * The wrapper every server reply comes in: {"code":..,"message":..,"data":..}. code 10000 is
 * success (see http/MySubscriber). code and data are public because
 * http/token/GsonResponseBodyConverter fills them in directly on its fallback path.
 */
public class BaseBean<T> {
    public int code;
    public T data;
    private String message;

    public BaseBean() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
