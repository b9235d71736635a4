package com.hh.ggr.ui.home.bean;

/**
 * 企业类型
 */
public class CompangTypeBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
