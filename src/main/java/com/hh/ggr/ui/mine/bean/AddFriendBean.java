package com.hh.ggr.ui.mine.bean;

/**
 * Reply to inviting a contact (v3/friend/friendSMSAndroid): the invitation SMS text, and isFriend 1
 * when the contact is already a friend.
 */
public class AddFriendBean {
    private String sms;
    private int isFriend;

    public String getSms() {
        return sms;
    }

    public int getIsFriend() {
        return isFriend;
    }
}
