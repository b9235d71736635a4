/*
 * Holds a reply with a code, a message and a list of entries, each with a tname, an amount and a
 * created_at value, all kept as strings.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Ad-coin records: one page of entries.
 */
public class AdvertisingDetailInfo {
    private int code;
    private String msg;
    /**
     * Stays null until filled in; there is no setter or constructor argument, so only reflection
     * can set it.
     */
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String tname;
        private String amount;
        private String created_at;

        public String getTname() {
            return tname;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
