/*
 * A single callback that receives the id of an order to remove, as a string.
 */
package com.hh.ggr.ui.order.callBack;

public interface RemoveOrder {
    void removeOrder(String orderId);
}
