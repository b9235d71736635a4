/*
 * Holds an account's coin amount, today's gain and cost, total gain and withdrawal count as plain
 * getter and setter properties. It implements Serializable, so an instance can be written with
 * Java serialization. Every amount is a string, so callers must parse it before doing arithmetic.
 * Only withdrawCount is numeric, an int that is 0 until set.
 */
package com.hh.ggr.ui.mine.bean;

import java.io.Serializable;

/**
 * 广告推广实体
 */

public class AdvertisingBean implements Serializable {
    private String coin;//币数量
    private String coinRound;
    private String todayGain;//今日收益
    private String todayCost;//今日接单
    private String totalGain;//总收益
    private int withdrawCount;//提现次数

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public void setWithdrawCount(int withdrawCount) {
        this.withdrawCount = withdrawCount;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoinRound() {
        return coinRound;
    }

    public void setCoinRound(String coinRound) {
        this.coinRound = coinRound;
    }

    public String getTodayGain() {
        return todayGain;
    }

    public void setTodayGain(String todayGain) {
        this.todayGain = todayGain;
    }

    public String getTodayCost() {
        return todayCost;
    }

    public void setTodayCost(String todayCost) {
        this.todayCost = todayCost;
    }

    public String getTotalGain() {
        return totalGain;
    }

    public void setTotalGain(String totalGain) {
        this.totalGain = totalGain;
    }
}
