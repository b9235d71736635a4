/*
 * Carries the user's recent orders as an int code and a list of InfoBean entries, a shorter order
 * form with no money or id fields. Nothing in the class assigns a field, so unset values read as
 * null, or 0 for code.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Recent orders of the user.
 */
public class MyRecentorderBean {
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
        private String status;
        private String manner;
        private String locationdesc;
        private String username;
        private String type;
        private String startTime;
        /**
         * Task list of one order. It is null when absent, so check it before iterating.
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

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getUsername() {
            return username;
        }

        public String getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<AddobjBean> getTask() {
            return task;
        }
    }
}
