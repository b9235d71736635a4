package com.hh.ggr.Event;

/**
 * EventBus event of the older version: an order changed ("orderstatuschanged") or was paid.
 */
public class OrderChangeEvent {

    private final String msg;

    public OrderChangeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
