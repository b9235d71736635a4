package com.hh.ggr.ui.tag.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's own tags (v3/tag/getSpeciality): skill tags (man), item tags (matter) and the
 * certificate pictures (img). Serializable because it is passed in an Intent extra. The lists
 * start empty, so a bean made with new can be asked for their sizes.
 */
public class MyHaveTagsBean implements Serializable {
    private List<ManBean> man = new ArrayList<>();
    private List<MatterBean> matter = new ArrayList<>();
    private List<ImgBean> img = new ArrayList<>();

    public List<ManBean> getMan() {
        return man;
    }

    public List<MatterBean> getMatter() {
        return matter;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public static class ManBean implements Serializable {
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

    public static class MatterBean implements Serializable {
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

    /**
     * A certificate picture of one tag. status: 0 not uploaded, 1 not passed, 2 passed, 3 under
     * review.
     */
    public static class ImgBean implements Serializable {
        private int id;
        private String title;
        private String img;
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getStatus() {
            return status;
        }
    }
}
