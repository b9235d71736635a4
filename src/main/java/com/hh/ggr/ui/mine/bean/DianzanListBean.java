package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * A page of likes and comments on the user's posts (v3/message/supportList).
 */
public class DianzanListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * info_id is the post id (0 when the post is deleted); type "6" is a like, others are comments.
     */
    public static class ListBean {
        private int info_id;
        private String uid;
        private String nickname;
        private String userphoto;
        private String content;
        private String created_at;
        private String type;
        private String img;
        private String information;

        public int getInfo_id() {
            return info_id;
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

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getInformation() {
            return information;
        }
    }
}
