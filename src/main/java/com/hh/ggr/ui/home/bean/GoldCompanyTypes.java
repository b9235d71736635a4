/*
 * Wraps the category list, where each entry gives an id, a display name and an icon string. All
 * fields are private with getters only, so they stay null or 0 unless filled by reflection.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 金牌企业分类
 */
public class GoldCompanyTypes {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
