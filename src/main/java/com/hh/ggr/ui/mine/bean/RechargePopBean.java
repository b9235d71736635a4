package com.hh.ggr.ui.mine.bean;

/**
 * The recharge offer (v3/generalize/rechargePop); nothing calls it.
 */
public class RechargePopBean {
}
