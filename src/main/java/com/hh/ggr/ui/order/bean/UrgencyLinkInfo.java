/*
 * Holds a paid flag and a list of contacts, each with credit text, photo, distance, nickname and
 * phone, all read through getters.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 紧急联系人. isPaid 1 once the contact fee is paid.
 */
public class UrgencyLinkInfo {
    /**
     * An int that reads 0 when not set.
     */
    private int isPaid;
    private List<ListBean> list;

    public int getIsPaid() {
        return isPaid;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Unset fields read null, and distance reads 0.0.
     */
    public static class ListBean {
        /**
         * Star mark as text, parsed as a float.
         */
        private String credit;
        private String userPhoto;
        /**
         * Kilometres.
         */
        private double distance;
        private String nickName;
        /**
         * The phone number is kept as text, so leading zeros or a plus sign survive.
         */
        private String phone;

        public String getCredit() {
            return credit;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public double getDistance() {
            return distance;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
