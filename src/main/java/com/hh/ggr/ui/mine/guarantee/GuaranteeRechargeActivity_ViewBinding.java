/*
 * Looks up the title, amount field and submit button of GuaranteeRechargeActivity by id in the
 * given root view and assigns them to its fields. It throws if a view is missing or of the wrong
 * type. The one-argument form uses the window's decor view, so the content view must already be
 * set. No click listeners are set here, because the activity attaches its own in initView. unbind
 * clears the fields and throws if called twice.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class GuaranteeRechargeActivity_ViewBinding implements Unbinder {
  private GuaranteeRechargeActivity target;

  @UiThread
  public GuaranteeRechargeActivity_ViewBinding(GuaranteeRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeRechargeActivity_ViewBinding(GuaranteeRechargeActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.editMoneyNumber = Utils.findRequiredViewAsType(source, R.id.edit_money_number, "field 'editMoneyNumber'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeRechargeActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editMoneyNumber = null;
    target.submitBtn = null;
  }
}
