/*
 * Addresses returned for uploaded images; the list is null when absent.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 图片上传结果
 */
public class UpLoadInfo {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }
}
