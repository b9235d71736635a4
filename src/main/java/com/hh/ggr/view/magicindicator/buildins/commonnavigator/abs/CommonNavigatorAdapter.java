package com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the titles and the indicator of a CommonNavigator. Override getItemView (or the older
 * name getTitleView).
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public IPagerTitleView getItemView(Context context, int index) {
        return getTitleView(context, index);
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        throw new UnsupportedOperationException("override getItemView");
    }

    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width a title takes in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
