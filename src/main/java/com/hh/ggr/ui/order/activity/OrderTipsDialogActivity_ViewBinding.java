/*
 * Binds OrderTipsDialogActivity's fields to views in its layout and sends clicks on the confirm
 * and close views to its onClick, following ButterKnife's Unbinder contract. The constructor
 * resolves every field by ID under a root view; unbind, allowed once, nulls those fields and
 * removes the two listeners it installed.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;

public class OrderTipsDialogActivity_ViewBinding implements Unbinder {
  private OrderTipsDialogActivity target;

  /**
   * Confirm and close views are kept so unbind can remove their listeners; the other bound views
   * get no listener here.
   */
  private View btnConfirmView;

  private View cancelItemView;

  @UiThread
  public OrderTipsDialogActivity_ViewBinding(OrderTipsDialogActivity target) {
    // Using the decor view as root means the content view must already be set; the activity calls
    // ButterKnife.bind, which reaches this constructor, right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTipsDialogActivity_ViewBinding(final OrderTipsDialogActivity target, View source) {
    this.target = target;

    View view;
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", RoundImageView.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'btnSendMessage'", ImageView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.tvUserReputation = Utils.findRequiredViewAsType(source, R.id.tv_user_reputation, "field 'tvUserReputation'", TextView.class);
    target.tvPushOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_push_order_num, "field 'tvPushOrderNum'", TextView.class);
    target.tvGetOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_get_order_num, "field 'tvGetOrderNum'", TextView.class);
    target.btnUserCenter = Utils.findRequiredViewAsType(source, R.id.btn_user_center, "field 'btnUserCenter'", RelativeLayout.class);
    target.tvIsPerson = Utils.findRequiredViewAsType(source, R.id.tv_is_person, "field 'tvIsPerson'", TextView.class);
    target.tvWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_worker_type, "field 'tvWorkerType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // Both clickable views route to the single onClick, which switches on the view's ID;
    // debouncing ignores a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_item, "field 'cancelItem' and method 'onClick'");
    target.cancelItem = Utils.castView(view, R.id.cancel_item, "field 'cancelItem'", ImageView.class);
    cancelItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTipsDialogActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadImg = null;
    target.btnSendMessage = null;
    target.btnCall = null;
    target.nickName = null;
    target.tvUserReputation = null;
    target.tvPushOrderNum = null;
    target.tvGetOrderNum = null;
    target.btnUserCenter = null;
    target.tvIsPerson = null;
    target.tvWorkerType = null;
    target.tvOrderTime = null;
    target.tvOrderAddress = null;
    target.btnConfirm = null;
    target.cancelItem = null;

    // Clearing the listeners stops the views' anonymous listeners from keeping the activity
    // reachable after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    cancelItemView.setOnClickListener(null);
    cancelItemView = null;
  }
}
