/* Stand-in for AMap's PoiItem (AMap's search servers can't be had here): one place of the stand-in places file. */
package com.amap.api.services.core;

public class PoiItem {
    private final PlaceBook.Place place;
    private final LatLonPoint point;

    PoiItem(PlaceBook.Place place) {
        this.place = place;
        this.point = new LatLonPoint(place.lat, place.lng);
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return place.name;
    }

    /** The street address, as AMap gives it. */
    public String getSnippet() {
        return place.address;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }
}
