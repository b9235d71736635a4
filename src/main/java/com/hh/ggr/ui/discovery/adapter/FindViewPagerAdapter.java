/*
 * Supplies the three top-level discovery pages, each a new fragment created by position, with the
 * page titles and the page count both taken from menuArray.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.hh.ggr.ui.discovery.fragment.CompanyFragmentDetail;
import com.hh.ggr.ui.discovery.fragment.DiscoveryFragmentDetail;
import com.hh.ggr.ui.discovery.fragment.NewsFragmentList;
import com.hh.ggr.view.adapter.GroupFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindViewPagerAdapter extends GroupFragmentPagerAdapter {

    public FindViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    private FragmentManager fm;
    private String[] menuArray = {"圈子", "资讯", "公司"};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Positions 0, 1 and 2 build DiscoveryFragmentDetail, NewsFragmentList and
     * CompanyFragmentDetail; any other position yields null, which is still added to fragments.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new DiscoveryFragmentDetail();
                break;
            case 1:
                fragment = new NewsFragmentList();
                break;
            case 2:
                fragment = new CompanyFragmentDetail();
                break;
        }
        // fragments only grows: each getItem call appends to it, and nothing here removes from it
        // or reads it.
        fragments.add(fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return menuArray[position];
    }

    /**
     * POSITION_NONE makes ViewPager treat every page as gone on notifyDataSetChanged, so all pages
     * are rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return menuArray.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
