/*
 * One saved phrase: id and title come from the constructor, and uid stays null until assigned.
 */
package com.hh.ggr.ui.mine.bean;

public class UseFulExpressions {

    public String title;

    public String uid;

    public int id;

    public UseFulExpressions(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
