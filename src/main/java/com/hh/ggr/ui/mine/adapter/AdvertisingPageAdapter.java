/*
 * getItem builds a fresh fragment on each call; FragmentPagerAdapter calls it only when the
 * fragment for that position is not already in the FragmentManager.
 */
package com.hh.ggr.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.hh.ggr.ui.mine.advertising.fragment.AdvertisingDetailFragment;
import com.hh.ggr.ui.mine.advertising.fragment.AdvertisingMoneyDetailFragment;

/**
 * The two tabs of AdvertisingMoneyActivity: 0 广告币明细, 1 提现明细.
 */
public class AdvertisingPageAdapter extends FragmentPagerAdapter {

    public AdvertisingPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the money detail fragment; getCount returning 2 limits
        // positions to 0 and 1.
        return position == 0 ? new AdvertisingDetailFragment() : new AdvertisingMoneyDetailFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
