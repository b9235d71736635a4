package com.hh.ggr.ui.order.callBack;

/**
* @Description: 查看附近订单回调
*
*/

public interface NearbyOrderListener {
    /**
     * Both callbacks receive the same oid value as a string.
     */
    void getOrder(String oid);
    void loseOrder(String oid);


}
