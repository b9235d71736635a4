/*
 * Hosts the pages of OrderListViewPageAdapter in a ViewPager under four labelled titles, and
 * builds both only once the fragment is first visible. The title strip and the pager are linked
 * both ways: tapping a title sets the pager item, and pager scroll and selection events are
 * forwarded to the indicator. A subscriber on the default EventBus moves the pager to the fourth
 * tab when "switch_order_does_finish" is posted.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetOrderFragment extends BaseFragmentLazy {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private OrderListViewPageAdapter viewPagerAdapter;

    /**
     * Label order is the tab index. switchToFinishOrder relies on the fourth entry being at index
     * 3.
     */
    private String[] menuArray = new String[]{
            "全部", "未开始", "已开始", "已结束"
    };

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order_get;
    }

    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        // Registered as soon as views are bound, so switchToFinishOrder can receive posts before
        // the pager gets its adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // The navigator, the pager adapter and the listeners are created here rather than in
        // initView.
        initNavigator();
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        // This adapter supplies the titles and the indicator that the navigator draws; the title
        // count follows menuArray.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero titles if the array is null.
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
                        // Tapping a title only changes the pager item; the indicator follows
                        // through the page change listener added below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Sizes are given in dp and converted with UIUtil.dip2px. A corner radius of 15 dp
                // is half the 30 dp height, so the line has fully rounded ends.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 30));
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                indicator.setYOffset(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 15));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // A single-entry colour list gives the indicator one colour.
                List<String> colorList= new ArrayList<>();
                colorList.add("#FF7E22");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The child fragment manager is used because the pages live inside this fragment.
        viewPagerAdapter = new OrderListViewPageAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(viewPagerAdapter);
        // The limit is menuArray.length, which is four. With four tabs, every other page stays
        // within the limit on either side of the current one, so all pages are kept alive when
        // switching.
        viewPager.setOffscreenPageLimit(menuArray.length);
        // Forwarding each callback keeps the indicator in step with swipes as well as with title
        // taps.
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

    /**
     * Receives every String posted on the default bus. Only "switch_order_does_finish" changes the
     * tab, to index 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchToFinishOrder(String msg) {
        if (msg != null) {
            if (msg.equals("switch_order_does_finish")) {
                viewPager.setCurrentItem(3);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

}
