/*
 * Describes a response holding a list of order summaries with id, status, type, worker count and
 * days as ints, start and publish times, location, pay type, money text and a picture list. Only
 * getters exist, so unset fields stay null or 0.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String status;
        /**
         * Work type name.
         */
        private String type;
        /**
         * Unlike totalMoney and tipMoney, which are text, amount and days are ints, so a missing
         * value reads as 0.
         */
        private int amount;
        private int days;
        private String startTime;
        private String publishTime;
        private String location;
        /**
         * Money is held as text; parse it before doing arithmetic, and expect null when it is
         * absent.
         */
        private String totalMoney;
        private int workerLevel;
        private int insuEnter;
        private String payType;
        private String tipMoney;
        /**
         * Null rather than empty when not set.
         */
        private List<String> img;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public int getAmount() {
            return amount;
        }

        public int getDays() {
            return days;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getLocation() {
            return location;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getWorkerLevel() {
            return workerLevel;
        }

        public int getInsuEnter() {
            return insuEnter;
        }

        public String getPayType() {
            return payType;
        }

        public String getTipMoney() {
            return tipMoney;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
