/*
 * Carries the company profile read from a reply: location as text coordinates, contact details,
 * logo, a list of images and a list of labels. No setters exist, so every value comes from the
 * parsed data.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The company the user settled in with (v3/user/companyInformation). lon and lat are numbers as
 * text.
 */
public class CompanyInfoBean {
    /**
     * Callers needing numeric coordinates must parse lon and lat themselves and handle a missing
     * or non-numeric value.
     */
    private String lon;
    private String lat;
    private String city;
    private String name;
    private String address;
    private String contact;
    private String contactPhone;
    private String logo;
    private List<String> img;
    private List<LabelsBean> labels;

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getImg() {
        return img;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    /**
     * One label with its own id, name and pid; the ints stay 0 if never set.
     */
    public static class LabelsBean {
        private int id;
        private String name;
        private int pid;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }
    }
}
