/*
 * Pay-method row built in code from a title, a drawable resource id and a type code; nothing in
 * the class changes it after construction.
 */
package com.hh.ggr.ui.home.bean;

/**
 * 支付方式 row: type 1 Alipay, 2 WeChat, 3 balance, 4 offline.
 */
public class PayWayBean {
    private String title;
    private int drawable;
    private int type;

    public PayWayBean(String title, int drawable, int type) {
        this.title = title;
        this.drawable = drawable;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }
}
