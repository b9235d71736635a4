/*
 * Binds the same four ids as the order-pay dialog's binding, in another order, to the dialog's
 * fields. It attaches no click handlers, and unbind nulls the fields and refuses a second call.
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
 * Binds the views of ChoosePayWayDialog to its fields; unbind clears them again.
 */
public class ChoosePayWayDialog_ViewBinding implements Unbinder {
  private ChoosePayWayDialog target;

  @UiThread
  public ChoosePayWayDialog_ViewBinding(ChoosePayWayDialog target) {
    // The decor view serves as root, so the dialog's content must already be set or a required
    // lookup throws, naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePayWayDialog_ViewBinding(ChoosePayWayDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.pay_recycler, "field 'payRecycler'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePayWayDialog target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.payRecycler = null;
    target.btnSubmit = null;
    target.tvMoney = null;
  }
}
