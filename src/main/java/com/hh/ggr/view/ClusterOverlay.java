/*
 * Clusters map points greedily in list order: each point joins the first cluster whose centre lies
 * within clusterSize screen pixels, turned into distance at the current zoom, or else starts a new
 * cluster centred on itself. Each run removes the markers drawn before and adds one marker per
 * cluster, with the Cluster attached for the click handler. Runs happen on construction, when a
 * renderer is set, and after each camera move ends.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hh.ggr.ui.home.bean.RegionItem;
import com.hh.ggr.ui.home.listener.ClusterClickListener;
import com.hh.ggr.ui.home.listener.ClusterRender;
import com.hh.ggr.ui.home.listener.OnCameraChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups map points that lie within clusterSize screen pixels of each other into one marker
 * showing their count. Clusters are worked out again when the camera stops moving; a tap on a
 * marker goes to the cluster click listener with the cluster's points.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap map;
    private final Context context;
    private final int clusterSize;
    /**
     * A copy of the points; later changes to the caller's list do not reach it.
     */
    private final List<RegionItem> items = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private ClusterRender renderer;
    private ClusterClickListener clickListener;
    private OnCameraChangeListener cameraListener;

    /** A group of points drawn as one marker at its first point. */
    static class Cluster {
        final LatLng center;
        final List<RegionItem> items = new ArrayList<>();

        Cluster(LatLng center) {
            this.center = center;
        }
    }

    public ClusterOverlay(AMap map, List<RegionItem> items, int clusterSize, Context context) {
        this.map = map;
        this.context = context;
        this.clusterSize = clusterSize;
        if (items != null) {
            this.items.addAll(items);
        }
        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);
        assignClusters();
    }

    public void setClusterRenderer(ClusterRender renderer) {
        this.renderer = renderer;
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void addClusterItem(RegionItem item) {
        // Only stores the point; it shows on the map at the next assignClusters call, such as
        // after the next camera stop.
        items.add(item);
    }

    /** Removes the old markers and draws one marker per cluster of the current points. */
    public void assignClusters() {
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
        // Pixels to map distance at the current zoom, e.g. clusterSize 100 at 2 per pixel gives
        // 200, compared with calculateLineDistance in metres.
        double radius = clusterSize * map.getScalePerPixel();
        List<Cluster> clusters = new ArrayList<>();
        for (RegionItem item : items) {
            LatLng p = item.getPosition();
            // A point with no position joins no cluster.
            if (p == null) {
                continue;
            }
            Cluster near = null;
            // Centres never move as points join, so the grouping depends on item order; each point
            // checks every cluster made so far.
            for (Cluster c : clusters) {
                if (AMapUtils.calculateLineDistance(c.center, p) <= radius) {
                    near = c;
                    break;
                }
            }
            if (near == null) {
                near = new Cluster(p);
                clusters.add(near);
            }
            near.items.add(item);
        }
        for (Cluster c : clusters) {
            Marker marker = map.addMarker(new MarkerOptions().position(c.center).infoWindowEnable(false)
                    .icon(BitmapDescriptorFactory.fromView(icon(c.items.size()))));
            marker.setObject(c);
            markers.add(marker);
        }
    }

    private TextView icon(int count) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        // With a renderer the count shows only for groups; without one the fallback blue square
        // always shows it, even 1.
        if (count > 1) {
            text.setText(String.valueOf(count));
        }
        if (renderer != null) {
            text.setBackground(renderer.getDrawAble(count));
        } else {
            text.setBackgroundColor(0xFF3399FF);
            text.setText(String.valueOf(count));
        }
        return text;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Markers are redrawn before the outside camera listener hears of the finish.
        assignClusters();
        if (cameraListener != null) {
            cameraListener.onCameraChangeFinish(position);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // False leaves a tap on any other marker, or any tap with no listener set, to the map's
        // default handling; true consumes it.
        if (!(marker.getObject() instanceof Cluster) || clickListener == null) {
            return false;
        }
        clickListener.onClick(marker, ((Cluster) marker.getObject()).items);
        return true;
    }

    public void onDestroy() {
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
        items.clear();
        // Clearing the map listeners stops later camera moves and taps from reaching this overlay.
        map.setOnCameraChangeListener(null);
        map.setOnMarkerClickListener(null);
    }
}
