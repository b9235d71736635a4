package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 保险人员. total is how many people the order may insure.
 */
public class LookInsuranceInfo {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Also built by the app and sent back as the employee list.
     */
    public static class ListBean {
        private String name;
        private String phone;
        private String certNo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }
    }
}
