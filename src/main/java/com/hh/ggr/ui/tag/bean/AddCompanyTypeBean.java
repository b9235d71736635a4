package com.hh.ggr.ui.tag.bean;

/**
 * The company type the user just added (v3/tag/companyCustomLabel).
 */
public class AddCompanyTypeBean {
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
