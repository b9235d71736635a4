/* Stand-in for AMap's Projection (the map renderer can't run on the JVM): Web Mercator maths on the stand-in camera and view size. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** Corners of a view of map.widthDp() x map.heightDp() around the camera centre, 256 dp tiles at zoom 0. */
    public VisibleRegion getVisibleRegion() {
        CameraPosition c = map.getCameraPosition();
        double world = world(c.zoom);
        double cx = x(c.target.longitude, world), cy = y(c.target.latitude, world);
        double hw = map.widthDp() / 2, hh = map.heightDp() / 2;
        LatLng farLeft = at(cx - hw, cy - hh, world), farRight = at(cx + hw, cy - hh, world);
        LatLng nearLeft = at(cx - hw, cy + hh, world), nearRight = at(cx + hw, cy + hh, world);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    static double world(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double lng, double world) {
        return (lng + 180) / 360 * world;
    }

    static double y(double lat, double world) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    static LatLng at(double x, double y, double world) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world)))), x / world * 360 - 180);
    }
}
