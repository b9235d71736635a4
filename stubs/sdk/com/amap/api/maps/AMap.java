/* Stand-in for AMap's AMap controller (its native renderer can't run on the JVM): keeps camera, markers, settings and
 * listeners; camera updates are applied at once and the camera listener is told on the main looper. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    /** AMap opens on Beijing at zoom 10 until the camera is moved. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean mapCustomEnable;
    private boolean mapText = true;
    private String customMapStylePath;

    private final Runnable cameraNotify = new Runnable() {
        @Override
        public void run() {
            OnCameraChangeListener l = cameraListener;
            if (l != null) {
                l.onCameraChange(camera);
                l.onCameraChangeFinish(camera);
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    /** Applies the update now; moves made in one go end in one onCameraChangeFinish, posted to the main looper. */
    private void apply(CameraUpdate u) {
        LatLng target = camera.target;
        float zoom = camera.zoom;
        if (u.bounds != null) {
            LatLngBounds b = u.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
            double w = Projection.x(b.northeast.longitude, 256) - Projection.x(b.southwest.longitude, 256);
            double h = Projection.y(b.southwest.latitude, 256) - Projection.y(b.northeast.latitude, 256);
            double pad = u.padding / density();
            double fit = Math.min((widthDp() - 2 * pad) / w, (heightDp() - 2 * pad) / h);
            zoom = (float) (Math.log(fit) / Math.log(2));
        }
        if (u.target != null) {
            target = u.target;
        }
        if (!Float.isNaN(u.zoom)) {
            zoom = u.zoom;
        }
        camera = new CameraPosition(target, Float.isNaN(zoom) ? MAX_ZOOM : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        main.removeCallbacks(cameraNotify);
        main.post(cameraNotify);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Metres covered by one screen pixel at the camera centre. */
    public float getScalePerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom) / density());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** There is no tile loading here, so the map counts as loaded at once: the listener is called once, on the main looper. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    public void showMapText(boolean show) {
        mapText = show;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    /** A tap at view pixel (px, py): the nearest marker within 24 dp of it goes to the marker click listener. */
    boolean onTap(float px, float py) {
        double world = Projection.world(camera.zoom), d = density();
        double cx = Projection.x(camera.target.longitude, world), cy = Projection.y(camera.target.latitude, world);
        Marker hit = null;
        double best = 24;
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (p == null) {
                continue;
            }
            double dx = Projection.x(p.longitude, world) - cx - (px / d - widthDp() / 2);
            double dy = Projection.y(p.latitude, world) - cy - (py / d - heightDp() / 2);
            double dist = Math.sqrt(dx * dx + dy * dy);
            if (dist <= best) {
                best = dist;
                hit = m;
            }
        }
        return hit != null && markerClickListener != null && markerClickListener.onMarkerClick(hit);
    }

    void destroy() {
        main.removeCallbacksAndMessages(null);
        markers.clear();
        cameraListener = null;
        markerClickListener = null;
    }

    void restore(CameraPosition position) {
        camera = position;
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /** The view's size in dp; before layout a 360 x 640 dp phone screen is assumed. */
    double widthDp() {
        return view.getWidth() > 0 ? view.getWidth() / density() : 360;
    }

    double heightDp() {
        return view.getHeight() > 0 ? view.getHeight() / density() : 640;
    }
}
