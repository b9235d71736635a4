package com.hh.ggr.ui.discovery.bean.response.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 专题; read from the page but not shown, so no field is kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialArticle {
}
