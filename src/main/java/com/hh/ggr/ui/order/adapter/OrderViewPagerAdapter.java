package com.hh.ggr.ui.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.hh.ggr.ui.order.fragment.GetOrderFragment;
import com.hh.ggr.ui.order.fragment.NearbyOrderFragment;
import com.hh.ggr.ui.order.fragment.PushOrderFragment;
import com.hh.ggr.view.adapter.GroupFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderViewPagerAdapter extends GroupFragmentPagerAdapter {
    /**
     * Its length sets getCount, so positions stay within 0 to 2 and always match a case in
     * getItem; adding a title here without a matching case would make getItem return null for that
     * tab.
     */
    private String[] menuArray={"周边订单","我发的单","我接的单"};
    private FragmentManager fm;
    /**
     * Grows by one entry per getItem call, so a page recreated after a refresh is appended again
     * rather than replacing its earlier instance.
     */
    private List<Fragment> fragments=new ArrayList<>();

    public OrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm=fm;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;
        switch (position){
            case 0:
                fragment=new NearbyOrderFragment();
                break;
            case 1:
                fragment=new PushOrderFragment();
                break;
            case 2:
                fragment=new GetOrderFragment();
                break;
        }
        fragments.add(fragment);
        return fragment;
    }

    /**
     * 返回POSITION_NONE，使刷新数据时重新创建页面
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return menuArray.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return menuArray[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
