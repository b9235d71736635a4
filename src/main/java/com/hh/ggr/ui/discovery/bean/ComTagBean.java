package com.hh.ggr.ui.discovery.bean;

/**
 * 企业标签, parsed from the JSON array text in ComListBean.ListBean.getType().
 */
public class ComTagBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
