package com.hh.ggr.ui.discovery.bean;

/**
 * 今天已发的资讯数; above 0 blocks a new post.
 */
public class CheckIsPushDiscoveryBean {
    private int count;

    public int getCount() {
        return count;
    }
}
