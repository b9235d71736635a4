package com.hh.ggr.ui.discovery.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hh.ggr.ui.discovery.bean.response.model.Article;
import com.hh.ggr.ui.discovery.bean.response.model.SpecialArticle;

import java.util.List;
import java.util.Map;

/**
 * One page of a news channel. items gives the order; each item names the map ("articles" or
 * "specials") that holds its entry under its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelResponse {
    private List<ChannelItem> items;
    @JsonProperty("articles")
    private Map<String, Article> articlesMap;
    @JsonProperty("specials")
    private Map<String, SpecialArticle> specialsMap;

    public List<ChannelItem> getItems() {
        return items;
    }

    public Map<String, Article> getArticlesMap() {
        return articlesMap;
    }

    public Map<String, SpecialArticle> getSpecialsMap() {
        return specialsMap;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChannelItem {
        private String map;
        private String id;

        public String getMap() {
            return map;
        }

        public String getId() {
            return id;
        }
    }
}
