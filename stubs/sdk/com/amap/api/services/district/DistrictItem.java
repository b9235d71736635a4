/* Stand-in for AMap's DistrictItem (AMap's search servers can't be had here): a city or district centre of the places file. */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final LatLonPoint center;

    DistrictItem(LatLonPoint center) {
        this.center = center;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
