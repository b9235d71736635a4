package com.hh.ggr.ui.mine.bean;

/**
 * The signed Alipay authorisation string for binding an Alipay account (v3/user/alipaySign).
 */
public class BindAliSign {
    private String sign;

    public String getSign() {
        return sign;
    }
}
