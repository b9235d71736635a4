/*
 * Carries the share link as an int code and a list of InfoBean entries, each holding one storyurl.
 * Unset fields read as null or 0.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * The link to share.
 */
public class ShareBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String storyurl;

        public String getStoryurl() {
            return storyurl;
        }
    }
}
