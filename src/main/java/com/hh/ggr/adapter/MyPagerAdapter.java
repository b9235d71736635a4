/*
 * Supplies four tab pages whose titles are all, in progress, completed and complaints.
 */
package com.hh.ggr.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;


public class MyPagerAdapter extends FragmentPagerAdapter{
    private final String[] titles = { "全部", "进行中", "已完成", "投诉" };
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The count comes from the titles array, so the list must hold at least four fragments, in
     * title order.
     */
    public MyPagerAdapter(FragmentManager fm,List list) {
        super(fm);
        fragments = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
