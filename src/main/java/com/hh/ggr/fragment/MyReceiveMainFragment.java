/*
 * Hosts four order pages under a tab strip of the titles in SUB_TAB_TITLES. newInstance stores a
 * mode string under ARG. onCreateView reads it, fills fragments with four MyReceiveSubFragment
 * pages for that mode, and then hands off to BaseFragment. initView passes the same fragments
 * array to the pager adapter and builds the tab navigator, whose title clicks set the pager page,
 * so the array has to be filled before initView runs. Tab index i, page i and title
 * SUB_TAB_TITLES[i] match.
 */
package com.hh.ggr.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.adapter.TabViewpagerAdapter;
import com.hh.ggr.util.ScreenUtil;

import com.hh.ggr.view.magicindicator.MagicIndicator;
import com.hh.ggr.view.magicindicator.ViewPagerHelper;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyReceiveMainFragment extends BaseFragment {
    @BindView(R.id.sub_indicator)
    MagicIndicator subIndicator;
    @BindView(R.id.sub_viewpager)
    ViewPager subViewpager;
    /**
     * Order and count must match fragments and the loops in onCreateView: four titles for four
     * pages.
     */
    private final String[] SUB_TAB_TITLES = new String[]{"全部", "进行中", "已完成", "投诉"};
    private DhApplication app;
    private TabViewpagerAdapter viewpagerAdapter;
    /**
     * Filled in onCreateView; the slots are empty until then.
     */
    private Fragment[] fragments = new Fragment[4];

    public static Fragment newInstance(String arg) {
        MyReceiveMainFragment fragment = new MyReceiveMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG", arg);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        app = DhApplication.getApp();
        viewpagerAdapter = new TabViewpagerAdapter(getChildFragmentManager(), fragments);
        // ViewPager raises a limit below 1 to 1, so one page on each side of the current one is
        // still kept.
        subViewpager.setOffscreenPageLimit(0);
        subViewpager.setAdapter(viewpagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the titles, four here.
                return SUB_TAB_TITLES.length;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.rgb(0, 0, 0));
                // The selected title turns orange, Color.rgb(255, 165, 0), the same color as the
                // indicator line; the others stay black.
                simplePagerTitleView.setSelectedColor(Color.rgb(255, 165, 0));
                simplePagerTitleView.setText(SUB_TAB_TITLES[index]);
                simplePagerTitleView.setTextSize(14);
                // Only a top padding, 8dp converted to pixels for this screen.
                simplePagerTitleView.setPadding(0, ScreenUtil.dip2px(MyReceiveMainFragment.this.getActivity(), 8), 0, 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.rgb(255, 165, 0));
                // A 2dp high line with 2dp rounded corners, both converted to pixels.
                indicator.setLineHeight(ScreenUtil.dip2px(MyReceiveMainFragment.this.getActivity(), 2));
                indicator.setRoundRadius(ScreenUtil.dip2px(MyReceiveMainFragment.this.getActivity(), 2));
                return indicator;
            }
        });
        subIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(subIndicator, subViewpager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the ARG string that newInstance stores. ARG equal to 我发的单 gives pages in that
        // mode; any other value gives 我接的单 pages. Page i gets its index as a string, so page 2
        // gets 2.
        if (getArguments().getString("ARG").equals("我发的单")) {
            for (int i = 0; i < 4; i++) {
                fragments[i] = MyReceiveSubFragment.newInstance(String.valueOf(i), "我发的单");
            }
        } else {
            for (int i = 0; i < 4; i++) {
                fragments[i] = MyReceiveSubFragment.newInstance(String.valueOf(i), "我接的单");
            }
        }

        // The fragments array is filled before BaseFragment builds the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myorders;
    }
}
