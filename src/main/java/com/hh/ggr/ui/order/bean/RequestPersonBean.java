package com.hh.ggr.ui.order.bean;

/**
 * 发单或支付结果. signature is null when no Alipay or WeChat step follows.
 */
public class RequestPersonBean {
    private int oid;
    private SignatureBean signature;

    public int getOid() {
        return oid;
    }

    public SignatureBean getSignature() {
        return signature;
    }

    /**
     * alipay is the order string; wechat is the JSON text of the WeChat pay request.
     */
    public static class SignatureBean {
        private String alipay;
        private String wechat;

        public String getAlipay() {
            return alipay;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
