package com.hh.ggr.ui.home.bean;

import java.io.Serializable;

/**
 * 首页公告. Serializable: the list travels to HintNewsActivity as an extra.
 */
public class HomeHintBean implements Serializable {
    private String title;
    private String content;
    private String turn_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTurn_url() {
        return turn_url;
    }
}
