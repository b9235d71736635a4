/*
 * Carries a role code, one user profile and the tag groups to pick from. The getters hand out the
 * stored objects, so toggling an item's isChoose changes the same instance that is later read
 * back.
 */
package com.hh.ggr.ui.order.bean;

import java.util.List;

/**
 * 评价标签. tag holds one group per star count, indexed by stars - 1.
 */
public class EvaluateOrderTagbean {
    private int role;
    private UserBean user;
    /**
     * For 5 stars the lookup is tag.get(4), so the list needs at least 5 groups or it throws
     * IndexOutOfBoundsException.
     */
    private List<TagBean> tag;

    public int getRole() {
        return role;
    }

    public UserBean getUser() {
        return user;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    /**
     * Star, credit and the two amounts are text and need parsing; the three ints default to 0 when
     * absent.
     */
    public static class UserBean {
        private String companyName;
        private String nickname;
        private String avatar;
        private String star;
        private String credit;
        private int workerLevel;
        private int isGoodFaith;
        private int isTenBest;
        private String sendAmount;
        private String receiveAmount;

        public String getCompanyName() {
            return companyName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStar() {
            return star;
        }

        public String getCredit() {
            return credit;
        }

        public int getWorkerLevel() {
            return workerLevel;
        }

        public int getIsGoodFaith() {
            return isGoodFaith;
        }

        public int getIsTenBest() {
            return isTenBest;
        }

        public String getSendAmount() {
            return sendAmount;
        }

        public String getReceiveAmount() {
            return receiveAmount;
        }
    }

    public static class TagBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * isChoose is the selection on screen; the chosen items are sent back as they are.
         */
        public static class ItemsBean {
            private int id;
            private String tag;
            /**
             * A public field with no getter pair; it is false unless the data sets it, so each
             * parsed item starts unselected.
             */
            public boolean isChoose;

            public int getId() {
                return id;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
