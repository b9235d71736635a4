package com.hh.ggr.ui.tag.bean;

/**
 * A tag found by title (v3/tag/searchType); pid is the id of its menu.
 */
public class SearchTagBean {
    private int id;
    private String pid;
    private String title;
    private String type;
    private String career_code;
    private int high;

    public int getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCareer_code() {
        return career_code;
    }

    public int getHigh() {
        return high;
    }
}
