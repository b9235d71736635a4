/*
 * One personal-center list row, holding a title and an int src as public fields.
 */
package com.hh.ggr.ui.mine.bean;

/**
 * 个人中心列表实体类
 */
public class MineTypeBean {
    public int src;
    public String title;
    public MineTypeBean(String title, int src) {
        this.title = title;
        this.src = src;
    }
}
