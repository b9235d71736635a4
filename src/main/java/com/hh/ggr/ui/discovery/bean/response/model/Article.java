/*
 * Holds one news entry read from a channel page: title, source name, thumbnail list, link and a
 * layout type for the multi-type list.
 */
package com.hh.ggr.ui.discovery.bean.response.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.hh.ggr.view.adapter.brvahadapter.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯文章. itemType picks the row layout in UcNewsAdapter (0, 1, 2, 3, 5, 6, 10, 11, 12, 27).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Article implements MultiItemEntity {
    private String title;
    private String sourceName;
    /**
     * Starts empty, so an article without thumbnails shows no image.
     */
    private List<Thumbnail> thumbnails = new ArrayList<>();
    private String url;
    /**
     * Stays 0 when the JSON has no itemType, and 0 is one of the listed layouts, so such entries
     * still get a row.
     */
    private int itemType;

    public String getTitle() {
        return title;
    }

    public String getSourceName() {
        return sourceName;
    }

    public List<Thumbnail> getThumbnails() {
        return thumbnails;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
