/*
 * A map point for clustering: it meets ClusterItem by returning from getPosition the LatLng given
 * at construction, and it also carries a title, an optional phone, an id, a user id and a company
 * value.
 */
package com.hh.ggr.ui.home.bean;

import com.amap.api.maps.model.LatLng;
import com.hh.ggr.ui.home.listener.ClusterItem;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;
    private String mPhone;
    private int company;
    /**
     * Unlike the private fields, which change only through the constructors or setPhone, id and
     * uid are public and writable.
     */
    public int id;
    public int uid;//用户id

    /**
     * Leaves the phone null until setPhone is called.
     */
    public RegionItem(LatLng latLng, String title, int id, int uid, int company) {
        mLatLng = latLng;
        mTitle = title;
        this.id = id;
        this.uid = uid;
        this.company = company;

    }

    public RegionItem(LatLng latLng, String title, String phone, int id, int uid, int company) {
        mLatLng = latLng;
        mPhone = phone;
        mTitle = title;
        this.id = id;
        this.uid = uid;
        this.company = company;

    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getCompany() {
        return company;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
