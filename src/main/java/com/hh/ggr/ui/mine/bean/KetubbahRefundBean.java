package com.hh.ggr.ui.mine.bean;

/**
 * Reply to asking for the guarantee deposit back (v3/order/ketubbahRefund). type: 0 an Alipay
 * account must be bound first, 1 a WeChat account must be bound first, otherwise refunded.
 */
public class KetubbahRefundBean {
    private int type;

    public int getType() {
        return type;
    }
}
