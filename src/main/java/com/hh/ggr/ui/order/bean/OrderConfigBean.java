/*
 * Bundles a user summary and an order summary for an order prompt. Both of them, and the task type
 * inside, implement Serializable, which writing the object as an extra requires of every nested
 * value.
 */
package com.hh.ggr.ui.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单提示. Serializable: it travels as the "orderData" extra.
 */
public class OrderConfigBean implements Serializable {
    private UserInfoBean userInfo;
    private OrderInfoBean orderInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * All five values are text, including credit and sendOrder, so parse any that are used as
     * numbers.
     */
    public static class UserInfoBean implements Serializable {
        private String userphoto;
        private String nickname;
        private String credit;
        private String sendOrder;
        private String alternative;

        public String getUserphoto() {
            return userphoto;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCredit() {
            return credit;
        }

        public String getSendOrder() {
            return sendOrder;
        }

        public String getAlternative() {
            return alternative;
        }
    }

    public static class OrderInfoBean implements Serializable {
        /**
         * task may be null when absent; each entry holds a name and an amount as text.
         */
        private List<TaskBean> task;
        /**
         * oid defaults to 0 when absent, so 0 cannot be told apart from a missing id.
         */
        private int oid;
        private String type;
        private String startTime;
        private String locationdesc;

        public List<TaskBean> getTask() {
            return task;
        }

        public int getOid() {
            return oid;
        }

        public String getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        /**
         * Any new field here must itself be serializable, or writing the outer object throws
         * NotSerializableException.
         */
        public static class TaskBean implements Serializable {
            private String name;
            private String amount;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
