/*
 * Finds the wallet screen's views by id under a root view, assigns them to the activity's fields
 * and forwards clicks on six of them to doClick. The six clickable views are kept in fields so
 * that unbind can remove their listeners after nulling every bound field. unbind can run only
 * once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View backBtnView;
  private View takeMoneyView;
  private View chargeMoneyView;
  private View tradeView;
  private View changePaypassView;
  private View bindAlipayView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The default root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the type check are done in two steps because the plain View is also needed,
    // both to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'doClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    backBtnView = view;
    // All six listeners call the same doClick, which tells the sources apart by comparing the view
    // with its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not kept here, since
    // unbind only has to null their fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    target.myMoneyView = Utils.findRequiredViewAsType(source, R.id.my_money_view, "field 'myMoneyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_money, "field 'take_money' and method 'doClick'");
    target.take_money = Utils.castView(view, R.id.take_money, "field 'take_money'", RelativeLayout.class);
    takeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money, "field 'charge_money' and method 'doClick'");
    target.charge_money = Utils.castView(view, R.id.charge_money, "field 'charge_money'", RelativeLayout.class);
    chargeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade, "field 'trade' and method 'doClick'");
    target.trade = Utils.castView(view, R.id.trade, "field 'trade'", RelativeLayout.class);
    tradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_paypass, "field 'change_paypass' and method 'doClick'");
    target.change_paypass = Utils.castView(view, R.id.change_paypass, "field 'change_paypass'", RelativeLayout.class);
    changePaypassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_alipay, "field 'bind_alipay' and method 'doClick'");
    target.bind_alipay = Utils.castView(view, R.id.bind_alipay, "field 'bind_alipay'", RelativeLayout.class);
    bindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.ali_num_text = Utils.findRequiredViewAsType(source, R.id.ali_num_text, "field 'ali_num_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Throws on a second call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.action = null;
    target.myMoneyView = null;
    target.take_money = null;
    target.charge_money = null;
    target.trade = null;
    target.change_paypass = null;
    target.bind_alipay = null;
    target.ali_num_text = null;

    // Each stored clickable view loses its listener, then its reference is dropped.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    takeMoneyView.setOnClickListener(null);
    takeMoneyView = null;
    chargeMoneyView.setOnClickListener(null);
    chargeMoneyView = null;
    tradeView.setOnClickListener(null);
    tradeView = null;
    changePaypassView.setOnClickListener(null);
    changePaypassView = null;
    bindAlipayView.setOnClickListener(null);
    bindAlipayView = null;
  }
}
