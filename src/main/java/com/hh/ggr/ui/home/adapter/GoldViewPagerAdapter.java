package com.hh.ggr.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hh.ggr.ui.home.fragment.GoldWorkerFragment;

/**
 * The one page of GoldWorkerActivity (its menu has one tab): the worker ranking.
 */
public class GoldViewPagerAdapter extends FragmentPagerAdapter {

    public GoldViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new GoldWorkerFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
