/*
 * A pair of callbacks taking an order id string: one to delete an order, one to finish it.
 */
package com.hh.ggr.ui.order.callBack;

/**
 * 结单回调
 */
public interface FinishOrderListener {

    void deleteOrder(String oid);

    void finishOrder(String oid);
}
