/*
 * Holds a withdrawal list as Gson fills it; with no setters, values come only from the parsed
 * reply, and list stays null when the key is absent.
 */
package com.hh.ggr.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of withdrawals (v4/user/withdrawList).
 */
public class AdvertisingMoneyDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * staticX is the JSON key "static": "0" pending, "1" done, "2" failed.
     */
    public static class ListBean {
        private int id;
        private String money;
        private String created_at;
        /**
         * static is a Java keyword, so the field needs another name and SerializedName maps the
         * JSON key onto it.
         */
        @SerializedName("static")
        private String staticX;

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStaticX() {
            return staticX;
        }
    }
}
