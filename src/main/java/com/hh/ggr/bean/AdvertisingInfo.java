/*
 * Holds a reply code, the virtualCoin balance as a string and a nested userprop record whose
 * status and expiretime are also strings.
 */
package com.hh.ggr.bean;

/**
 * Ad-coin balance and the state of the bought prop.
 */
public class AdvertisingInfo {
    private int code;
    private String virtualCoin;
    /**
     * Null when not set, so its getters can only be reached after a null check.
     */
    private UserpropBean userprop;

    public int getCode() {
        return code;
    }

    public String getVirtualCoin() {
        return virtualCoin;
    }

    public UserpropBean getUserprop() {
        return userprop;
    }

    public static class UserpropBean {
        private String status;
        private String expiretime;

        public String getStatus() {
            return status;
        }

        public String getExpiretime() {
            return expiretime;
        }
    }
}
