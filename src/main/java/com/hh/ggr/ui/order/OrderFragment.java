/*
 * Shows the order screen as a lazily loaded fragment: a title bar with the back and save controls
 * hidden, and three tab titles kept in step with a ViewPager. initView binds the views and
 * registers this fragment with EventBus. It also registers a broadcast receiver for
 * "action_rim_order" that returns the pager to its first page. The tab navigator and pager adapter
 * are built only in onFirstUserVisible, so until then the pager has no adapter. A
 * "switch_to_get_order" string event jumps to the third page and posts "switch_order_does_finish".
 * onDestroy unregisters both the receiver and EventBus.
 */
package com.hh.ggr.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.order.adapter.OrderViewPagerAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: OrderFragment
 * @Description: 订单页面
 */
public class OrderFragment extends BaseFragmentLazy {
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Root view kept from initView so that initNavigator can look up the indicator itself if the
     * bound field is null.
     */
    private View view;

    /**
     * Host activity, set in onAttach; it stays null until then, which is why setUserVisibleHint
     * checks it.
     */
    private MainActivity activity;
    /**
     * Tab titles; their length gives both the navigator's tab count and the pager's offscreen
     * limit, so three pages.
     */
    private String[] menuArray = {"周边订单", "我发的单", "我接的单"};

    private OrderViewPagerAdapter viewPagerAdapter;

    //兼听回到定单
    private BroadcastReceiver receiver;

    @Override
    protected void initView(View RootView) {
        // Binding must come first, because every following line uses the bound fields.
        ButterKnife.bind(this, RootView);
        view = RootView;
        // Needed for checkToGetOrder to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getContext(), RootView.findViewById(R.id.title));
        backBtn.setVisibility(View.GONE);
        saveTextview.setVisibility(View.GONE);
        titleText.setText("订单");
        //动态广播接收  切回第一页
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Guards against a broadcast arriving after the bound pager field is gone.
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter("action_rim_order");
        // Registered on the host activity, not the fragment, so it keeps receiving until onDestroy
        // removes it.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onFirstUserVisible() {
        initNavigator();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order;
    }

    // 滑动选项
    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array gives zero tabs instead of throwing.
                return menuArray == null ? 0 : menuArray.length;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView =
                        new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(menuArray[index]);
                colorTransitionPagerTitleView.setTextSize(15f);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666)); // 未选中颜色
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FF7E22)); // 选中颜色
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                // Unlike the height and width, the offset and radius are passed as raw values, not
                // converted with dip2px.
                indicator.setYOffset(10);
                indicator.setRoundRadius(10f);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // A single color, so the line keeps the same orange as the selected title on every
                // tab.
                List<String> colorList = new ArrayList<>();
                colorList.add("#FF7E22");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        // Falls back to searching the saved root view when binding left the field null.
        if (magicIndicator == null && view != null) {
            //从父孩子中查找指定Id的控件
            magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        }
        magicIndicator.setNavigator(commonNavigator);
        //vp
        viewPagerAdapter = new OrderViewPagerAdapter(getChildFragmentManager());
        // Limit 3 keeps all three order pages alive instead of recreating them as the user swipes.
        viewPager.setOffscreenPageLimit(menuArray.length);
        viewPager.setAdapter(viewPagerAdapter);
        // Pager events are forwarded to the indicator so the line and title colors follow swipes;
        // taps go the other way through the title click listeners.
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

    // 检测跳到我接的单页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkToGetOrder(String type) {
        // Events are plain strings, so any other string posted on the bus is ignored here.
        if (type != null && type.equals("switch_to_get_order")) {
            // Index 2 is the third tab title in menuArray.
            viewPager.setCurrentItem(2);
            // Posted only after the page change, so subscribers know the switch has been made.
            EventBus.getDefault().post("switch_order_does_finish");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the same activity the receiver was registered on in initView.
        getActivity().unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    //监听FragMent切换显示隐藏
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change to visible, not only the first.
        if (isVisibleToUser && activity != null) {
            activity.setAndroidNativeLightStatusBar(activity, true);
        }
    }


}
