/*
 * Holds one int oid with only a getter; an unset value reads as 0.
 */
package com.hh.ggr.ui.order.bean;

/**
 * 下单结果
 */
public class RequestGoodsBean {
    private int oid;

    public int getOid() {
        return oid;
    }
}
