/*
 * Holds one red packet record: order id, whether it was claimed, amount received, amount
 * remaining, source, order amount, lower and upper bounds for a random amount, and city. Only id
 * is an int. Every amount and flag is a string, so comparing cost with rand_min and rand_max, or
 * subtracting from remain, needs parsing first. Nothing here draws the random amount or updates
 * remain.
 */
package com.hh.ggr.ui.mine.bean;

/**
 * 红包
 */

public class RedPackageBean {
    private int id;//订单编号
    private String open;//是否领取
    private String cost;//所得金额
    private String remain;//剩余金额
    private String form;//来源
    private String quota;//订单金额
    private String rand_min;//随机最小金额
    private String rand_max;//随机最大金额
    private String city;//城市

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getRand_min() {
        return rand_min;
    }

    public void setRand_min(String rand_min) {
        this.rand_min = rand_min;
    }

    public String getRand_max() {
        return rand_max;
    }

    public void setRand_max(String rand_max) {
        this.rand_max = rand_max;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
