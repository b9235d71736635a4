package com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark drawn under the selected title of a CommonNavigator.
 */
public interface IPagerIndicator {

    /** The title views, laid out in the same frame as the indicator. */
    void onTitlesProvided(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
