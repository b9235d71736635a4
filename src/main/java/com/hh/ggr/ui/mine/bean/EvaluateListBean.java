/*
 * Holds one review record: who wrote it, company badges, medal level, star rating, text, time,
 * tags and images. Only getters exist, so the values are whatever was parsed from the reply.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * One review of a user (v4/user/evallist). anonymous 1 hides the reviewer; company is null for a
 * personal reviewer; credit_com / sj_label 1 show the company badges; star is a number as text.
 */
public class EvaluateListBean {
    /**
     * anonymous, credit_com, sj_label and medal_level are ints that default to 0 when never set,
     * so a missing value is not treated as 1.
     */
    private int anonymous;
    private String nickname;
    private String userphoto;
    private String company;
    private String com_logo;
    private int credit_com;
    private int sj_label;
    private int medal_level;
    private String sendOrder;
    private String alternative;
    private String star;
    private String text;
    private String created_at;
    private List<TagBean> tag;
    private List<String> img;

    public int getAnonymous() {
        return anonymous;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getCompany() {
        return company;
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

    public int getMedal_level() {
        return medal_level;
    }

    public String getSendOrder() {
        return sendOrder;
    }

    public String getAlternative() {
        return alternative;
    }

    public String getStar() {
        return star;
    }

    public String getText() {
        return text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public List<String> getImg() {
        return img;
    }

    /**
     * Each tag is wrapped in an object holding one string, so the tag list holds objects, unlike
     * img, which holds plain strings.
     */
    public static class TagBean {
        private String tag;

        public String getTag() {
            return tag;
        }
    }
}
