/*
 * Carries two first-time flags, each with its coin reward. One pair covers placing a first group
 * order and the other covers taking a first order. Flags and coin amounts are all strings, so
 * callers compare or parse them, and the class itself checks no values.
 */
package com.hh.ggr.ui.mine.bean;

public class CheckIsFirstBean {
    private String is_business;//是否首次拼单
    private String business_coin;//首次拼单任务币
    private String is_order;//是否首次接单
    private String order_coin;//首次接单任务币

    public String getIs_business() {
        return is_business;
    }

    public void setIs_business(String is_business) {
        this.is_business = is_business;
    }

    public String getBusiness_coin() {
        return business_coin;
    }

    public void setBusiness_coin(String business_coin) {
        this.business_coin = business_coin;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getOrder_coin() {
        return order_coin;
    }

    public void setOrder_coin(String order_coin) {
        this.order_coin = order_coin;
    }
}
