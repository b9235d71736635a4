package com.hh.ggr.ui.mine.bean;

/**
 * Reply to opening a red packet (v3/generalize/bonus); nothing calls it.
 */
public class GetRedPacketBean {
}
