package com.hh.ggr.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hh.ggr.ui.home.fragment.GoldCompanyFragment;

/**
 * The one page of GoldCompanyActivity (its menu has one tab): companies by category.
 */
public class GoldComViewPagerAdapter extends FragmentPagerAdapter {

    public GoldComViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new GoldCompanyFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
