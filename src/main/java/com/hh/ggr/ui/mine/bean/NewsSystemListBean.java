/*
 * Holds a list of system messages, each a title, a body and a creation time as text.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * A page of system messages (v3/message/systemMessage).
 */
public class NewsSystemListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Entries are read-only, and an unfilled field stays null.
     */
    public static class ListBean {
        private String title;
        private String content;
        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
