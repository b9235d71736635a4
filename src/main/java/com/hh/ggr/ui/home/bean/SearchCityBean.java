/*
 * City search results: each entry holds only the namecn string, and list is null when absent.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 城市搜索结果
 */
public class SearchCityBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String namecn;

        public String getNamecn() {
            return namecn;
        }
    }
}
