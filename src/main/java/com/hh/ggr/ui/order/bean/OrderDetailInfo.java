/*
 * Holds an order's details: the viewer's role, a user profile and the order itself, with pay,
 * insurance, address, media and location fields. Money and time values such as totalMoney,
 * typePrice, tipMoney and startTime arrive as text and need parsing. The single task entry gives
 * headcount and days as ints.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 订单详情. role 1 when the viewer took the order, otherwise 2.
 */
public class OrderDetailInfo {
    private int role;
    private UserBean user;
    private OrderBean order;

    /**
     * role is 0 when absent, which matches neither 1 nor 2; a check for == 2 misses that case,
     * while != 1 covers it.
     */
    public int getRole() {
        return role;
    }

    public UserBean getUser() {
        return user;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * The other party of the order.
     */
    public static class UserBean {
        private int id;
        private String phone;
        private String avatar;
        private String nickname;
        private String companyName;
        private String star;
        private String credit;
        private int workerLevel;
        private int isGoodFaith;
        private int isTenBest;
        private String sendAmount;
        private String receiveAmount;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getStar() {
            return star;
        }

        public String getCredit() {
            return credit;
        }

        public int getWorkerLevel() {
            return workerLevel;
        }

        public int getIsGoodFaith() {
            return isGoodFaith;
        }

        public int getIsTenBest() {
            return isTenBest;
        }

        public String getSendAmount() {
            return sendAmount;
        }

        public String getReceiveAmount() {
            return receiveAmount;
        }
    }

    public static class OrderBean {
        /**
         * status and pay_type are text codes; calling equals on a literal also copes with null.
         */
        private String status;
        private String pay_type;
        private int workerLevel;
        /**
         * A single task object, not a list; null if the data omits it.
         */
        private TaskBean task;
        private String startTime;
        private String totalMoney;
        /**
         * 0 until the insured people are entered.
         */
        private int insuEnter;
        /**
         * Numeric text.
         */
        private String typePrice;
        /**
         * Numeric text.
         */
        private String insuUnitPrice;
        /**
         * tipMoney is text and separate from totalMoney; nothing here adds the two.
         */
        private String tipMoney;
        private String emergency;
        private String street;
        private String desc;
        private String audio;
        /**
         * Seconds as text.
         */
        private String audioDuration;
        /**
         * Null when the order has no img list; check it before iterating.
         */
        private List<String> img;
        /**
         * lat and lon are text and parse to double, e.g. "31.23" to 31.23.
         */
        private String lat;
        private String lon;

        public String getStatus() {
            return status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public int getWorkerLevel() {
            return workerLevel;
        }

        public TaskBean getTask() {
            return task;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        /**
         * Test insuEnter == 0 to see whether the people still have to be entered.
         */
        public int getInsuEnter() {
            return insuEnter;
        }

        public String getTypePrice() {
            return typePrice;
        }

        /**
         * Double.parseDouble("12.5") gives 12.5; empty or null text throws, so guard before using
         * it in arithmetic.
         */
        public String getInsuUnitPrice() {
            return insuUnitPrice;
        }

        public String getTipMoney() {
            return tipMoney;
        }

        public String getEmergency() {
            return emergency;
        }

        public String getStreet() {
            return street;
        }

        public String getDesc() {
            return desc;
        }

        public String getAudio() {
            return audio;
        }

        /**
         * Integer.parseInt("15") gives 15 seconds, while "15.0" or empty text throws
         * NumberFormatException.
         */
        public String getAudioDuration() {
            return audioDuration;
        }

        public List<String> getImg() {
            return img;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        /**
         * One work type: headcount times days.
         */
        public static class TaskBean {
            private String type;
            /**
             * For amount 3 and days 2 the work comes to 3 * 2 = 6 person-days; both ints default
             * to 0, which gives 0.
             */
            private int amount;
            private int days;

            public String getType() {
                return type;
            }

            public int getAmount() {
                return amount;
            }

            public int getDays() {
                return days;
            }
        }
    }
}
