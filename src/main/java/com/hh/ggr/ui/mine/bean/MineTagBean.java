package com.hh.ggr.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's joined tags. status "Yes" when there are any. Serializable because it is passed in
 * an Intent extra.
 */
public class MineTagBean implements Serializable {
    private String status;
    private List<SpecialityBean> speciality;

    public String getStatus() {
        return status;
    }

    public List<SpecialityBean> getSpeciality() {
        return speciality;
    }

    public static class SpecialityBean implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
