/*
 * Looks up each of the edit form's bound views by id in a root view and assigns it to the
 * activity's matching field. Unbind detaches from the activity and nulls every one of those
 * fields. Typed lookups cast to EditText, TextView, LinearLayout or Button, while the divider
 * lines stay plain View.
 */
package com.hh.ggr.ui.mine.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  private EditCompanyInfoActivity target;

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    // With the decor view as root, any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target, View source) {
    // The activity is kept so that unbind can clear its fields later.
    this.target = target;

    // Every lookup is required: a missing id, or a view of a different type, stops binding with an
    // error message that names the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    // Divider lines need no cast, so they use the untyped lookup.
    target.lineUserName = Utils.findRequiredView(source, R.id.line_user_name, "field 'lineUserName'");
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'edtUserPhone'", EditText.class);
    target.lineUserPhone = Utils.findRequiredView(source, R.id.line_user_phone, "field 'lineUserPhone'");
    target.liUserInfo = Utils.findRequiredViewAsType(source, R.id.li_user_info, "field 'liUserInfo'", LinearLayout.class);
    target.edtComName = Utils.findRequiredViewAsType(source, R.id.edt_com_name, "field 'edtComName'", EditText.class);
    target.lineComName = Utils.findRequiredView(source, R.id.line_com_name, "field 'lineComName'");
    // The region field is bound as a TextView, matching its declared type and its use as a
    // clickable label.
    target.edtComAddress = Utils.findRequiredViewAsType(source, R.id.edt_com_address, "field 'edtComAddress'", TextView.class);
    target.edtComDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_com_detail_address, "field 'edtComDetailAddress'", EditText.class);
    target.lineComDetail = Utils.findRequiredView(source, R.id.line_com_detail, "field 'lineComDetail'");
    target.btnToExplain = Utils.findRequiredViewAsType(source, R.id.btn_to_explain, "field 'btnToExplain'", Button.class);
    target.edtUserTel = Utils.findRequiredViewAsType(source, R.id.edt_user_tel, "field 'edtUserTel'", EditText.class);
    target.edtComNickName = Utils.findRequiredViewAsType(source, R.id.edt_com_nick_name, "field 'edtComNickName'", EditText.class);
    target.edtUserQq = Utils.findRequiredViewAsType(source, R.id.edt_user_qq, "field 'edtUserQq'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCompanyInfoActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // All fifteen bound fields are nulled here, so the activity keeps no references to views after
    // unbinding.
    target.titleText = null;
    target.edtUserName = null;
    target.lineUserName = null;
    target.edtUserPhone = null;
    target.lineUserPhone = null;
    target.liUserInfo = null;
    target.edtComName = null;
    target.lineComName = null;
    target.edtComAddress = null;
    target.edtComDetailAddress = null;
    target.lineComDetail = null;
    target.btnToExplain = null;
    target.edtUserTel = null;
    target.edtComNickName = null;
    target.edtUserQq = null;
  }
}
