/*
 * Wraps the online worker ranking. Each ListBean gives id, nickname, type text, credit, phone,
 * star, avatar and an optional CardBean, with getters only.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 在线师傅排行
 */
public class GoldWorkerListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String nickname;
        private String typeStr;
        private String credit;
        /**
         * Phone and credit are text, so leading zeros or plus signs in them survive.
         */
        private String phone;
        /**
         * Star mark as text, parsed as a float.
         */
        private String star;
        private String avatar;
        /**
         * This is the nested CardBean type of this class, not interchangeable with
         * GoldCompanyListBean's CardBean.
         */
        private CardBean card;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getCredit() {
            return credit;
        }

        public String getPhone() {
            return phone;
        }

        public String getStar() {
            return star;
        }

        public String getAvatar() {
            return avatar;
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
