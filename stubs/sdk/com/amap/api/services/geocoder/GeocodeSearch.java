/* Stand-in for AMap's GeocodeSearch (AMap's search servers can't be had here): reverse geocoding against the stand-in
 * places file, answered on the main looper with 1000. Area names come from the nearest place; the street part only
 * when that place is a point of interest within the query radius. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PlaceBook;

public class GeocodeSearch {
    /** AMap's own (GCJ-02) coordinates, which the places file uses too; other types are taken as they are. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        double lat = query.point.getLatitude(), lng = query.point.getLongitude();
        PlaceBook.Place p = PlaceBook.nearest(lat, lng);
        final RegeocodeAddress address;
        if (p == null) {
            address = new RegeocodeAddress("", "", "", "");
        } else {
            boolean near = !p.isArea() && PlaceBook.distance(lat, lng, p.lat, p.lng) <= query.radius;
            String area = p.province + (p.city.equals(p.province) ? "" : p.city) + p.district;
            address = new RegeocodeAddress(p.province, p.city, p.district, near ? p.formattedAddress() : area);
        }
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(new RegeocodeResult(address), 1000);
                }
            }
        });
    }
}
