/*
 * Carries one city string, fixed by the constructor, as an event object.
 */
package com.hh.ggr.ui.discovery.bean;

public class LocationCityEvent {
    public String city;
    public LocationCityEvent(String city) {
        this.city = city;
    }
}
