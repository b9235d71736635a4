/*
 * Binds PayselfActivity's seven annotated fields to views in its layout and sends clicks on back
 * and submit to target.doClick. The constructor stores each view it finds on the target. The two
 * clickable views are also kept here so unbind can remove their listeners. unbind then nulls every
 * target field and throws if it is called a second time.
 */
package com.hh.ggr.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class PayselfActivity_ViewBinding implements Unbinder {
  private PayselfActivity target;

  private View view2131296338;

  private View view2131296357;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public PayselfActivity_ViewBinding(PayselfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayselfActivity_ViewBinding(final PayselfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'orderId'", TextView.class);
    target.prepay = Utils.findRequiredViewAsType(source, R.id.prepay_et, "field 'prepay'", EditText.class);
    target.totalmoney = Utils.findRequiredViewAsType(source, R.id.total_et, "field 'totalmoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.btn_submit, "field 'submit'", ImageButton.class);
    view2131296357 = view;
    // Because the listener debounces, two taps on submit within one frame open PayWindow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayselfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.orderId = null;
    target.prepay = null;
    target.totalmoney = null;
    target.submit = null;
    target.title = null;
    target.action = null;

    // Listeners are cleared through the stored views because the target's fields are already null.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
