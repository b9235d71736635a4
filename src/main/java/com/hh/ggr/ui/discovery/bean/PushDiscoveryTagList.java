/*
 * Holds one selectable tag as a read-only id and title; nothing in this class sets them.
 */
package com.hh.ggr.ui.discovery.bean;

/**
 * 发布资讯可选的标签
 */
public class PushDiscoveryTagList {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
