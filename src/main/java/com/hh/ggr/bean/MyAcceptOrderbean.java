/*
 * Holds a reply code and a list of orders; each order carries an int id, string fields for
 * orderNumber, status, manner, money, prepay, apply, type, offline, acomplain, locationdesc,
 * username and startTime, and a task list of AddobjBean entries.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Orders the user took: one page.
 */
public class MyAcceptOrderbean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String orderNumber;
        /**
         * Status and the other flags such as apply and offline are strings, so checks compare text
         * with equals; an unset one is null.
         */
        private String status;
        private String manner;
        /**
         * Money and prepay are text and must be parsed before any arithmetic.
         */
        private String money;
        private String prepay;
        private String apply;
        private String type;
        private String offline;
        private String acomplain;
        private int id;
        private String locationdesc;
        private String username;
        private String startTime;
        /**
         * Reuses AddobjBean, so each task entry has a name, an amount and an id as public fields;
         * the list is null when not set.
         */
        private List<AddobjBean> task;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getManner() {
            return manner;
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

        public String getType() {
            return type;
        }

        public String getOffline() {
            return offline;
        }

        public String getAcomplain() {
            return acomplain;
        }

        public int getId() {
            return id;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getUsername() {
            return username;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<AddobjBean> getTask() {
            return task;
        }
    }
}
