/*
 * Connects ChargeActivity's five bound fields to views found under a source view. Taps on the next
 * button and the Alipay and WeChat boxes go to the activity's doClick. Those three views are kept
 * here so unbind can remove their listeners. unbind clears the activity's fields and these
 * references, and throws if it is called again.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  /**
   * The three view fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131297055;

  private View view2131297446;

  private View view2131297453;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next' and method 'doClick'");
    target.next = Utils.castView(view, R.id.next_btn, "field 'next'", Button.class);
    view2131297055 = view;
    // The debouncing listener ignores further taps until its posted re-enable runs, so a double
    // tap on next sends one order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ali_pay, "field 'aliPay' and method 'doClick'");
    target.aliPay = Utils.castView(view, R.id.select_ali_pay, "field 'aliPay'", CheckBox.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wx_pay, "field 'wxPay' and method 'doClick'");
    target.wxPay = Utils.castView(view, R.id.select_wx_pay, "field 'wxPay'", CheckBox.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.charge_money = Utils.findRequiredViewAsType(source, R.id.charge_money, "field 'charge_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.next = null;
    target.aliPay = null;
    target.wxPay = null;
    target.charge_money = null;

    // Removing the listeners drops their references to the activity.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
  }
}
