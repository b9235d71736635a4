/*
 * Connects ChargeActivity's annotated fields to views in its layout and sends clicks on four of
 * them to target.doClick. The constructor looks each view up in source, casts it to the field's
 * type and stores it on the target. The four clickable views are also kept in this binder's own
 * fields so unbind can detach their listeners. unbind clears every bound field on the target and
 * those listeners, and it may run only once.
 */
package com.hh.ggr.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View view2131296338;

  private View view2131296657;

  private View view2131296830;

  private View view2131296853;

  /**
   * With no source view given, the lookup searches the window's decor view, so setContentView must
   * already have run.
   */
  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what findRequiredView uses to name the field and method when the
    // id is not in source.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'doClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    view2131296338 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, so two clicks in the same frame reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // title and action_layout need no listener, so findRequiredViewAsType does the lookup and the
    // cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next' and method 'doClick'");
    target.next = Utils.castView(view, R.id.next_btn, "field 'next'", ImageButton.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ali_pay, "field 'ali_pay' and method 'doClick'");
    target.ali_pay = Utils.castView(view, R.id.select_ali_pay, "field 'ali_pay'", CheckBox.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wx_pay, "field 'wx_pay' and method 'doClick'");
    target.wx_pay = Utils.castView(view, R.id.select_wx_pay, "field 'wx_pay'", CheckBox.class);
    view2131296853 = view;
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
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.action_layout = null;
    target.next = null;
    target.ali_pay = null;
    target.wx_pay = null;
    target.charge_money = null;

    // Listeners are removed through the views stored in this binder, because the target's fields
    // were nulled just above.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
