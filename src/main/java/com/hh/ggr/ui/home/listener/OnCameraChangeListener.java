/*
 * Callback fired once the map camera finishes moving, receiving its final position.
 */
package com.hh.ggr.ui.home.listener;

import com.amap.api.maps.model.CameraPosition;

public interface OnCameraChangeListener {
    /**
     * 底图的状态
     * @param position
     */
    void onCameraChangeFinish(CameraPosition position);
}
