/*
 * Holds a public image string and a package-private int id that defaults to 0.
 */
package com.hh.ggr.bean;

public class BannerBean {

    public String image;

    int id;
}
