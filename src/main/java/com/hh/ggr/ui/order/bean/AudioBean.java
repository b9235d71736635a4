/*
 * Holds one url string that app code can only read; it stays null until parsing fills it.
 */
package com.hh.ggr.ui.order.bean;

/**
 * 录音上传结果
 */
public class AudioBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
