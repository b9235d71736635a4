/*
 * Wraps the list of running orders. Each OrderingBean carries status, task text, times, amounts,
 * worker level, pay type and image strings, all as read-only fields with no setters.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 进行中的订单. isME "1" marks an order the user published.
 */
public class CheckOrderingBean {
    private List<OrderingBean> list;

    public List<OrderingBean> getList() {
        return list;
    }

    public static class OrderingBean {
        private int id;
        private String isME;
        private String status;
        private String task;
        private String startTime;
        private String publishTime;
        /**
         * Amounts are text, so any sum such as money plus tipMoney needs parsing first: "100" and
         * "20" give 120, while joining the strings gives "10020".
         */
        private String money;
        private String tipMoney;
        /**
         * Level number as text, 1 diamond to 4 bronze.
         */
        private String workerLevel;
        private String payType;
        /**
         * The field has no initial value, so it stays null unless filled.
         */
        private List<String> img;

        public int getId() {
            return id;
        }

        public String getIsME() {
            return isME;
        }

        public String getStatus() {
            return status;
        }

        public String getTask() {
            return task;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getMoney() {
            return money;
        }

        public String getTipMoney() {
            return tipMoney;
        }

        public String getWorkerLevel() {
            return workerLevel;
        }

        public String getPayType() {
            return payType;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
