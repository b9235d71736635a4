/*
 * Recommended-company list for map markers. Each entry's type string must be parsed again as JSON
 * before its categories can be used, and uid, an int, reads 0 when the field is missing.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 推荐企业 shown as map markers.
 */
public class HomePushComBean {
    /**
     * Null when the response has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type holds a JSON array of CompangTypeBean.
     */
    public static class ListBean {
        private String company;
        private String locationdesc;
        private String tel;
        private String type;
        private int uid;

        public String getCompany() {
            return company;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getTel() {
            return tel;
        }

        public String getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }
    }
}
