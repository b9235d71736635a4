/*
 * Links a ViewPager to a MagicIndicator by adding one page change listener that hands each
 * callback straight to the indicator with the same arguments.
 */
package com.hh.ggr.view.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Forwards a ViewPager's page changes to a MagicIndicator.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Adds rather than sets the listener, so other listeners on the pager keep working. Calling it
     * twice for one pair forwards every event twice.
     */
    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
