package com.hh.ggr.ui.home.bean;

/**
 * 首页 banner; nothing reads its fields.
 */
public class HomeBannerBean {
}
