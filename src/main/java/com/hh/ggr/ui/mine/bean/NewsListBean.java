package com.hh.ggr.ui.mine.bean;

/**
 * The message centre summary (v3/message/messageList); nothing in it is read.
 */
public class NewsListBean {
}
