/*
 * Returns the saved profile fields as text, including birthday, workAge, sex and averagePayment,
 * so any date or number handling is up to the caller; without setters, the object carries only
 * what was parsed into it.
 */
package com.hh.ggr.ui.mine.bean;

/**
 * The profile as saved (v3/user/updateUserInfo).
 */
public class EditUserInfo {
    private String nickname;
    private String userphoto;
    private String birthday;
    private String workAge;
    private String sex;
    private String averagePayment;
    private String majorBusiness;

    public String getNickname() {
        return nickname;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWorkAge() {
        return workAge;
    }

    public String getSex() {
        return sex;
    }

    public String getAveragePayment() {
        return averagePayment;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }
}
