/* Stand-in for AMap's CameraPosition (the map renderer can't run on the JVM): the centre and zoom the stand-in map keeps. */
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
