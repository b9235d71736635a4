/*
 * Groups another user's profile and optional company into two nested objects, read through
 * getters; the only setter is the friend flag. The nested user also carries a card of three ids, a
 * list of business titles and image addresses. CompanyBean carries a name, logo, two badge codes,
 * contact details and images. None of the nested types is Serializable.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * Another user's public page (v4/user/newInfo): the person and, when they have one, their company.
 */
public class UserCenterBean {
    private UserBean user;
    private CompanyBean company;

    public UserBean getUser() {
        return user;
    }

    public CompanyBean getCompany() {
        return company;
    }

    /**
     * Inside this file UserBean means this nested class, not the top-level UserBean of the
     * package; they share a name but are unrelated types, so one cannot be passed where the other
     * is expected.
     */
    public static class UserBean {
        private String nickname;
        private String userphoto;
        private String phone;
        private String medal_level;//勋章等级,数字文本
        private String star;
        private String credit;
        private String sendOrder;
        private String alternative;
        private String locationdesc;
        /**
         * evaluate_num is text, so it needs parsing before any arithmetic.
         */
        private String evaluate_num;
        private int friend;//1 已是好友
        private CardBean card;
        private List<MajorBusinessBean> major_business;
        /**
         * Neither list is created by this class, so check for null before iterating.
         */
        private List<String> imgs;

        public String getNickname() {
            return nickname;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getPhone() {
            return phone;
        }

        public String getMedal_level() {
            return medal_level;
        }

        public String getStar() {
            return star;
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

        public String getLocationdesc() {
            return locationdesc;
        }

        public String getEvaluate_num() {
            return evaluate_num;
        }

        public int getFriend() {
            return friend;
        }

        /**
         * The only setter in the class, so a screen can record a new friendship in place after
         * adding; everything else stays as read.
         */
        public void setFriend(int friend) {
            this.friend = friend;
        }

        public CardBean getCard() {
            return card;
        }

        public List<MajorBusinessBean> getMajor_business() {
            return major_business;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public static class MajorBusinessBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * It has the same three fields as UserBean.CardBean but is a separate type and not
         * Serializable, so it cannot go into an Intent extra or be handed where the other is
         * expected.
         */
        public static class CardBean {
            private String userId;
            private String cardId;
            private String companyId;

            public String getUserId() {
                return userId;
            }

            public String getCardId() {
                return cardId;
            }

            public String getCompanyId() {
                return companyId;
            }
        }
    }

    /**
     * credit_com / sj_label: 1 badge shown, 2 under evaluation.
     */
    public static class CompanyBean {
        private String com_name;
        private String com_logo;
        /**
         * Both are int codes, so a value never filled reads as 0, which is neither meaning above.
         */
        private int credit_com;
        private int sj_label;
        private String com_address;
        private String com_linkman;
        private String com_business;
        private String com_phone;
        /**
         * This list, like imgs, is never created here, so it may be null.
         */
        private List<String> com_imgs;

        public String getCom_name() {
            return com_name;
        }

        public String getCom_logo() {
            return com_logo;
        }

        public int getCredit_com() {
            return credit_com;
        }

        public int getSj_label() {
            return sj_label;
        }

        public String getCom_address() {
            return com_address;
        }

        public String getCom_linkman() {
            return com_linkman;
        }

        public String getCom_business() {
            return com_business;
        }

        public String getCom_phone() {
            return com_phone;
        }

        public List<String> getCom_imgs() {
            return com_imgs;
        }
    }
}
