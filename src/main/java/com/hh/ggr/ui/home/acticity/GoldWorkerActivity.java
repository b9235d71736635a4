/*
 * Shows an online-worker ranking screen: a header sized from the screen width, a tab strip built
 * from menuArray, and a ViewPager whose pages come from GoldViewPagerAdapter. initView binds the
 * views, sizes the header and then calls initNavigator, which needs the bound indicator and pager.
 * Tab taps set the pager's current item, and the pager's callbacks are forwarded to the indicator
 * so both stay in step. The rules link opens the shared introduction screen with type 2.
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
import com.hh.ggr.ui.home.adapter.GoldViewPagerAdapter;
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
 * 功能:在线师傅排行榜
 */
public class GoldWorkerActivity extends BaseActivity {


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
     * Read once in initView to size the header.
     */
    private int mScreenWidth;

    private GoldViewPagerAdapter adapter;

    /**
     * Its length drives the tab count and the offscreen page limit. The pager adapter is created
     * without it, so the adapter's page count is separate.
     */
    private String[] menuArray = {"木工"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_worker;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the status bar setting is restored whenever the screen returns
        // to the front.
        setAndroidNativeLightStatusBar(this,false);
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the code below reads the annotated view fields.
        ButterKnife.bind(this);

        StatusBarUtil.setPaddingSmart(getApplicationContext(), findViewById(R.id.title));
        tvTitle.setText("在线师傅");
        tvRight.setText("排行规则");
        mScreenWidth = ScreenUtil.getResolution(this)[0];
        // Keeps the header at a 155:375 ratio of the screen width. Multiplying before dividing
        // avoids integer truncation: for 1080 px, 1080 * 155 = 167400, and 167400 / 375 = 446,
        // whereas 155 / 375 alone would be 0.
        flGoldTitle.getLayoutParams().height = mScreenWidth * 155 /375 ;
        initNavigator();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoldWorkerActivity.this, BusinessCardIntroductionActivity.class);
                // Type 2 is what this screen passes, while GoldCompanyActivity passes 3 to the
                // same activity.
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array by reporting zero titles.
                return menuArray == null ? 0 : menuArray.length;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // index stays below getCount(), so this array access is in range.
                colorTransitionPagerTitleView.setText(menuArray[index]);
                colorTransitionPagerTitleView.setTextSize(13);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FF7E22));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the pager is moved here; the page-change listener below then
                        // updates the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Line height and width are given in dp and converted, but the Y offset and round
                // radius are raw pixels.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setYOffset(10);
                indicator.setRoundRadius(10);
                // In exact mode the line width set above is used regardless of how wide the title
                // text is.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                List<String> colorList = new ArrayList<>();
                colorList.add("#FF7E22");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        adapter = new GoldViewPagerAdapter(getSupportFragmentManager());
        // A limit equal to the number of tabs keeps every page alive across tab switches.
        viewPager.setOffscreenPageLimit(menuArray.length);
        viewPager.setAdapter(adapter);
        // Swipes on the pager reach the indicator only through these three forwarded callbacks.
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
