/*
 * Connects AdvertisingMoneyActivity's annotated fields to views found by id under a source view,
 * and routes clicks on the share button and tv_right to the activity's single onClick. unbind
 * reverses this by nulling every field and detaching both listeners, and it may run only once. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.hh.ggr.ui.mine.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.magicindicator.MagicIndicator;

public class AdvertisingMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is null, unbind throws.
   */
  private AdvertisingMoneyActivity target;

  /**
   * Holds the share button so unbind can detach its click listener.
   */
  private View view2131296453;

  /**
   * Holds the tv_right view so unbind can detach its click listener.
   */
  private View view2131297752;

  @UiThread
  public AdvertisingMoneyActivity_ViewBinding(AdvertisingMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingMoneyActivity_ViewBinding(final AdvertisingMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.tvAdHint = Utils.findRequiredViewAsType(source, R.id.tv_ad_hint, "field 'tvAdHint'", TextView.class);
    target.tvAdvertisingNumber = Utils.findRequiredViewAsType(source, R.id.tv_advertising_number, "field 'tvAdvertisingNumber'", TextView.class);
    target.tvAdvertisingMoney = Utils.findRequiredViewAsType(source, R.id.tv_advertising_money, "field 'tvAdvertisingMoney'", TextView.class);
    target.rlAdvertisingBg = Utils.findRequiredViewAsType(source, R.id.rl_advertising_bg, "field 'rlAdvertisingBg'", RelativeLayout.class);
    target.tvAdTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_ad_today_num, "field 'tvAdTodayNum'", TextView.class);
    target.tvAdTodayBuy = Utils.findRequiredViewAsType(source, R.id.tv_ad_today_buy, "field 'tvAdTodayBuy'", TextView.class);
    target.tvAdTodayAll = Utils.findRequiredViewAsType(source, R.id.tv_ad_today_all, "field 'tvAdTodayAll'", TextView.class);
    target.magicIndicatorAdvertising = Utils.findRequiredViewAsType(source, R.id.magic_indicator_advertising, "field 'magicIndicatorAdvertising'", MagicIndicator.class);
    target.viewPagerAdvertising = Utils.findRequiredViewAsType(source, R.id.view_pager_advertising, "field 'viewPagerAdvertising'", ViewPager.class);
    // The share button is fetched once as a plain View, so the same reference fills the field,
    // receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_share_advertising, "field 'btnShareAdvertising' and method 'onClick'");
    target.btnShareAdvertising = Utils.castView(view, R.id.btn_share_advertising, "field 'btnShareAdvertising'", FrameLayout.class);
    view2131296453 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick, which hands the view
    // to onClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingMoneyActivity target = this.target;
    // Clearing target first makes a second call throw IllegalStateException instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdHint = null;
    target.tvAdvertisingNumber = null;
    target.tvAdvertisingMoney = null;
    target.rlAdvertisingBg = null;
    target.tvAdTodayNum = null;
    target.tvAdTodayBuy = null;
    target.tvAdTodayAll = null;
    target.magicIndicatorAdvertising = null;
    target.viewPagerAdvertising = null;
    target.btnShareAdvertising = null;
    target.titleText = null;
    target.tvRight = null;

    // Removing the listeners drops the views' references to the activity held through the click
    // callbacks.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
  }
}
