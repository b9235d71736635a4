/*
 * Wraps a list of insurance order records, each held in the nested ListBean. The outer class holds
 * nothing but the list accessors. All the per-order detail (dates, work type, quantity, plan,
 * status) sits in ListBean, which also has only getters and setters and no validation or
 * conversion.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

public class InsuOrderList {

    /**
     * Null until setList is called. getList hands back this same list object, so changes made
     * through the returned list show in this instance.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One insurance order. id and status are ints that read 0 until set. Every other field is a
     * string stored exactly as given, including the coverage start and end times and the quantity.
     * Sorting by date or summing quantities therefore needs parsing first.
     */
    public static class ListBean {
        private int id;
        private String order_number;
        private String insu_start_at;
        private String insu_end_at;
        private String work_type;
        private String quantity;
        private String insu_solution;
        private String insurance;
        private String show;
        private int status;
        private String highEnable;
        private String highAltitude;

        public String getHighEnable() {
            return highEnable;
        }

        public void setHighEnable(String highEnable) {
            this.highEnable = highEnable;
        }

        public String getHighAltitude() {
            return highAltitude;
        }

        public void setHighAltitude(String highAltitude) {
            this.highAltitude = highAltitude;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getInsu_start_at() {
            return insu_start_at;
        }

        public void setInsu_start_at(String insu_start_at) {
            this.insu_start_at = insu_start_at;
        }

        public String getInsu_end_at() {
            return insu_end_at;
        }

        public void setInsu_end_at(String insu_end_at) {
            this.insu_end_at = insu_end_at;
        }

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getInsu_solution() {
            return insu_solution;
        }

        public void setInsu_solution(String insu_solution) {
            this.insu_solution = insu_solution;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
