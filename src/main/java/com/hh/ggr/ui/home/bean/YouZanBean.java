/*
 * Login result holding an access token and a single cookie, split into its key and value.
 */
package com.hh.ggr.ui.home.bean;

import java.io.Serializable;

/**
 * 有赞登录信息. Serializable: it is stored whole under "yz_token".
 */
public class YouZanBean implements Serializable {
    private String access_token;
    private String cookie_key;
    private String cookie_value;

    public String getAccess_token() {
        return access_token;
    }

    public String getCookie_key() {
        return cookie_key;
    }

    public String getCookie_value() {
        return cookie_value;
    }
}
