package com.hh.ggr.ui.mine.bean;

/**
 * The phone number of a chat partner (v3/user/userPhone).
 */
public class UserPhoneBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
