/*
 * Callback receiving a tapped cluster's map marker and the region items grouped under it.
 */
package com.hh.ggr.ui.home.listener;

import com.amap.api.maps.model.Marker;
import com.hh.ggr.ui.home.bean.RegionItem;

import java.util.List;

/**
 * Cluster被点击事件
 * 
 */
public interface ClusterClickListener {
	void onClick(Marker marker, List<RegionItem> clusterItems);
}
