/*
 * Search-page ad image and redirect addresses; without setters only a reflective parser fills
 * them.
 */
package com.hh.ggr.ui.home.bean;

/**
 * 搜索页广告
 */
public class SearchAdBean {
    private String img_url;
    private String redirect_url;

    public String getImg_url() {
        return img_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }
}
