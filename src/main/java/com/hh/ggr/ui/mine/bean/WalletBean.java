/*
 * Serializable wallet summary holding account balance, yesterday's profit and total profit, all as
 * strings.
 */
package com.hh.ggr.ui.mine.bean;

import java.io.Serializable;

/**
 * 钱包实体类
 */

public class WalletBean implements Serializable{
    private String money;//账户余额
    private String yesProfit;//昨日收益
    private String totalProfit;//总收益

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getYesProfit() {
        return yesProfit;
    }

    public void setYesProfit(String yesProfit) {
        this.yesProfit = yesProfit;
    }

    /**
     * getTodayProfit reads the totalProfit field, and setTodayProfit writes that same field.
     */
    public String getTodayProfit() {
        return totalProfit;
    }

    public void setTodayProfit(String todayProfit) {
        this.totalProfit = todayProfit;
    }
}
