/*
 * Ad image and redirect addresses. With no setters, only a reflective parser fills them, else
 * null.
 */
package com.hh.ggr.ui.home.bean;

/**
 * 公告页广告
 */
public class HomeHintAdBean {
    private String img_url;
    private String redirect_url;

    public String getImg_url() {
        return img_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }
}
