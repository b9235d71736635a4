/*
 * Hosts the discovery screen: three title tabs above a pager, plus a city label the user can
 * change. City changes arrive from three sources: a LocationCityEvent on the EventBus, the result
 * of SelectCityActivity, and a "loginSuccess" string event. Each is rebroadcast as a
 * SelectCityEvent to other subscribers, and only the picker result is also saved to preferences as
 * province. The fragment registers with EventBus in initView and unregisters in onDestroy. A
 * presenter result carrying CheckIsPushDiscoveryBean decides whether the user may open
 * ConsultPushActivity or is told the daily limit is reached.
 */
package com.hh.ggr.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragment;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.presenter.discovery.DiscoveryFragmentPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.discovery.activity.ConsultPushActivity;
import com.hh.ggr.ui.discovery.adapter.FindViewPagerAdapter;
import com.hh.ggr.ui.discovery.bean.CheckIsPushDiscoveryBean;
import com.hh.ggr.ui.discovery.bean.LocationCityEvent;
import com.hh.ggr.ui.discovery.bean.SelectCityEvent;
import com.hh.ggr.ui.home.SelectCityActivity;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.NotScrollViewPager;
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

public class DiscoveryFragment extends BaseFragment<DiscoveryFragmentPresenter, BaseBean> {

    @BindView(R.id.magic_indicator_find)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.view_pager_find)
    NotScrollViewPager viewPager;

    private FindViewPagerAdapter viewPagerAdapter;
    /**
     * Tab titles; the array length also sets the tab count and the pager's offscreen limit, and
     * title index i selects pager page i.
     */
    private String[] menuArray = new String[]{"圈子", "资讯", "公司"};

    /**
     * Current city shown in tvUserCity and sent to SelectCityActivity as currentCity.
     */
    private String province;

    private MainActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity; the reference is
        // used by setUserVisibleHint.
        activity = (MainActivity) getActivity();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        StatusBarUtil.setPaddingSmart(getContext(), RootView.findViewById(R.id.view_top));

        // Registered here and unregistered only in onDestroy, so events keep arriving while the
        // view is off screen.
        EventBus.getDefault().register(this);

        initNavigator();

        // Falls back to the placeholder text when no province has been saved yet.
        province = SharedPreferencesUtil.getString(getActivity(), "province", null) != null ? SharedPreferencesUtil.getString(getActivity(), "province", null) : "定位中...";

        tvUserCity.setText(province);

        // The presenter is attached only after the views are bound and the city label is set.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCity(LocationCityEvent event) {
        if (event != null) {
            tvUserCity.setText(event.city);
            province = event.city;
            EventBus.getDefault().post(new SelectCityEvent(event.city));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(String msg) {
        if (msg != null && msg.equals("loginSuccess")) {
            EventBus.getDefault().post(new SelectCityEvent(SharedPreferencesUtil.getString(getActivity(), "province", null)));
        }
    }

    private void initNavigator() {
        if (magicIndicator != null) {
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            // Adjust mode spreads the three titles evenly across the indicator width.
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return menuArray == null ? 0 : menuArray.length;
                }

                @Override
                public IPagerTitleView getItemView(Context context, final int index) {
                    ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                    colorTransitionPagerTitleView.setText(menuArray[index]);
                    colorTransitionPagerTitleView.setTextSize(15);
                    colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_666666));
                    colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FF7E22));
                    colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping title i jumps the pager to page i, so titles and pages must
                            // share the same order.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return colorTransitionPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 15));
                    indicator.setYOffset(20);
                    indicator.setRoundRadius(10);
                    // Exact mode draws the line at the fixed 15 dp width set above rather than at
                    // the title's width; one colour is used for every tab.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                    List<String> colorList = new ArrayList<>();
                    colorList.add("#FF7E22");
                    indicator.setColorList(colorList);
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);

            viewPagerAdapter = new FindViewPagerAdapter(getChildFragmentManager());
            // A limit equal to the tab count keeps all three pages alive when switching between
            // them.
            viewPager.setOffscreenPageLimit(menuArray.length);
            viewPager.setAdapter(viewPagerAdapter);
            // Forwarding scroll and selection keeps the indicator in step with the pager,
            // including page changes made by title taps.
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

    @OnClick({R.id.tv_user_city})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_city:
                Intent intent = new Intent(getActivity(), SelectCityActivity.class);
                intent.putExtra("currentCity", province);
                intent.putExtra("type", 1);
                // CHOOSE_CITY is matched in onActivityResult. type 1 is passed on to the city screen.
                startActivityForResult(intent, CoderManager.CHOOSE_CITY);
                break;
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        if (datas.getData() != null) {
            CheckIsPushDiscoveryBean bean = (CheckIsPushDiscoveryBean) datas.getData();
            // A count above zero shows only the one-post-a-day notice; zero opens the post screen
            // with type 0.
            if (bean.getCount() > 0) {
                ToastShow.show(getActivity(), "一天只能发一篇资讯哦~");
            } else {
                Intent intent = new Intent(getActivity(), ConsultPushActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is skipped and the result code is not checked. Unlike the event paths, the
        // chosen city is saved under province before being shown and broadcast.
        if (data != null && requestCode == CoderManager.CHOOSE_CITY) {
            province = data.getStringExtra("city");
            SharedPreferencesUtil.put(getActivity(), "province", province);
            tvUserCity.setText(province);
            EventBus.getDefault().post(new SelectCityEvent(province));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once attached, switching the host's status bar style whenever this page
        // becomes visible.
        if (isVisibleToUser && activity != null) {
            activity.setAndroidNativeLightStatusBar(activity, true);
        }
    }
}
