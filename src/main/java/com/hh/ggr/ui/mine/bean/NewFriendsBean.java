/*
 * Holds a list of friend requests, each with the sender's id, name, photo, phone and an accept
 * flag.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * A page of friend requests (v3/friend/newFriendList).
 */
public class NewFriendsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * added: 1 already accepted.
     */
    public static class ListBean {
        private String uid;
        private String nickname;
        private String userphoto;
        private String phone;
        private int added;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getPhone() {
            return phone;
        }

        public int getAdded() {
            return added;
        }

        /**
         * The only setter here, so a screen can mark a request accepted in place without
         * reloading; an int left unset reads as 0.
         */
        public void setAdded(int added) {
            this.added = added;
        }
    }
}
