/*
 * Carries one order id, as a String, in a public field.
 */
package com.hh.ggr.ui.order.bean;

public class RefreshOrderDetailEvent {
    public String oid;
    public RefreshOrderDetailEvent(String  oid){
        this.oid = oid;
    }
}
