/*
 * Wraps the gold company list. Each ListBean has the company's uid, name, business, phone, logo,
 * two int flags and an optional CardBean, all read-only with no setters.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 金牌企业
 */
public class GoldCompanyListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int uid;
        private String name;
        private String business;
        private String phone;
        private String logo;
        /**
         * Both flags are ints and stay 0 when never filled.
         */
        private int isGoodFaith;
        private int isTenBest;
        /**
         * Its type is this class's own CardBean, distinct from the one in GoldWorkerListBean
         * despite equal fields, so the two can't be assigned to each other.
         */
        private CardBean card;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getBusiness() {
            return business;
        }

        public String getPhone() {
            return phone;
        }

        public String getLogo() {
            return logo;
        }

        public int getIsGoodFaith() {
            return isGoodFaith;
        }

        public int getIsTenBest() {
            return isTenBest;
        }

        public CardBean getCard() {
            return card;
        }

        /**
         * 名片; null when there is none.
         */
        public static class CardBean {
            private int userId;
            private int cardId;
            private int companyId;

            public int getUserId() {
                return userId;
            }

            public int getCardId() {
                return cardId;
            }

            public int getCompanyId() {
                return companyId;
            }
        }
    }
}
