/*
 * Holds a list of sounds, each with an int id, a title, a select flag and a musicUrl string.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Order alert sounds to choose from.
 */
public class MusicBean {
    /**
     * Unlike the other replies here, this one has no code field, only the list.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String title;
        /**
         * Defaults to false; nothing here keeps just one entry selected, so a chooser must clear
         * the others itself.
         */
        private boolean select;
        private String musicUrl;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getMusicUrl() {
            return musicUrl;
        }
    }
}
