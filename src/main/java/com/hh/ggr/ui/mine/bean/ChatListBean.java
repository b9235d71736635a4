/*
 * Plain public-field holder for one chat list entry, with no logic.
 */
package com.hh.ggr.ui.mine.bean;

public class ChatListBean {
    public String title;
    public String tel;
    public String photoHead;
    public String targetId;
}
