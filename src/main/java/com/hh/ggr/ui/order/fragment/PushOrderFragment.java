/*
 * Hosts a ViewPager of order lists under a MagicIndicator tab bar built from four fixed titles.
 * Nothing past view binding happens in initView; the navigator, pager adapter and page listener
 * are all built on the first user visibility. Tapping a title sets the pager's page, and the
 * pager's scroll, selection and state events are forwarded to the indicator so the highlight
 * follows swipes.
 */
package com.hh.ggr.ui.order.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.ui.order.adapter.OrderListViewPageAdapter;
import com.hh.ggr.view.magicindicator.MagicIndicator;
import com.hh.ggr.view.magicindicator.UIUtil;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class PushOrderFragment extends BaseFragmentLazy {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String[] menuArray;
    private OrderListViewPageAdapter viewPagerAdapter;

    {
        // The title count drives both the navigator's item count and the pager's offscreen limit.
        menuArray = new String[]{"全部", "待抢单", "已抢单", "已结束"};
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order_push;
    }

    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
    }

    @Override
    protected void onFirstUserVisible() {
        // The tabs and pages are built lazily here, so they do not exist until the fragment is
        // first shown to the user.
        initNavigator();
    }

    private void initNavigator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array yields zero tabs instead of throwing.
                return menuArray == null ? 0 : menuArray.length;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(menuArray[index]);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index is captured per title, so each tap selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a 60dp by 30dp bar with a 15dp corner radius, half its height,
                // so both ends are fully rounded.
                indicator.setLineHeight(UIUtil.dip2px(context, 30));
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                indicator.setYOffset(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 15));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                List<String> colorList = new ArrayList<>();
                // A single color in the list, so every tab's indicator uses it.
                colorList.add("#FF7E22");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        viewPagerAdapter = new OrderListViewPageAdapter(getChildFragmentManager(), 0);
        viewPager.setAdapter(viewPagerAdapter);
        // Setting the limit to the title count keeps pages up to that many positions away alive
        // instead of rebuilding them when the user returns.
        viewPager.setOffscreenPageLimit(menuArray.length);
        // Without these forwards the indicator would not move when the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
