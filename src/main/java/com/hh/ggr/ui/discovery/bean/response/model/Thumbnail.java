/*
 * One image of an article's thumbnail list; only url is read, and other JSON properties are
 * skipped.
 */
package com.hh.ggr.ui.discovery.bean.response.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 文章缩略图
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Thumbnail {
    private String url;

    public String getUrl() {
        return url;
    }
}
