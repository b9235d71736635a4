/*
 * Binds WalletActivity's header, balance and total labels, list and three clickable views to its
 * fields, and sends every tap on the right header text and the two money buttons to the activity's
 * own doClick method. The three clicked views are also kept in private fields because unbind needs
 * them after it has nulled the activity's fields. Bind after the layout is set: each lookup is
 * required, and a missing or wrongly typed view throws IllegalStateException.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of WalletActivity to its fields and routes its clicks; unbind clears them again.
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View tvRightView;

  private View btnGetMoneyView;

  private View btnPutMoneyView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view covers the whole window, so ids are found anywhere in the content view that
    // was set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'doClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Inside this listener, doClick is the DebouncingOnClickListener hook, while target.doClick is
    // the activity's handler reached through the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.tvAdYesterdayNum = Utils.findRequiredViewAsType(source, R.id.tv_ad_yesterday_num, "field 'tvAdYesterdayNum'", TextView.class);
    // btnGetMoney and btnPutMoney share one handler, so the tapped view passed as p0 is the only
    // thing that tells them apart there.
    view = Utils.findRequiredView(source, R.id.btn_get_money, "field 'btnGetMoney' and method 'doClick'");
    target.btnGetMoney = Utils.castView(view, R.id.btn_get_money, "field 'btnGetMoney'", Button.class);
    btnGetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_put_money, "field 'btnPutMoney' and method 'doClick'");
    target.btnPutMoney = Utils.castView(view, R.id.btn_put_money, "field 'btnPutMoney'", Button.class);
    btnPutMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlBalanceBg = Utils.findRequiredViewAsType(source, R.id.rl_balance_bg, "field 'rlBalanceBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above rather than clear the
    // fields twice.
    this.target = null;

    target.title = null;
    target.tvRight = null;
    target.tvBalance = null;
    target.tvMoneyTotal = null;
    target.tvAdYesterdayNum = null;
    target.btnGetMoney = null;
    target.btnPutMoney = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.rlBalanceBg = null;

    // Listeners are detached through the views saved at bind time, since the activity's fields are
    // already null at this point.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnGetMoneyView.setOnClickListener(null);
    btnGetMoneyView = null;
    btnPutMoneyView.setOnClickListener(null);
    btnPutMoneyView = null;
  }
}
