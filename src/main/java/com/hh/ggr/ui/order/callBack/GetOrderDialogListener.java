package com.hh.ggr.ui.order.callBack;

/**
* @Description:
* 商家接单弹框回调
*
*/


public interface GetOrderDialogListener {

    /**
     * 立即接单
     */
    void getOrder();
    /**
     * 查看详情
     */
    void lookDetail();
}
