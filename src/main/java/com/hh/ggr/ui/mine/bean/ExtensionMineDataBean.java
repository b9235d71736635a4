package com.hh.ggr.ui.mine.bean;

/**
 * The promotion poster (v3/user/userFissionPicture); nothing calls it.
 */
public class ExtensionMineDataBean {
}
