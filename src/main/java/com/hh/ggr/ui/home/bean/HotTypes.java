package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 热门工种 shown as a row on the home screen.
 */
public class HotTypes {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
