/*
 * Shows the user's advertising-coin balance, today's gain and cost, the total gain and an
 * approximate cash value, above a two-tab pager titled from menuArray. initView binds the views,
 * registers with EventBus, sizes the header from the screen width, attaches the presenter and
 * requests the balance. The reply lands in showDataSuccess and is cached in data, and a
 * "refreshAdvertising" string posted on EventBus repeats that request. A tap on tv_right uses the
 * cached data and the user's certification flag to choose between two outcomes. It either opens
 * PutForwardActivity for a result, or shows a toast and, one second later, opens a certification
 * screen.
 */
package com.hh.ggr.ui.mine.advertising;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.advertising.AdvertisingMoneyPresenter;
import com.hh.ggr.ui.mine.activity.CertificateActivity;
import com.hh.ggr.ui.mine.adapter.AdvertisingPageAdapter;
import com.hh.ggr.ui.mine.bean.AdvertisingBean;
import com.hh.ggr.ui.mine.identity.StatusActivity;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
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

/**
         * 广告币
         */

public class AdvertisingMoneyActivity extends BaseActivity<AdvertisingMoneyPresenter, BaseBean> implements View.OnClickListener {

    @BindView(R.id.tv_ad_hint)
    TextView tvAdHint;
    @BindView(R.id.tv_advertising_number)
    TextView tvAdvertisingNumber;
    @BindView(R.id.tv_advertising_money)
    TextView tvAdvertisingMoney;
    @BindView(R.id.rl_advertising_bg)
    RelativeLayout rlAdvertisingBg;
    @BindView(R.id.tv_ad_today_num)
    TextView tvAdTodayNum;
    @BindView(R.id.tv_ad_today_buy)
    TextView tvAdTodayBuy;
    @BindView(R.id.tv_ad_today_all)
    TextView tvAdTodayAll;
    @BindView(R.id.magic_indicator_advertising)
    MagicIndicator magicIndicatorAdvertising;
    @BindView(R.id.view_pager_advertising)
    ViewPager viewPagerAdvertising;
    @BindView(R.id.btn_share_advertising)
    FrameLayout btnShareAdvertising;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private AdvertisingPageAdapter pageAdapter;
    private int mScreenWidth;
    /**
     * Tab titles. Its length sets both the navigator's item count and the pager's off-screen
     * limit.
     */
    private String[] menuArray = new String[]{"广告币明细", "提现明细"};
    /**
     * Request code passed to startActivityForResult whenever PutForwardActivity is opened.
     */
    private final int REQUEST_PUT_FORWORD = 1;
    /**
     * Last balance from showDataSuccess. It stays null until the first reply, and until then a tap
     * on tv_right does nothing.
     */
    private AdvertisingBean data;
    private MyApplication app;
    /**
     * Runs the delayed jump to certification. Pending callbacks are cleared before each new post
     * and again in onDestroy, so no jump fires after the screen closes.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising_money;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Without this registration refreshAdvertising would never receive events.
        EventBus.getDefault().register(this);
        TitleBarColorUtils.setStatusColor(this, R.drawable.bg_advertising_state);

        mScreenWidth = ScreenUtil.getResolution(this)[0];
        // The header keeps a 600:375 width-to-height ratio: on a 1080 px wide screen it is 1080 *
        // 375 / 600 = 675 px, and integer division drops any fraction.
        rlAdvertisingBg.getLayoutParams().height = mScreenWidth * 375 / 600;
        app = MyApplication.getInstance();
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        titleText.setText("我的广告币");
        // Balance request; the reply arrives in showDataSuccess, or the failure in showDataError.
        mPresenter.getAdvertising();
        initNavigator();

    }


    @Override
    protected void onDestroy() {
        // Pairs with the register in initView, so a closed screen no longer reloads.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, not only once in initView, so the status bar setting is set
        // again each time this screen returns to the foreground.
        setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Base handling runs first. A null payload leaves the labels and data unchanged.
        if (datas.getData() != null) {
            // The payload is cast to AdvertisingBean, and each missing value falls back to "0".
            // The cash line is wrapped as 约X元: a coinRound of 12.5 shows 约12.5元, and a missing one
            // shows 约0元.
            data = (AdvertisingBean) datas.getData();
            tvAdvertisingNumber.setText(data.getCoin() != null ? data.getCoin() : "0");
            tvAdTodayNum.setText(data.getTodayGain() != null ? data.getTodayGain() : "0");
            tvAdTodayBuy.setText(data.getTodayCost() != null ? data.getTodayCost() : "0");
            tvAdTodayAll.setText(data.getTotalGain() != null ? data.getTotalGain() : "0");
            tvAdvertisingMoney.setText(data.getCoinRound() != null ? "约" + data.getCoinRound() + "元" : "约0元");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdvertising(String msg) {
        // Only the exact string refreshAdvertising triggers a reload, and other String events are
        // ignored. ThreadMode.MAIN delivers it on the UI thread, where the presenter call is made.
        if (msg != null && msg.equals("refreshAdvertising")) {
            mPresenter.getAdvertising();
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
    }

    @Override
    @OnClick({R.id.tv_right, R.id.btn_share_advertising})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Nothing happens without a user bean or before the balance has loaded into data.
                if (app.getUserBean() != null) {
                    if (data != null) {
                        // A withdrawCount of 0 skips the certification check and opens the
                        // withdrawal screen directly. Any other count requires certification equal
                        // to "1".
                        if (data.getWithdrawCount() != 0) {

                            if (app.getUserBean().getCertification().equals("1")) {

                                // The cached balance bean travels as the advertising_data extra,
                                // and REQUEST_PUT_FORWORD marks the result as coming from this
                                // screen.
                                Intent intent = new Intent(this, PutForwardActivity.class);
                                intent.putExtra("advertising_data", data != null ? data : new AdvertisingBean());

                                startActivityForResult(intent, REQUEST_PUT_FORWORD);
                            } else {
                                ToastShow.show(getApplicationContext(), "提现功能在实名认证完成后开放");
                                // Clearing first means repeated taps within the second leave only
                                // one pending jump.
                                handler.removeCallbacksAndMessages(null);
                                // After 1000 ms the flag is read again: "0" opens
                                // CertificateActivity, and any other value that is not "1" opens
                                // StatusActivity.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //进入验证页面
                                        /**
                                         * 0表示未认证
                                         * 1表示已认证
                                         */
                                        if (app.getUserBean().getCertification().equals("0")) {
                                            //进入认证页面
                                            Intent intent = new Intent(AdvertisingMoneyActivity.this, CertificateActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(AdvertisingMoneyActivity.this, StatusActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }, 1000);


                            }
                        } else {
                            Intent intent = new Intent(this, PutForwardActivity.class);
                            intent.putExtra("advertising_data", data != null ? data : new AdvertisingBean());

                            startActivityForResult(intent, REQUEST_PUT_FORWORD);
                        }
                    }

                }

                break;
        }
    }

    /**
     * Builds the tab strip and links it to the pager in both directions. A title click sets the
     * pager item, and the pager's scroll, select and state callbacks are forwarded to the
     * indicator so the underline and title colours follow swipes.
     */
    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menuArray == null ? 0 : menuArray.length;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // index comes from the navigator and stays below getCount, so menuArray[index] is
                // in range.
                colorTransitionPagerTitleView.setText(menuArray[index]);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FF7E22));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPagerAdvertising.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is a fixed 20 dp by 2 dp line in a single colour, offset and
                // rounded by the raw values below.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setYOffset(25);//设置Y轴偏移量
                indicator.setRoundRadius(10f);//设置边角弧度
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置颜色集合
                List<String> colorList = new ArrayList<>();
                colorList.add("#FF7E22");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        magicIndicatorAdvertising.setNavigator(commonNavigator);

        pageAdapter = new AdvertisingPageAdapter(getSupportFragmentManager());
        // An off-screen limit equal to the tab count keeps both pages alive, so switching tabs
        // does not rebuild them.
        viewPagerAdvertising.setOffscreenPageLimit(menuArray.length);
        viewPagerAdvertising.setAdapter(pageAdapter);
        viewPagerAdvertising.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicatorAdvertising.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicatorAdvertising.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicatorAdvertising.onPageScrollStateChanged(state);
            }
        });
    }

}
