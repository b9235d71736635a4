/*
 * Holds a page of wallet records as an int code and a list of InfoBean entries. Each entry has a
 * name, a type, a creation time and an amount, all as Strings. Nothing in the class sets the
 * fields, so unset ones read as null.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Wallet records: one page of entries (type "0" in, "1" out).
 */
public class TradeInfoBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String tname;
        private String type;
        private String created_at;
        private String amount;

        public String getTname() {
            return tname;
        }

        public String getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }
    }
}
