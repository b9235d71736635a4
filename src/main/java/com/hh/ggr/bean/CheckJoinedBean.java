package com.hh.ggr.bean;

import java.util.List;

/**
 * Answer of the joined check: status "Yes" when already joined, with the joined specialities.
 */
public class CheckJoinedBean {

    private int code;
    private String status;
    private List<SpecialityBean> speciality;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<SpecialityBean> getSpeciality() {
        return speciality;
    }

    public static class SpecialityBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
