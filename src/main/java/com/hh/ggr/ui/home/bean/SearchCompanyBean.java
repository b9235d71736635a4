/*
 * Models the company search feed the same way as the home order list. Each entry's int type picks
 * the row layout through getItemType and decides which ItemBean fields are present: company
 * details for type 1, imgUrl and redirectUrl for type 2. Nothing validates that pairing, so the
 * adapter relies on type alone.
 */
package com.hh.ggr.ui.home.bean;

import com.hh.ggr.view.adapter.brvahadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 搜索企业. Each entry is a company (type 1) or an ad (type 2).
 */
public class SearchCompanyBean {
    /**
     * Null when the response carries no list; check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        /**
         * Values other than 1 and 2 pass through unchanged and reach the adapter as an unknown
         * view type.
         */
        private int type;
        private ItemBean item;

        public int getType() {
            return type;
        }

        public ItemBean getItem() {
            return item;
        }

        @Override
        public int getItemType() {
            return type;
        }

        /**
         * One shape serves both row kinds, so for an ad row every company field is null or 0. uid
         * then reads 0, the same as a company without an account, so check the entry type before
         * treating 0 as call-by-phone.
         */
        public static class ItemBean {
            /**
             * uid 0 means the company has no account: tapping it calls the phone.
             */
            private int uid;
            private String name;
            private String phone;
            private String logo;
            /**
             * Distance arrives as text here, unlike the double in the home order list, so it is
             * shown as given or parsed by the caller.
             */
            private String distance;
            private String label;
            /**
             * isGoodFaith and isTenBest are int flags that read 0 when the response omits them;
             * this bean does not define which values set them.
             */
            private int isGoodFaith;
            private int isTenBest;
            private CardBean card;
            private String imgUrl;
            private String redirectUrl;

            public int getUid() {
                return uid;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getLogo() {
                return logo;
            }

            public String getDistance() {
                return distance;
            }

            public String getLabel() {
                return label;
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

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            /**
             * 名片; null when there is none.
             */
            public static class CardBean {
                /**
                 * Three separate int ids, each 0 when absent, so a card with a real id of 0 cannot
                 * be told from a missing one.
                 */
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
}
