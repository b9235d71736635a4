/*
 * Holds the city reply: a list of entries with name text and spelling, and one hot-city entry.
 * Every field stays null until filled from outside.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 城市列表. namecn holds several names separated by commas.
 */
public class CityInfoBean {
    private List<CityListBean> cityList;
    /**
     * A single object, not a list.
     */
    private HotCityBean hotCity;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public HotCityBean getHotCity() {
        return hotCity;
    }

    public static class CityListBean {
        private String namecn;
        private String spell;

        public String getNamecn() {
            return namecn;
        }

        public String getSpell() {
            return spell;
        }
    }

    public static class HotCityBean {
        private String namecn;

        public String getNamecn() {
            return namecn;
        }
    }
}
