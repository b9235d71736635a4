/*
 * Wraps a list of reason strings; getList hands back the stored list, or null if absent.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 取消订单的理由
 */
public class CancelOrderReasonsBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
