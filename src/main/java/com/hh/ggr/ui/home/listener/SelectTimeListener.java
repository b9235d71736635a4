/*
 * Receives a picked time as raw and display strings plus a caller-supplied type.
 */
package com.hh.ggr.ui.home.listener;

/**
 * 选择时间后返回接口
 */
public interface SelectTimeListener {
    void getTime(String date, String formatDate, int type);
}
