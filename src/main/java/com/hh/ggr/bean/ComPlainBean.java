/*
 * Holds a reply code and a list of complaint records; each record carries three image strings, the
 * order number, the username and acceptName, the complaint text and the feedback, all as strings
 * with only getters.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * A complaint and its result.
 */
public class ComPlainBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * These are three separate fields, not a list, so a record holds at most three images; an
         * unused slot stays null unless the reply sets it.
         */
        private String img1;
        private String img2;
        private String img3;
        private String orderNumber;
        private String username;
        private String acceptName;
        private String complain;
        private String feedback;

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getUsername() {
            return username;
        }

        public String getAcceptName() {
            return acceptName;
        }

        public String getComplain() {
            return complain;
        }

        public String getFeedback() {
            return feedback;
        }
    }
}
