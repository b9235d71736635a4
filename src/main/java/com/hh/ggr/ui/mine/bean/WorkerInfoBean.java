/*
 * Holds one worker profile, all read-only: name, sex code, certificate number, address, avatar, a
 * list of image addresses and the chosen work types.
 */
package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The worker profile the user settled in with (v3/user/workerInfo). sex is "1" man, "2" woman.
 */
public class WorkerInfoBean {
    private String name;
    private String sex;
    private String certNo;
    private String address;
    private String avatar;
    /**
     * Neither list is created here, so callers must handle null.
     */
    private List<String> img;
    private List<TypesBean> types;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getImg() {
        return img;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean {
        private int id;
        private String title;
        /**
         * pid is an int here but a String in MineAuthComBean.TypeBean, so the two type records
         * cannot be compared without converting.
         */
        private int pid;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getPid() {
            return pid;
        }
    }
}
