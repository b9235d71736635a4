package com.hh.ggr.ui.mine.bean;

/**
 * The customer service contact (v3/user/customerServiceInfo); nothing in it is read yet.
 */
public class CustomerBean {
}
