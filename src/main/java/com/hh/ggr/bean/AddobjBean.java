package com.hh.ggr.bean;

import java.io.Serializable;

/**
 * One chosen category of an order with its count (sent inside an order's task list as JSON).
 */
public class AddobjBean implements Serializable {

    public String name;
    public int amount;
    public int id;

    public AddobjBean(String name, int amount, int id) {
        this.name = name;
        this.amount = amount;
        this.id = id;
    }
}
