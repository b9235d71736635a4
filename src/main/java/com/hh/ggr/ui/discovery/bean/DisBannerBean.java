/*
 * Holds the discovery page banner list. Each entry carries a cover string and a url string,
 * exposed only through getters.
 */
package com.hh.ggr.ui.discovery.bean;

import java.util.List;

/**
 * 发现页 banner
 */
public class DisBannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cover;
        private String url;

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }
}
