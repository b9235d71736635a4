/*
 * Wires ComplaintDialog's six annotated view fields to the views with matching ids inside a given
 * root view, and clears them again on unbind. Each lookup is required, so a missing id or a view
 * of another type throws at bind time, naming the field. The one-argument constructor searches the
 * window's decor view, so it only finds the views after the layout has been set as content.
 */
package com.hh.ggr.ui.order.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class ComplaintDialog_ViewBinding implements Unbinder {
  private ComplaintDialog target;

  @UiThread
  public ComplaintDialog_ViewBinding(ComplaintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDialog_ViewBinding(ComplaintDialog target, View source) {
    this.target = target;

    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.liEditPhone = Utils.findRequiredViewAsType(source, R.id.li_edit_phone, "field 'liEditPhone'", LinearLayout.class);
    target.gridType = Utils.findRequiredViewAsType(source, R.id.grid_type, "field 'gridType'", RecyclerView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDialog target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds a reference to the dialog.
    this.target = null;

    target.edtPhone = null;
    target.liEditPhone = null;
    target.gridType = null;
    target.tvDescribe = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
