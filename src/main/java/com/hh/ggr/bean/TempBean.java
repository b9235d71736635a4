package com.hh.ggr.bean;

/**
 * The other party shown on the evaluation screen.
 */
public class TempBean {

    private String userphoto;
    private String nickname;

    public String getUserphoto() {
        return userphoto;
    }

    public String getNickname() {
        return nickname;
    }
}
