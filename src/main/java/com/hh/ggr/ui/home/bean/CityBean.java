package com.hh.ggr.ui.home.bean;

/**
 * One row of the city list, built by SelectCityActivity; nameSort is the index letter.
 */
public class CityBean {
    private String cityName;
    private String nameSort;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }
}
