/*
 * Carries an order id and a count; the constructor takes oid first, then pushNumber.
 */
package com.hh.ggr.ui.order.bean;

public class PushOrderNumEvent {

    public int pushNumber;//推送的订单数量

    public int oid; //被推送的订单id;

    public PushOrderNumEvent(int oid,int pushNumber) {
        this.pushNumber = pushNumber;
        this.oid = oid;
    }
}
