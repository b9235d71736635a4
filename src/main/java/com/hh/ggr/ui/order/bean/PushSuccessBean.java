/*
 * Holds a single int oid behind a getter, which reads 0 when it is not set.
 */
package com.hh.ggr.ui.order.bean;

/**
 * 需求发布结果
 */
public class PushSuccessBean {
    private int oid;

    public int getOid() {
        return oid;
    }
}
