/*
 * Holds a list of nearby orders, each row with its tasks, pay, place, voice note and poster
 * details. All fields are read through getters except play, the one value the app writes back per
 * row to track playback.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 附近的订单
 */
public class NearbyOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int oid;
        private String uid;
        /**
         * "0" 可抢
         */
        private String status;
        /**
         * "1" 找工人
         */
        private String type;
        /**
         * May be null when the data omits it; loop over it only after a null check.
         */
        private List<TaskBean> task;
        private double distance;
        private String audio;
        private String audioDuration;
        /**
         * An int flag, 0 when absent.
         */
        private int isBuyIns;
        private String match;
        private String locationdesc;
        private String period;
        private String manner;
        private String memo;
        /**
         * Numeric text.
         */
        private String money;
        private String nickname;
        private String credit;
        private String sendOrder;
        private String alternative;
        private String phone;
        private String userphoto;
        /**
         * Both coordinates are text; Double.parseDouble("31.23") gives 31.23, while null or empty
         * text throws.
         */
        private String locationLat;
        private String locationLon;
        /**
         * Null when the data has no appraise list.
         */
        private List<String> appraise;
        /**
         * Whether the voice note of this row is playing; set by the list, not the server.
         */
        private Boolean play;

        public int getOid() {
            return oid;
        }

        public String getUid() {
            return uid;
        }

        /**
         * status is text, so test it with "0".equals(getStatus()), which is also false for null.
         */
        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public double getDistance() {
            return distance;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudioDuration() {
            return audioDuration;
        }

        public int getIsBuyIns() {
            return isBuyIns;
        }

        public String getMatch() {
            return match;
        }

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getPeriod() {
            return period;
        }

        public String getManner() {
            return manner;
        }

        public String getMemo() {
            return memo;
        }

        /**
         * Raw text: Double.parseDouble("120.5") yields 120.5, but null or an empty string throws,
         * so check it before parsing.
         */
        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCredit() {
            return credit;
        }

        public String getSendOrder() {
            return sendOrder;
        }

        public String getAlternative() {
            return alternative;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getLocationLat() {
            return locationLat;
        }

        public String getLocationLon() {
            return locationLon;
        }

        public List<String> getAppraise() {
            return appraise;
        }

        /**
         * Boxed and null until setPlay runs, so unboxing it in a condition throws
         * NullPointerException; Boolean.TRUE.equals(getPlay()) reads null as not playing.
         */
        public Boolean getPlay() {
            return play;
        }

        public void setPlay(Boolean play) {
            this.play = play;
        }

        /**
         * One work type of the row; both name and amount are text.
         */
        public static class TaskBean {
            private String name;
            private String amount;

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
