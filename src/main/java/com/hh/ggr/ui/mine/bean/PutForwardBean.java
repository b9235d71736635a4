/*
 * Withdrawal data holding the amount and fee as strings plus an int type. type starts at -1 and
 * stays there until setType is called.
 */
package com.hh.ggr.ui.mine.bean;

/**
 * 提现实体
 */

public class PutForwardBean {
    private String coin;//提现金额
    private String coinRound;//提现手续费
    private int type = -1;//提现类型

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
