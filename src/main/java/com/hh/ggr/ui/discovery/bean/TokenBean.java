/*
 * Carries only the access_token string, which stays null until something fills the private field.
 */
package com.hh.ggr.ui.discovery.bean;

/**
 * 资讯接口的 access token
 */
public class TokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
