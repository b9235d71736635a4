package com.hh.ggr.ui.mine.bean;

/**
 * The chat (RongIM) token of the signed-in user (v3/rongcloud/getToken).
 */
public class LoginRcData {
    private String token;

    public String getToken() {
        return token;
    }
}
