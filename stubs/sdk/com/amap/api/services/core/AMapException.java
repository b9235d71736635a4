/* Stand-in for AMap's search AMapException (AMap's search servers can't be had here): carries the result code;
 * 1000 is AMap's success code. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    private final int errorCode;

    public AMapException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
