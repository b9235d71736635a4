/*
 * Holds one evaluation tag's title, null until something sets the field.
 */
package com.hh.ggr.bean;

/**
 * An evaluation tag.
 */
public class Tagbean {

    private String title;

    public String getTitle() {
        return title;
    }
}
