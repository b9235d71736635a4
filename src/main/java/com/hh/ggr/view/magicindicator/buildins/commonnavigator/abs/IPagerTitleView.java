package com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the CommonNavigator. enterPercent runs from 0 (not selected) to 1 (selected) while
 * the pager scrolls; onSelected/onDeselected come when a page is chosen.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onScrolled(int index, int totalCount, float enterPercent);
}
