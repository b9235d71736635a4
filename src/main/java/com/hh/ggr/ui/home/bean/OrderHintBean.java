package com.hh.ggr.ui.home.bean;

/**
 * 订单提醒, carried by OrderHintEvent; nothing reads its fields.
 */
public class OrderHintBean {
}
