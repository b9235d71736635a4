/*
 * Holds one page of the circle feed: banner entries with a cover and a url, and posts with their
 * author, text, time, image list and counters. Banner fields and most post fields have only
 * getters. The four post fields that have setters let a caller update a post after a tap without
 * reloading the page.
 */
package com.hh.ggr.ui.discovery.bean;

import java.util.List;

/**
 * 圈子: the banner and one page of posts.
 */
public class DisListBean {
    /**
     * Null until set from outside; nothing here replaces a missing list with an empty one.
     */
    private List<BannerBean> banner;
    private List<ListBean> list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class BannerBean {
        private String cover;
        private String url;

        public String getCover() {
            return cover;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * is_zan, zan, friend and view are also changed in place by the list.
     */
    public static class ListBean {
        private int id;
        private String uid;
        /**
         * 1 when the user liked the post.
         */
        private int is_zan;
        /**
         * The like count is separate from is_zan, so setting is_zan alone leaves this unchanged.
         * Updating both keeps them matching, for example is_zan 0 to 1 together with zan 5 to 6.
         */
        private int zan;
        /**
         * "1" when the poster is a friend, else "0".
         */
        private String friend;
        /**
         * View count as text.
         */
        private String view;
        private UserBean user;
        private String information;
        private String time;
        private int tag;
        /**
         * 1 置顶
         */
        private int stick;
        /**
         * JSON array text of image URLs.
         */
        private String img;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public String getFriend() {
            return friend;
        }

        public void setFriend(String friend) {
            this.friend = friend;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public UserBean getUser() {
            return user;
        }

        public String getInformation() {
            return information;
        }

        public String getTime() {
            return time;
        }

        public int getTag() {
            return tag;
        }

        public int getStick() {
            return stick;
        }

        public String getImg() {
            return img;
        }

        /**
         * The author of a post. nickname and userphoto have only getters, so unlike the counters
         * they cannot be changed in place.
         */
        public static class UserBean {
            private String nickname;
            private String userphoto;

            public String getNickname() {
                return nickname;
            }

            public String getUserphoto() {
                return userphoto;
            }
        }
    }
}
