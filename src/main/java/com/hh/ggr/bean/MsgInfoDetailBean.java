/*
 * Holds a reply code and a list of post records, each with three image strings and the information
 * text.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * One info post.
 */
public class MsgInfoDetailBean {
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
         * Three fixed image fields; a slot the reply leaves out stays null.
         */
        private String img1;
        private String img2;
        private String img3;
        private String information;

        public String getImg1() {
            return img1;
        }

        public String getImg2() {
            return img2;
        }

        public String getImg3() {
            return img3;
        }

        public String getInformation() {
            return information;
        }
    }
}
