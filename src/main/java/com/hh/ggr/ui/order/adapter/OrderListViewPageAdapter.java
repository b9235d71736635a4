/*
 * Supplies four pages: a PushOrderDetailFragment when type is 0, or a GetOrderDetailFragment
 * otherwise, each built from one of the strings "0" to "3". getItem does not use its position
 * argument; it reads the id field, which instantiateItem sets from menuArray before calling the
 * superclass. getCount comes from menuArray's length.
 */
package com.hh.ggr.ui.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.hh.ggr.ui.order.fragment.GetOrderDetailFragment;
import com.hh.ggr.ui.order.fragment.PushOrderDetailFragment;
import com.hh.ggr.view.adapter.GroupFragmentPagerAdapter;

public class OrderListViewPageAdapter extends GroupFragmentPagerAdapter {
    private String[] menuArray={"0","1","2","3"};
    private int type;
    private FragmentManager fm;
    /**
     * Starts as "0" and is overwritten with the entry for each position passed to instantiateItem.
     */
    private String id=menuArray[0];

    public OrderListViewPageAdapter(FragmentManager fm,int type) {
        super(fm);
        this.fm=fm;
        this.type=type;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any type other than 0 selects the GetOrderDetailFragment pages.
        if(type==0){
            fragment= PushOrderDetailFragment.newInstance(id);
        }else {
            fragment= GetOrderDetailFragment.newInstance(id);
        }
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 记录当前页的id，供getItem创建页面时使用
        id=menuArray[position];
        return super.instantiateItem(container, position);
    }
}
