/*
 * Holds only the like count, which stays 0 when never filled.
 */
package com.hh.ggr.ui.discovery.bean;

/**
 * 点赞后的赞数
 */
public class ZanBean {
    private int count;

    public int getCount() {
        return count;
    }
}
