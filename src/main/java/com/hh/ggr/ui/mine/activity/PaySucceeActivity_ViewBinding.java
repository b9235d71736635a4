/*
 * Copies four views from a PaySucceeActivity layout into the activity's fields, and unbind nulls
 * them again. No listeners are attached here, because the activity sets its own in initView. As a
 * result, unbind only has to clear fields.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class PaySucceeActivity_ViewBinding implements Unbinder {
  private PaySucceeActivity target;

  @UiThread
  public PaySucceeActivity_ViewBinding(PaySucceeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucceeActivity_ViewBinding(PaySucceeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnBackMain = Utils.findRequiredViewAsType(source, R.id.btn_back_main, "field 'btnBackMain'", TextView.class);
    target.btnInsuranceList = Utils.findRequiredViewAsType(source, R.id.btn_insurance_list, "field 'btnInsuranceList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucceeActivity target = this.target;
    // target is nulled after this check, so calling unbind twice throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleText = null;
    target.btnBackMain = null;
    target.btnInsuranceList = null;
  }
}
