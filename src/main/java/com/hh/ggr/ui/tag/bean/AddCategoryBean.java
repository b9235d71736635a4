package com.hh.ggr.ui.tag.bean;

/**
 * A tag being joined (id and name); a list of them is sent as JSON text.
 */
public class AddCategoryBean {
    private int tid;
    private String tname;

    public AddCategoryBean(int tid, String tname) {
        this.tid = tid;
        this.tname = tname;
    }

    public int getTid() {
        return tid;
    }

    public String getTname() {
        return tname;
    }
}
