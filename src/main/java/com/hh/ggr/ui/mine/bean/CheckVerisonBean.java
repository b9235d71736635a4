package com.hh.ggr.ui.mine.bean;

/**
 * The newest app version (v3/home/updateAndroid): its version code, the download url and forced
 * ("0" not forced).
 */
public class CheckVerisonBean {
    private int versionCode;
    private String forced;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getForced() {
        return forced;
    }

    public String getUrl() {
        return url;
    }
}
