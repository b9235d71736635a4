/*
 * Holds a reply code, two count strings, recently and alternative, and a list of message lines
 * that each carry one information string.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Home page counts and the news lines of the marquee.
 */
public class MarqueeData {
    private int code;
    private String recently;
    private String alternative;
    /**
     * Null when not set; each entry's text comes from getInformation.
     */
    private List<MessageBean> message;

    public int getCode() {
        return code;
    }

    public String getRecently() {
        return recently;
    }

    public String getAlternative() {
        return alternative;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {
        private String information;

        public String getInformation() {
            return information;
        }
    }
}
