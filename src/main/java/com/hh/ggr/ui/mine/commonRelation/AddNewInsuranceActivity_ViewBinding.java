/*
 * Looks up each required view of AddNewInsuranceActivity by id and stores it in the activity's
 * field. On unbind it nulls the same fields, so the activity stops holding them. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity has set its
 * content view.
 */
package com.hh.ggr.ui.mine.commonRelation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of AddNewInsuranceActivity to its fields; unbind clears them again.
 */
public class AddNewInsuranceActivity_ViewBinding implements Unbinder {
  private AddNewInsuranceActivity target;

  @UiThread
  public AddNewInsuranceActivity_ViewBinding(AddNewInsuranceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewInsuranceActivity_ViewBinding(AddNewInsuranceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'edtUserPhone'", EditText.class);
    target.edtUserID = Utils.findRequiredViewAsType(source, R.id.edt_user_ID, "field 'edtUserID'", EditText.class);
    // btnSubmit is bound as a TextView, so the layout's btn_submit must be a TextView or a
    // subclass of it.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.imgUserID = Utils.findRequiredViewAsType(source, R.id.img_user_ID, "field 'imgUserID'", ImageView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewInsuranceActivity target = this.target;
    // A second unbind throws instead of passing quietly, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a newly bound field needs a matching
    // line in both places.
    target.titleText = null;
    target.edtUserName = null;
    target.edtUserPhone = null;
    target.edtUserID = null;
    target.btnSubmit = null;
    target.imgUserID = null;
    target.imgPhone = null;
    target.saveTextview = null;
  }
}
