/*
 * Callback invoked when an Alipay payment completes successfully.
 */
package com.hh.ggr.ui.home.listener;

/**
 * 支付宝支付成功回调
 */
public interface AliPaySuccessListener {
    void payAliSuccess();
}
