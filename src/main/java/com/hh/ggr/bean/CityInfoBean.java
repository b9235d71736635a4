/*
 * Holds a reply code, a list of cities with their namecn and spell strings, and a hotCity record.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Cities by spelling and the hot cities.
 */
public class CityInfoBean {
    private int code;
    private List<CityListBean> cityList;
    /**
     * A single object with one namecn, not a list, so it yields one name.
     */
    private HotCityBean hotCity;

    public int getCode() {
        return code;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public HotCityBean getHotCity() {
        return hotCity;
    }

    public static class CityListBean {
        private String namecn;
        /**
         * Kept as the string the reply gives; nothing here sorts or groups by it.
         */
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
