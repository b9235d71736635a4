/*
 * Holds a page of info posts: an int code and a list of InfoBean entries. Each entry is an int id,
 * the post's text and three image Strings. No field is assigned in the class, so unset ones read
 * as null or 0.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Info posts: one page.
 */
public class PublishInfoBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String information;
        private String img1;
        private String img2;
        private String img3;

        public int getId() {
            return id;
        }

        public String getInformation() {
            return information;
        }

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }
    }
}
