package com.hh.ggr.ui.mine.bean;

/**
 * The Alipay user id bound to the account (v3/user/bindAlipay).
 */
public class BindAliSuccess {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
