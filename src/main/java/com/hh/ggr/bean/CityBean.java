/*
 * Pairs a city name with a sort key; getCityName reads the name field and getNameSort reads
 * firstAlpha.
 */
package com.hh.ggr.bean;

public class CityBean {
    private String name;
    private String firstAlpha;


    public String getCityName() {
        return name;
    }
    public void setCityName(String name) {
        this.name = name;
    }

    public String getNameSort() {
        return firstAlpha;
    }

    public void setNameSort(String sort) {
        this.firstAlpha = sort;
    }
}
