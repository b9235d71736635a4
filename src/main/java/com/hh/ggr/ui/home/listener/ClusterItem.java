/*
 * Contract for items placed on the map, exposing their coordinate position.
 */
package com.hh.ggr.ui.home.listener;

import com.amap.api.maps.model.LatLng;

/**
 * 聚合元素接口
 * 
 */
public interface ClusterItem {
    LatLng getPosition();
}
