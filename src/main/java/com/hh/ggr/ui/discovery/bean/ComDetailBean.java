package com.hh.ggr.ui.discovery.bean;

/**
 * 企业详情; nothing reads its fields.
 */
public class ComDetailBean {
}
