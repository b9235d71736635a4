package com.hh.ggr.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险配置. Both lists start empty, so a ConfigInfo made with new is usable as it is.
 */
public class ConfigInfo {
    private List<InsuSchemeBean> insuScheme = new ArrayList<>();
    /**
     * Schemes for work above two metres.
     */
    private List<InsuSchemeBean> highInsuScheme = new ArrayList<>();

    public List<InsuSchemeBean> getInsuScheme() {
        return insuScheme;
    }

    public List<InsuSchemeBean> getHighInsuScheme() {
        return highInsuScheme;
    }

    /**
     * 保险方案; ins_price is the price per person per day.
     */
    public static class InsuSchemeBean {
        private String title;
        private int ins_price;
        private String code;

        public String getTitle() {
            return title;
        }

        public int getIns_price() {
            return ins_price;
        }

        public String getCode() {
            return code;
        }
    }
}
