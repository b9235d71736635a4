/*
 * Assigns the title text, the two image views and the submit button of EditCompanyInfo2Activity,
 * searching its window. This binding sets no listeners. unbind nulls all four fields and refuses a
 * second call.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of EditCompanyInfo2Activity to its fields; unbind clears them again.
 */
public class EditCompanyInfo2Activity_ViewBinding implements Unbinder {
  private EditCompanyInfo2Activity target;

  @UiThread
  public EditCompanyInfo2Activity_ViewBinding(EditCompanyInfo2Activity target) {
    // Searches from the decor view, so the ids can be anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyInfo2Activity_ViewBinding(EditCompanyInfo2Activity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Typed as ImageView despite the btn prefix; a layout view of another type makes this lookup
    // throw at bind time.
    target.btnBusiness = Utils.findRequiredViewAsType(source, R.id.btn_business, "field 'btnBusiness'", ImageView.class);
    target.btnIdCard = Utils.findRequiredViewAsType(source, R.id.btn_id_card, "field 'btnIdCard'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyInfo2Activity target = this.target;
    // A second unbind throws IllegalStateException, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.btnBusiness = null;
    target.btnIdCard = null;
    target.btnSubmit = null;
  }
}
