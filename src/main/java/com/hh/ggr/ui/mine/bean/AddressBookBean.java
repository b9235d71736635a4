package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The phone contacts uploaded and marked (v3/friend/addressList). The app builds the list
 * items from the phone book and sends them as JSON text.
 */
public class AddressBookBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * isFriend: "0" not on the app or not a friend yet.
     */
    public static class ListBean {
        private String name;
        private String phone;
        private String isFriend;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }
    }
}
