/*
 * A single callback receiving a phone number string; UrgencyLinkAdapter invokes it from each row's
 * call button.
 */
package com.hh.ggr.ui.order.callBack;

/**
* @Description: 打电话回调
*/

public interface SendCallPhone {
    void sendCallPhoneCallBack(String phone);
}
