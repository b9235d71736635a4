/*
 * Fills AccountNumberAboutActivity's six view fields from its layout and clears them again in
 * unbind. No listeners are attached here; the activity sets its own click handlers in initView.
 * unbind works once and throws on a second call.
 */
package com.hh.ggr.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;

public class AccountNumberAboutActivity_ViewBinding implements Unbinder {
  private AccountNumberAboutActivity target;

  @UiThread
  public AccountNumberAboutActivity_ViewBinding(AccountNumberAboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountNumberAboutActivity_ViewBinding(AccountNumberAboutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnChangePhone = Utils.findRequiredViewAsType(source, R.id.btn_change_phone, "field 'btnChangePhone'", TextView.class);
    target.wxHeadImg = Utils.findRequiredViewAsType(source, R.id.wx_head_img, "field 'wxHeadImg'", RoundImageView.class);
    target.btnBindWx = Utils.findRequiredViewAsType(source, R.id.btn_bind_wx, "field 'btnBindWx'", TextView.class);
    target.btnBindAli = Utils.findRequiredViewAsType(source, R.id.btn_bind_ali, "field 'btnBindAli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountNumberAboutActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleText = null;
    target.tvPhone = null;
    target.btnChangePhone = null;
    target.wxHeadImg = null;
    target.btnBindWx = null;
    target.btnBindAli = null;
  }
}
