/*
 * Holds the alert sounds, each with an id, a title, a sound address and a selection flag.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The order alert sounds to choose from (v3/user/appMusic).
 */
public class UserMusicBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * select is local only: the sound chosen on screen.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String musicUrl;
        /**
         * Defaults to false, so no sound appears chosen until a screen sets one; keeping exactly
         * one entry true is left to the caller.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
