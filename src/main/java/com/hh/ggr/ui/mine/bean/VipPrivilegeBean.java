package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The VIP page (v3/user/vipPrivilege): the user's expiry date ("" when not VIP), recent VIP
 * buyers and the privileges.
 */
public class VipPrivilegeBean {
    private String expireDate;
    private List<VipsBean> vips;
    private List<PrivilegesBean> privileges;

    public String getExpireDate() {
        return expireDate;
    }

    public List<VipsBean> getVips() {
        return vips;
    }

    public List<PrivilegesBean> getPrivileges() {
        return privileges;
    }

    public static class VipsBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * shareUrl "" means the privilege is not live yet.
     */
    public static class PrivilegesBean {
        private String title;
        private String img;
        private String shareUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
