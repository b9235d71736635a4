package com.hh.ggr.bean;

/**
 * What a join form has gathered: the chosen address text ("" until one is chosen).
 */
public class CategoryDataBean {

    private String site = "";

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
