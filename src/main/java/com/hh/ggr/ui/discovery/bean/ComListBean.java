/*
 * Holds one response of the company circle: the category tabs and a page of company entries. There
 * are only getters, so the private fields can be set from outside only through reflection, such as
 * a parser that matches the field names.
 */
package com.hh.ggr.ui.discovery.bean;

import java.util.List;

/**
 * 企业圈: the category tabs and one page of companies.
 */
public class ComListBean {
    /**
     * Both lists stay null until set, so callers can get null rather than an empty list.
     */
    private List<TabBean> tab;
    private List<ListBean> list;

    public List<TabBean> getTab() {
        return tab;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class TabBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One company entry. type and imgs hold raw JSON text that callers must parse themselves;
     * type, for example, parses into ComTagBean objects.
     */
    public static class ListBean {
        private String uid;
        private String company;
        private String content;
        private String avatar;
        /**
         * VIP mark: 0 none, 1 pic_vip_dle, other icon_vip.
         */
        private int tag;
        /**
         * JSON array text of ComTagBean.
         */
        private String type;
        /**
         * JSON array text of image URLs.
         */
        private String imgs;

        public String getUid() {
            return uid;
        }

        public String getCompany() {
            return company;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public String getImgs() {
            return imgs;
        }
    }
}
