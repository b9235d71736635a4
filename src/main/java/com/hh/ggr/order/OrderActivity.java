/*
 * Shows the user's orders as three swipeable pages with a tab strip above them. initFragments must
 * run before initView, because the pager adapter is built from fragmentList. The tab strip is a
 * CommonNavigator whose titles and underline indicator come from an anonymous adapter.
 * ViewPagerHelper keeps the strip and the pager in step in both directions: swiping moves the
 * indicator, and tapping a title moves the pager.
 */
package com.hh.ggr.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.BaseActivity;
import com.hh.ggr.R;
import com.hh.ggr.adapter.TabViewpagerAdapter;
import com.hh.ggr.fragment.MyReceiveMainFragment;
import com.hh.ggr.fragment.MyrecentFragment;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.TitleBarColorUtils;

import com.hh.ggr.view.magicindicator.MagicIndicator;
import com.hh.ggr.view.magicindicator.ViewPagerHelper;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.indicator1)
    MagicIndicator mainIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.title_text)
    TextView title;
    private TabViewpagerAdapter viewpagerAdapter;
    /**
     * Tab titles and fragmentList are paired by index, so both must keep the same length; getCount
     * uses the titles' length.
     */
    private final String[] MAIN_TAB_TITLES = {"最近订单", "我发的单", "我接的单"};
    /**
     * Slot 0 holds the recent-orders page, and slots 1 and 2 hold the same fragment class with
     * different labels.
     */
    private Fragment[] fragmentList = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        initFragments();
        initView();
    }

    private void initFragments() {
        fragmentList[0] = new MyrecentFragment();
        // newInstance receives the tab's label, which distinguishes the posted-orders page from
        // the accepted-orders page.
        fragmentList[1] = MyReceiveMainFragment.newInstance("我发的单");
        fragmentList[2] = MyReceiveMainFragment.newInstance("我接的单");
    }

    private void initView() {
        title.setText("我的订单");
        action.setVisibility(View.GONE);
        //内容
        viewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 1 keeps one page on each side alive; with three pages, sitting on the middle
        // one keeps all of them created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(viewpagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return MAIN_TAB_TITLES.length;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title fades from black to orange as the pager scrolls toward its page, and
                // back as it leaves.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.rgb(0, 0, 0));
                titleView.setSelectedColor(Color.rgb(0xFF, 0xA5, 0x00));
                titleView.setText(MAIN_TAB_TITLES[index]);
                titleView.setTextSize(14);
                // Only the top gets padding, 8dp converted to pixels, which pushes the text down
                // toward the indicator line.
                titleView.setPadding(0, ScreenUtil.dip2px(OrderActivity.this, 8), 0, 0);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's listener jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode, the orange underline is as wide as the selected title's
                // text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.rgb(0xFF, 0xA5, 0x00));
                // Line height and corner radius are both 2dp converted to pixels, so the line has
                // fully rounded ends.
                indicator.setLineHeight(ScreenUtil.dip2px(OrderActivity.this, 2));
                indicator.setRoundRadius(ScreenUtil.dip2px(OrderActivity.this, 2));
                return indicator;
            }
        });
        mainIndicator.setNavigator(commonNavigator);
        // This call must follow setNavigator so the pager's scroll callbacks reach a navigator
        // that already exists.
        ViewPagerHelper.bind(mainIndicator, viewPager);
    }


    /**
     * Only the back button is wired here; it finishes the activity without any confirmation.
     */
    @OnClick({R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
