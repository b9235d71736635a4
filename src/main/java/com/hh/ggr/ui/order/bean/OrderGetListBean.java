/*
 * Describes a response made of a list of order records, each with an id, a list of task name and
 * amount pairs, order number, type, period, money and location text, status, insurance, appraisal
 * and subsidy fields. Every class here declares only getters, so outside reflection no Java code
 * can change the fields, and an unset field keeps its default (null for objects, 0 for ints).
 * Callers therefore have to null-check each list and String before use.
 */
package com.hh.ggr.ui.order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我接的订单
 */
public class OrderGetListBean {
    /**
     * Null, not an empty list, when not set; getList hands back this same reference rather than a
     * copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A 0 in isBuyIns, subsidyBtnType or lotteryIndex may be a real value or an unset int; the two
     * read the same.
     */
    public static class ListBean {
        private int id;
        private List<TaskBean> task;
        private String orderNumber;
        private String type;
        private int isBuyIns;
        private String period;
        /**
         * Numeric text.
         */
        private String money;
        private String manner;
        private String locationdesc;
        private String status;
        private String insuSolution;
        /**
         * "0" 未评价
         */
        private String appraiseExists;
        private String subsidyText;
        /**
         * 0 no button, 2 领取, other 查看
         */
        private int subsidyBtnType;
        private int lotteryIndex;
        /**
         * Typed as ArrayList rather than List, so any value stored here must be an ArrayList; null
         * when not set.
         */
        private ArrayList<String> subsidyLottery;

        public int getId() {
            return id;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getType() {
            return type;
        }

        public int getIsBuyIns() {
            return isBuyIns;
        }

        public String getPeriod() {
            return period;
        }

        public String getMoney() {
            return money;
        }

        public String getManner() {
            return manner;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getStatus() {
            return status;
        }

        public String getInsuSolution() {
            return insuSolution;
        }

        public String getAppraiseExists() {
            return appraiseExists;
        }

        public String getSubsidyText() {
            return subsidyText;
        }

        public int getSubsidyBtnType() {
            return subsidyBtnType;
        }

        public int getLotteryIndex() {
            return lotteryIndex;
        }

        public ArrayList<String> getSubsidyLottery() {
            return subsidyLottery;
        }

        /**
         * name and amount are both text, so amount has to be parsed, and null handled, before any
         * arithmetic.
         */
        public static class TaskBean {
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
