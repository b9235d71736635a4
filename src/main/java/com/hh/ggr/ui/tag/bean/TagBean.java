package com.hh.ggr.ui.tag.bean;

/**
 * One of the user's chosen tags: its id, the id of its group and its title. A list of them is
 * sent as JSON text.
 */
public class TagBean {
    public int id;
    public String pid;
    public String title;

    public TagBean(int id, String pid, String title) {
        this.id = id;
        this.pid = pid;
        this.title = title;
    }
}
