/*
 * Mirrors a pushed order message: a type string, the order summary and a user profile. Every
 * nested class implements Serializable as well, because writing the outer object writes them too,
 * and any non-serializable field would make that fail with NotSerializableException. No
 * serialVersionUID is declared, so the default one follows the field layout.
 */
package com.hh.ggr.ui.order.bean;

import java.io.Serializable;

/**
 * 订单推送, parsed from the push message. Serializable: it travels as the "orderData" extra.
 */
public class NotifcationOrderBean implements Serializable {
    private String type;
    private OrderBean order;
    private UserBean user;

    public String getType() {
        return type;
    }

    public OrderBean getOrder() {
        return order;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Money, tip and start time are kept as text and need parsing; id and workerLevel are 0 when
     * absent.
     */
    public static class OrderBean implements Serializable {
        private int id;
        private String insuSolution;
        /**
         * money and tipMoney are separate text values; nothing here sums them.
         */
        private String money;
        private String pay_type;
        private String startTime;
        private String street;
        /**
         * A single string here, not a list of task objects as in the other order beans.
         */
        private String task;
        private String tipMoney;
        private int workerLevel;

        public int getId() {
            return id;
        }

        public String getInsuSolution() {
            return insuSolution;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStreet() {
            return street;
        }

        public String getTask() {
            return task;
        }

        public String getTipMoney() {
            return tipMoney;
        }

        public int getWorkerLevel() {
            return workerLevel;
        }
    }

    /**
     * The same profile shape as the other user beans, minus id and workerLevel; the two int flags
     * default to 0.
     */
    public static class UserBean implements Serializable {
        private String phone;
        private String avatar;
        private String nickname;
        private String companyName;
        private String star;
        private String credit;
        private int isGoodFaith;
        private int isTenBest;
        private String sendAmount;
        private String receiveAmount;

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
}
