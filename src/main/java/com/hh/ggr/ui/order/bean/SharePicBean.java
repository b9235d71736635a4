/*
 * Holds one url string with only a getter; it is null when not set.
 */
package com.hh.ggr.ui.order.bean;

/**
 * 分享图片
 */
public class SharePicBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
