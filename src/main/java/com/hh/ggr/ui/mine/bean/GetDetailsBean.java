/*
 * Holds one page of red packet receipts: each entry names the receiver, their photo, the amount
 * and the time, with money kept as text so callers parse it before summing or comparing.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * A page of who received the user's red packets (v3/generalize/lotteryRecord).
 */
public class GetDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String userphoto;
        private String money;
        private String created_at;

        public String getNickname() {
            return nickname;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getMoney() {
            return money;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
