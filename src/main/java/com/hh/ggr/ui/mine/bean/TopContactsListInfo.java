/*
 * Holds the list of frequent insured people, each with an id, name, certificate number, phone and
 * a selection flag a screen can toggle.
 */
package com.hh.ggr.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The people the user often insures (v3/insuOrder/mostUseEmployeeInfo).
 */
public class TopContactsListInfo {
    /**
     * Only the entries implement Serializable, so this holder cannot be written out; only its
     * entries, or a serializable list of them, can.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable because the chosen ones travel in an Intent extra. choose is local only.
     */
    public static class ListBean implements Serializable {
        /**
         * id has no setter, so editing name, certificate number or phone changes an entry's
         * details but keeps its identity.
         */
        private int id;
        private String name;
        private String certNo;
        private String phone;
        /**
         * Starts false on each new entry, so nothing is chosen until a screen sets it.
         */
        private boolean choose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
