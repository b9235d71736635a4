/*
 * Describes one order in full, wrapped like the other answers as an int code plus a list of
 * InfoBean entries. Beyond the shorter order forms, each entry has accept name and phone, phone,
 * photo and credit, several time Strings, three image slots and the task list. No field is
 * assigned inside the class, so unset Strings and lists read as null and id reads as 0.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * One order in full (Order/OrderInfo).
 */
public class OrderInfoBean {
    private int code;
    /**
     * Even a single order arrives as a list, so check for null and for size zero before taking an
     * element.
     */
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * The only int field; every other scalar value, money included, is a String.
         */
        private int id;
        private String status;
        private String manner;
        private String type;
        private String money;
        private String prepay;
        private String apply;
        private String evaluate;
        private String ucomplain;
        private String acomplain;
        private String offline;
        private String acceptName;
        private String acceptPhone;
        private String phone;
        private String username;
        private String userphoto;
        private String credit;
        private String sendOrder;
        private String orderNumber;
        private String locationdesc;
        private String memo;
        /**
         * The start, end, money and plan times are plain Strings, so no format is enforced here;
         * parse them before comparing or ordering.
         */
        private String startTime;
        private String endTime;
        private String moneyTime;
        private String planTime;
        /**
         * Three fixed image slots instead of a list. Any of them may be null or empty, and there
         * is no slot for a fourth image.
         */
        private String img1;
        private String img2;
        private String img3;
        private List<AddobjBean> task;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getManner() {
            return manner;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getPrepay() {
            return prepay;
        }

        public String getApply() {
            return apply;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getUcomplain() {
            return ucomplain;
        }

        public String getAcomplain() {
            return acomplain;
        }

        public String getOffline() {
            return offline;
        }

        public String getAcceptName() {
            return acceptName;
        }

        public String getAcceptPhone() {
            return acceptPhone;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getCredit() {
            return credit;
        }

        public String getSendOrder() {
            return sendOrder;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getMemo() {
            return memo;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMoneyTime() {
            return moneyTime;
        }

        public String getPlanTime() {
            return planTime;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public List<AddobjBean> getTask() {
            return task;
        }
    }
}
