/*
 * Same shape as LocationCityEvent: one public city string set at construction.
 */
package com.hh.ggr.ui.discovery.bean;

public class SelectCityEvent {
    public String city;
    public SelectCityEvent(String city) {
        this.city = city;
    }
}
