/*
 * Carries a nickname and sex given to the constructor, in package-private fields with no
 * accessors.
 */
package com.hh.ggr.bean;

public class AuthUpUserBean {
    String nickname;
    String sex;

    public AuthUpUserBean(String nickname, String sex) {
        this.nickname = nickname;
        this.sex = sex;
    }
}
