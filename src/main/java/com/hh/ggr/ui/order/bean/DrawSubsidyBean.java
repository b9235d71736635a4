/*
 * Wraps a list of Double amounts; getList returns the stored list, or null if absent.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 补贴抽奖的金额
 */
public class DrawSubsidyBean {
    private List<Double> list;

    public List<Double> getList() {
        return list;
    }
}
