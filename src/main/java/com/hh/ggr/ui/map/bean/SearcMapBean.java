/*
 * Carries one search hit as plain mutable fields, each with its own getter and setter. Nothing is
 * checked on the way in, so any field, the point included, may be null.
 */
package com.hh.ggr.ui.map.bean;

import com.amap.api.services.core.LatLonPoint;

/**
 * One place found by the address search: name, address, region and map point.
 */
public class SearcMapBean {
    private String name;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * A LatLonPoint from the AMap services library, holding latitude and longitude.
     */
    private LatLonPoint point;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }
}
