package com.hh.ggr.ui.home.bean;

/**
 * 第三方支付参数: alipay is the order string, wechat the JSON text of the WeChat request.
 */
public class PayBean {
    private String alipay;
    private String wechat;

    public String getAlipay() {
        return alipay;
    }

    public String getWechat() {
        return wechat;
    }
}
