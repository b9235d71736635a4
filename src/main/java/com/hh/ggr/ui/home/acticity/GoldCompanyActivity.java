/*
 * Shows a company category screen: a title bar with a rules link, a tab strip built from
 * menuArray, and a ViewPager of pages supplied by GoldComViewPagerAdapter. initView binds the
 * views first and then calls initNavigator, which uses the bound magicIndicator and viewPager. The
 * tabs and the pager stay in step both ways: tapping a title sets the pager's current item, and
 * the pager's scroll and selection callbacks are forwarded to the indicator.
 */
package com.hh.ggr.ui.home.acticity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.ui.home.adapter.GoldComViewPagerAdapter;
import com.hh.ggr.ui.mine.activity.BusinessCardIntroductionActivity;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.StatusBarUtil;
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

/**
 * 功能:企业分类
 */
public class GoldCompanyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fl_gold_title)
    FrameLayout flGoldTitle;

    /**
     * Filled in initView and not read anywhere else in this class.
     */
    private int mScreenWidth;

    private GoldComViewPagerAdapter adapter;

    /**
     * The number of entries here sets both the tab count and the pager's offscreen limit. The
     * pager adapter is built without this array, so its page count is not tied to this length.
     */
    private String[] menuArray = {"木工"};
    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_company;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is touched, since those fields are null until then.
        ButterKnife.bind(this);

        StatusBarUtil.setPaddingSmart(getApplicationContext(), findViewById(R.id.title));
        tvTitle.setText("企业分类");
        tvRight.setText("排行规则");
        mScreenWidth = ScreenUtil.getResolution(this)[0];
        initNavigator();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoldCompanyActivity.this, BusinessCardIntroductionActivity.class);
                // The rules screen receives type 3 here, while GoldWorkerActivity opens the same
                // screen with type 2.
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Applied in onStart rather than once in initView, so the status bar setting is reapplied
        // each time the screen comes back to the front.
        setAndroidNativeLightStatusBar(this,false);
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With a null array the navigator shows no titles rather than failing.
                return menuArray == null ? 0 : menuArray.length;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so it always falls inside menuArray.
                colorTransitionPagerTitleView.setText(menuArray[index]);
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FF7E22));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager; the indicator follows through the page-change
                        // listener added at the end of initNavigator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Height and width are converted from dp (2 dp and 20 dp), while the Y offset and
                // corner radius are passed as raw pixel values.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setYOffset(10);
                indicator.setRoundRadius(10);
                // MODE_EXACTLY makes the line use the fixed width set above instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                List<String> colorList = new ArrayList<>();
                colorList.add("#FF7E22");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        adapter = new GoldComViewPagerAdapter(getSupportFragmentManager());
        // With a limit equal to the tab count, no page is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(menuArray.length);
        viewPager.setAdapter(adapter);
        // Without this forwarding, the indicator would not move when the user swipes the pager
        // directly.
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
