/*
 * Two no-argument callbacks: one for a successful red packet claim, one for sharing.
 */
package com.hh.ggr.ui.order.callBack;

public interface GetRedPacketSuccessListener {

    /**
     * 领取红包成功回调
     *
     *
     */
    void GetRedPacketSuccess();

    /**
     * 分享
     */
      void  shareCallBack();
}
