/*
 * Holds a list of activity notices, each with a title, short text, cover image, link and creation
 * time, all kept as text.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * A page of activity notices (v3/message/noticeMessage).
 */
public class NewsActivityBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * No setters exist, so each entry stays as it was read, and a field never filled stays null.
     */
    public static class ListBean {
        private String title;
        private String content_brief;
        private String cover;
        private String url;
        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getContent_brief() {
            return content_brief;
        }

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
