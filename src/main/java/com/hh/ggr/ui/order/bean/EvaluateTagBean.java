/*
 * Pairs a tag text with an int id in two public, mutable fields.
 */
package com.hh.ggr.ui.order.bean;

/**
 * 评价标签
 */
public class EvaluateTagBean {
    public String tag;//标签
    public int id;//标签是否选中的标志

    public EvaluateTagBean(String tag, int id) {
        this.tag = tag;
        this.id = id;
    }
}
