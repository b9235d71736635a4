/*
 * Holds a company certification record: contact details, two address lines, a position as text and
 * a list of business categories, all read through getters. Only the category list has a setter, so
 * it is the one part a screen can replace after the object is built. Java needs every object
 * reached from an instance to be Serializable when the instance is written out, and both classes
 * here implement it.
 */
package com.hh.ggr.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's company certification (v3/discover/getCompany). Serializable because it is passed
 * in Intent extras. locationLon / locationLat are numbers as text.
 */
public class MineAuthComBean implements Serializable {
    private String id;
    private String company;
    private String nickname;
    private String linkman;
    private String phone;
    private String tel;
    private String qq;
    private String location1;
    private String location2;
    /**
     * Longitude and latitude arrive as strings, so a caller that needs numbers must parse them and
     * handle null or a non-numeric value itself.
     */
    private String locationLon;
    private String locationLat;
    private String idcard;
    private String licence;
    private List<TypeBean> type;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getTel() {
        return tel;
    }

    public String getQq() {
        return qq;
    }

    public String getLocation1() {
        return location1;
    }

    public String getLocation2() {
        return location2;
    }

    public String getLocationLon() {
        return locationLon;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getLicence() {
        return licence;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public static class TypeBean implements Serializable {
        /**
         * id is an int while pid is text, so comparing one with the other needs a conversion
         * first.
         */
        private int id;
        private String pid;
        private String title;

        public int getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }
    }
}
