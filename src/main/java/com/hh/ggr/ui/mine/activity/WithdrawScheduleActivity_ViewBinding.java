/*
 * Binds and releases the activity's annotated view fields. The one-argument constructor searches
 * the activity's window, and the two-argument one assigns each field through
 * Utils.findRequiredViewAsType, which fails when a required id is missing or the view has the
 * wrong type. unbind nulls the target and every field, and the target reference then lets a second
 * call be detected.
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

public class WithdrawScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It marks whether the bindings are still live.
   */
  private WithdrawScheduleActivity target;

  @UiThread
  public WithdrawScheduleActivity_ViewBinding(WithdrawScheduleActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawScheduleActivity_ViewBinding(WithdrawScheduleActivity target, View source) {
    this.target = target;

    // The quoted field name ends up in the error message when the lookup fails, which tells you
    // which binding broke.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.imgStartWithdraw = Utils.findRequiredViewAsType(source, R.id.img_start_withdraw, "field 'imgStartWithdraw'", ImageView.class);
    target.imgEndWithdraw = Utils.findRequiredViewAsType(source, R.id.img_end_withdraw, "field 'imgEndWithdraw'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndHint = Utils.findRequiredViewAsType(source, R.id.tv_end_hint, "field 'tvEndHint'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvWithdrawType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tvWithdrawType'", TextView.class);
    target.tvWithdrawName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_name, "field 'tvWithdrawName'", TextView.class);
    target.btnCallSevers = Utils.findRequiredViewAsType(source, R.id.btn_call_severs, "field 'btnCallSevers'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawScheduleActivity target = this.target;
    // Makes unbind a one-time operation: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above catches any later call.
    this.target = null;

    target.titleText = null;
    target.imgStartWithdraw = null;
    target.imgEndWithdraw = null;
    target.tvStartTime = null;
    target.tvEndHint = null;
    target.tvEndTime = null;
    target.tvWithdrawMoney = null;
    target.tvWithdrawType = null;
    target.tvWithdrawName = null;
    target.btnCallSevers = null;
  }
}
