package com.hh.ggr.view.adapter.brvahadapter.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
