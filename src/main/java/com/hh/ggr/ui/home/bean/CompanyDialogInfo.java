/*
 * Wraps one company's details for a map dialog: contact number, name, photo, credit, attestation
 * flag, description, business text and location text, plus user and red-packet ids.
 */
package com.hh.ggr.ui.home.bean;

/**
 * 地图企业信息
 */
public class CompanyDialogInfo {
    private CompanyInfoBean companyInfo;

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public static class CompanyInfoBean {
        /**
         * Int fields default to 0 when never filled, so a gid of 0 matches the no-red-packet case.
         */
        private int uid;
        /**
         * Red packet id; 0 when the company has none.
         */
        private int gid;
        private String tel;
        private String company;
        private String userphoto;
        /**
         * credit and attest are text, so compare attest with "1" by equals, not by ==.
         */
        private String credit;
        /**
         * "1" 已认证
         */
        private String attest;
        private String content;
        private String business;
        private String locationdesc;

        public int getUid() {
            return uid;
        }

        public int getGid() {
            return gid;
        }

        public String getTel() {
            return tel;
        }

        public String getCompany() {
            return company;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getCredit() {
            return credit;
        }

        public String getAttest() {
            return attest;
        }

        public String getContent() {
            return content;
        }

        public String getBusiness() {
            return business;
        }

        public String getLocationdesc() {
            return locationdesc;
        }
    }
}
