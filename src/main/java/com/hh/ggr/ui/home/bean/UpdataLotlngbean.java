/*
 * Nearby companies (list) and people (userList) for the home map, both with numeric coordinates
 * ready for markers, unlike HomeMapOrderBean's text coordinates. Each list is null when the
 * response lacks it.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 附近的企业 (list) and people (userList) for the home map.
 */
public class UpdataLotlngbean {
    private List<ListBean> list;
    private List<UserListBean> userList;

    public List<ListBean> getList() {
        return list;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class ListBean {
        /**
         * Absent coordinates read as 0.0 and would put a marker at latitude 0, longitude 0, so a
         * 0.0 pair is worth testing for before plotting.
         */
        private double locationLat;
        private double locationLon;
        private String company;
        private String phone;
        /**
         * Two separate int identifiers, id and uid, each 0 when absent; keep them apart when
         * looking an entry up.
         */
        private int id;
        private int uid;

        public double getLocationLat() {
            return locationLat;
        }

        public double getLocationLon() {
            return locationLon;
        }

        public String getCompany() {
            return company;
        }

        public String getPhone() {
            return phone;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }
    }

    public static class UserListBean {
        /**
         * Same coordinate rule as the company entries: doubles that default to 0.0 when missing.
         */
        private double locationLat;
        private double locationLon;
        /**
         * Kept as text under its response key; null when the person has none.
         */
        private String major_business;
        private int id;
        private String phone;

        public double getLocationLat() {
            return locationLat;
        }

        public double getLocationLon() {
            return locationLon;
        }

        public String getMajor_business() {
            return major_business;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
