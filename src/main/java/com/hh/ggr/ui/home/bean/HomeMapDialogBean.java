/*
 * Wraps one user's profile under userInfo for the map's user popup. Every field is read-only and
 * can only be filled by a reflective parser, so any value the response lacks stays null, or 0 for
 * the ints.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 地图用户信息
 */
public class HomeMapDialogBean {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Figures such as credit, age, workAge and averagePayment are kept as text, so callers must
     * parse them before comparing or doing arithmetic, and must handle null when a figure is
     * missing.
     */
    public static class UserInfoBean {
        /**
         * uid and gid are separate ints; each reads 0 when absent, so 0 cannot be told apart from
         * a missing value.
         */
        private int uid;
        private int gid;
        private String phone;
        private String nickname;
        /**
         * 接单数
         */
        private String alternative;
        /**
         * 发单数
         */
        private String sendOrder;
        private String credit;
        private String age;
        private String workAge;
        private String averagePayment;
        /**
         * "1" 已认证
         */
        private String certification;
        private String majorBusiness;
        private String userphoto;
        private String sex;
        /**
         * Null when the response has no tags; the getter returns this same list object, so changes
         * made through it change the bean.
         */
        private List<String> tags;

        public int getUid() {
            return uid;
        }

        public int getGid() {
            return gid;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAlternative() {
            return alternative;
        }

        public String getSendOrder() {
            return sendOrder;
        }

        public String getCredit() {
            return credit;
        }

        public String getAge() {
            return age;
        }

        public String getWorkAge() {
            return workAge;
        }

        public String getAveragePayment() {
            return averagePayment;
        }

        public String getCertification() {
            return certification;
        }

        public String getMajorBusiness() {
            return majorBusiness;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getSex() {
            return sex;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
