package com.hh.ggr.ui.home.bean;

/**
 * 启动页图片. type 1 opens contentUrl in the browser; any other type opens it inside the app.
 */
public class SplashUrlBean {
    private String url;
    private String contentUrl;
    private int type;

    public String getUrl() {
        return url;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getType() {
        return type;
    }
}
