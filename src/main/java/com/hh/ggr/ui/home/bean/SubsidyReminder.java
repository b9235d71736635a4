/*
 * Holds subsidy reminder data as three nested plain beans. The outer object has the two int values
 * isOpen and creditHighEnough plus a ReminderBean, the ReminderBean holds an OnlineBean, an
 * offline string and rule_url, and the OnlineBean holds the two strings over_100 and under_100.
 * Every field has a direct getter and setter with no checks, so any level that was never set stays
 * null and must be checked before reading deeper.
 */
package com.hh.ggr.ui.home.bean;

/**
 * Describe: 补贴提醒
 */
public class SubsidyReminder {

    private int isOpen;
    private int creditHighEnough;
    private ReminderBean reminder;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getCreditHighEnough() {
        return creditHighEnough;
    }

    public void setCreditHighEnough(int creditHighEnough) {
        this.creditHighEnough = creditHighEnough;
    }

    public ReminderBean getReminder() {
        return reminder;
    }

    public void setReminder(ReminderBean reminder) {
        this.reminder = reminder;
    }

    public static class ReminderBean {

        /**
         * Null until set, so getOnline().getOver_100() on such a reminder throws a
         * NullPointerException.
         */
        private OnlineBean online;
        private String offline;
        private String rule_url;

        public String getRule_url() {
            return rule_url;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public String getOffline() {
            return offline;
        }

        public void setOffline(String offline) {
            this.offline = offline;
        }

        public OnlineBean getOnline() {
            return online;
        }

        public void setOnline(OnlineBean online) {
            this.online = online;
        }

        public static class OnlineBean {

            private String over_100;
            private String under_100;

            public String getUnder_100() {
                return under_100;
            }

            public void setUnder_100(String under_100) {
                this.under_100 = under_100;
            }

            public String getOver_100() {
                return over_100;
            }

            public void setOver_100(String over_100) {
                this.over_100 = over_100;
            }
        }
    }
}
