/*
 * Holds the friend list as parsed; each entry carries its own first letter along with uid,
 * nickname, photo and phone, so grouping is read from firstLetter rather than derived here.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The user's friends (v3/friend/friendList), grouped by the first letter of the name.
 */
public class FriendBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String firstLetter;
        /**
         * uid and phone are kept as strings, so compare them as text.
         */
        private String uid;
        private String nickname;
        private String userphoto;
        private String phone;

        public String getFirstLetter() {
            return firstLetter;
        }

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
    }
}
