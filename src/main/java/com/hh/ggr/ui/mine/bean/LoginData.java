package com.hh.ggr.ui.mine.bean;

/**
 * Result of signing in (v3/user/login, v3/user/authLogin, v3/user/bindingPhone). is_choice "0"
 * means the user has not chosen a role yet.
 */
public class LoginData {
    private String uid;
    private String token;
    private String is_choice;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getIs_choice() {
        return is_choice;
    }
}
