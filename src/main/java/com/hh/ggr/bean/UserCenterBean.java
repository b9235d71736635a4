/*
 * Gathers a user's profile answer: an int code and three independent lists. info holds UserBean
 * entries and evaluate holds EvaluateBean entries, each with its own list of Tagbean tags.
 * userCase pairs an id with an image String. Any of the lists may be null, since no field is
 * assigned in the class.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * A user's profile with evaluations and case photos.
 */
public class UserCenterBean {
    private int code;
    private List<UserBean> info;
    private List<EvaluateBean> evaluate;
    private List<UserCaseBean> userCase;

    public int getCode() {
        return code;
    }

    public List<UserBean> getInfo() {
        return info;
    }

    public List<EvaluateBean> getEvaluate() {
        return evaluate;
    }

    public List<UserCaseBean> getUserCase() {
        return userCase;
    }

    public static class EvaluateBean {
        private String nickname;
        private String grade;
        private String created_at;
        private String userphoto;
        /**
         * Tags of one evaluation, nested inside its entry; the list may be null.
         */
        private List<Tagbean> appraise;

        public String getNickname() {
            return nickname;
        }

        public String getGrade() {
            return grade;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public List<Tagbean> getAppraise() {
            return appraise;
        }
    }

    public static class UserCaseBean {
        private int id;
        private String image;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
