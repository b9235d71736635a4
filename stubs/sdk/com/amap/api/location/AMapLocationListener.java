/* Stand-in for AMap's location listener (the location device/service can't be had here). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
