/*
 * Wraps one OrderHintBean in a public field so it travels as one object.
 */
package com.hh.ggr.ui.order.bean;

import com.hh.ggr.ui.home.bean.OrderHintBean;

public class OrderHintEvent {

    public OrderHintBean bean;

    public OrderHintEvent(OrderHintBean bean) {
        this.bean = bean;
    }
}
