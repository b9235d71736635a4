/*
 * Holds a pushed order as a single InfoBean rather than a list, with the order's id, times, place,
 * memo, money, manner, coordinates and tasks. Only info is mapped; the class declares no field for
 * any other key of the payload, so such keys cannot be read from it.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * Pushed order payload ({type, distance, info}).
 */
public class Test {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String startTime;
        private String locationdesc;
        private String memo;
        private String money;
        private String manner;
        /**
         * Longitude and latitude are Strings, so check them for null and parse them before using
         * them as numbers.
         */
        private String locationLon;
        private String locationLat;
        private List<AddobjBean> task;

        public int getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getMemo() {
            return memo;
        }

        public String getMoney() {
            return money;
        }

        public String getManner() {
            return manner;
        }

        public String getLocationLon() {
            return locationLon;
        }

        public String getLocationLat() {
            return locationLat;
        }

        public List<AddobjBean> getTask() {
            return task;
        }
    }
}
