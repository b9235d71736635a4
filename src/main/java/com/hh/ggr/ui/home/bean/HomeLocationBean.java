package com.hh.ggr.ui.home.bean;

/**
 * A company marker on the map. type holds a JSON array of CompangTypeBean.
 */
public class HomeLocationBean {
    private String company;
    private String type;
    private int uid;

    public String getCompany() {
        return company;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }
}
