/*
 * Holds the users a search returned, each with an id, name, photo and a friend marker.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * Users found by phone number (v3/friend/searchFriend).
 */
public class SearchFriendBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * add: "0" not a friend yet.
     */
    public static class ListBean {
        private String uid;
        private String nickname;
        private String userphoto;
        /**
         * add is text, unlike the int added in NewFriendsBean, so compare it with equals rather
         * than ==.
         */
        private String add;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public String getAdd() {
            return add;
        }
    }
}
