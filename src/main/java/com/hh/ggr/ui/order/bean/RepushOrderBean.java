/*
 * Holds one nested OriginOrderBean with an order's task list, picture list, province, city,
 * district, location text and coordinates, memo and audio. Only getters are declared, so a field
 * that is not set stays null.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 原订单, used to fill the form when an order is published again.
 */
public class RepushOrderBean {
    /**
     * Null when not set, so check it before calling any getter on it.
     */
    private OriginOrderBean originOrder;

    public OriginOrderBean getOriginOrder() {
        return originOrder;
    }

    public static class OriginOrderBean {
        private List<TaskBean> task;
        private List<String> img;
        private String city;
        private String province;
        private String district;
        private String locationdesc;
        /**
         * Latitude and longitude are Strings; convert them, for example with Double.parseDouble,
         * and expect null.
         */
        private String locationLat;
        private String locationLon;
        private String memo;
        private String audio;
        /**
         * The duration is text as well, so convert it before using it as a number.
         */
        private String audioDuration;

        public List<TaskBean> getTask() {
            return task;
        }

        public List<String> getImg() {
            return img;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getDistrict() {
            return district;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getLocationLat() {
            return locationLat;
        }

        public String getLocationLon() {
            return locationLon;
        }

        public String getMemo() {
            return memo;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudioDuration() {
            return audioDuration;
        }

        /**
         * amount and id are numeric text.
         */
        public static class TaskBean {
            /**
             * TaskBean has no setters or constructor, so name, amount and id stay null when not
             * set.
             */
            private String name;
            private String amount;
            private String id;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public String getId() {
                return id;
            }
        }
    }
}
