/*
 * Pairs a user id with a token in two public, mutable string fields.
 */
package com.hh.ggr.ui.discovery.bean;

public class UserInfo {

    public String id;
    public String token;

    public UserInfo(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
