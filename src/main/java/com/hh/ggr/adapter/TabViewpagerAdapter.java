/*
 * Serves a fixed array of fragments to a ViewPager: getItem returns the instance at that index and
 * getCount returns the array length.
 */
package com.hh.ggr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a ViewPager, one fragment each, in the order given.
 */
public class TabViewpagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;

    public TabViewpagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        // The array is held, not copied, so later changes to it show up in the pages.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
