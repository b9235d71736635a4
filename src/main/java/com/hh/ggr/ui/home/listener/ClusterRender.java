/*
 * Supplies the drawable shown for a cluster, chosen by its item count.
 */
package com.hh.ggr.ui.home.listener;

import android.graphics.drawable.Drawable;

/**
 * Cluster渲染接口
 *
 */
public interface ClusterRender {
    Drawable getDrawAble(int clusterNum);
}
