package com.hh.ggr.ui.mine.bean;

/**
 * What sharing the app sends: link, title and text (v3/home/getShare).
 */
public class ShareContentBean {
    private String storyurl;
    private String title;
    private String introduce;

    public String getStoryurl() {
        return storyurl;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }
}
