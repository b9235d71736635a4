package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The people the user brought to the app (v3/user/getGroundPushLog): how many, how many of
 * them became VIP, and a page of them.
 */
public class GeneralizeRecordInfo {
    private String pushNum;
    private String pushVipNum;
    private List<ListBean> list;

    public String getPushNum() {
        return pushNum;
    }

    public String getPushVipNum() {
        return pushVipNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String phone;
        private String created_at;

        public String getPhone() {
            return phone;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
