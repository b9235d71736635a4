package com.hh.ggr.ui.order.callBack;

/**
* @Description: 按钮点击监听
*
*/

public interface ButtonOrderListener {
    
    /**
     * 确认接单
     * @param oid 订单id
     */
    void confirmOrder(String oid);

    /**
     * 申请结单
     * @param oid 订单id
     */
    void applyFinishOrder(String oid);

    /**
     * 重发订单
     * @param oid 订单id
     */
    void republishOrder(String oid);

    /**
     * 取消订单
     * @param oid 订单id
     */
    void cancelOrder(String oid);

    /**
     * 追加费用
     * @param oid 订单id
     * @param orderPayType
     */
    void addFee(String oid,String orderPayType);

    /**
     * 结单
     * @param oid
     */
    void finishOrder(String oid);

}
