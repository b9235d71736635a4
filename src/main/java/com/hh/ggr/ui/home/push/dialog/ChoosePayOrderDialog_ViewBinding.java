/*
 * Finds the pay dialog's recycler, submit text, close button and money text and stores them in the
 * dialog's fields; unbind nulls them. No click listeners are set here, so the dialog must attach
 * its own to btnSubmit and btnClose.
 */
package com.hh.ggr.ui.home.push.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of ChoosePayOrderDialog to its fields; unbind clears them again.
 */
public class ChoosePayOrderDialog_ViewBinding implements Unbinder {
  private ChoosePayOrderDialog target;

  @UiThread
  public ChoosePayOrderDialog_ViewBinding(ChoosePayOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayOrderDialog_ViewBinding(ChoosePayOrderDialog target, View source) {
    this.target = target;

    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.pay_recycler, "field 'payRecycler'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayOrderDialog target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecycler = null;
    target.btnSubmit = null;
    target.btnClose = null;
    target.tvMoney = null;
  }
}
