/*
 * Connects the views in OrderTaskActivity's layout to its fields and routes clicks to its doClick
 * method, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource ID under a root view and assigns it to the activity. Five clickable views also get a
 * debouncing listener and are kept in this object's own fields. unbind reverses this by nulling
 * every assigned activity field and detaching those five listeners, and it may run only once per
 * instance.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;

public class OrderTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set in the constructor and cleared by unbind, whose null
   * check uses it to detect a second call.
   */
  private OrderTaskActivity target;

  /**
   * Kept only so unbind can detach the listener set on it; the other four View fields below serve
   * the same purpose for their own clickable views.
   */
  private View cancelItemView;

  private View btnCallView;

  private View btnSubmitNView;

  private View btnSubmitView;

  private View btnOrderDetailView;

  @UiThread
  public OrderTaskActivity_ViewBinding(OrderTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTaskActivity_ViewBinding(final OrderTaskActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one lookup serves the cast to the field type, the
    // stored reference for unbind, and the listener.
    View view;
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_item, "field 'cancelItem' and method 'doClick'");
    target.cancelItem = Utils.castView(view, R.id.cancel_item, "field 'cancelItem'", ImageView.class);
    cancelItemView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so the activity must tell them apart
        // from the View argument.
        target.doClick(p0);
      }
    });
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", RoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.imgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'imgCertification'", ImageView.class);
    target.imgKetubbah = Utils.findRequiredViewAsType(source, R.id.img_ketubbah, "field 'imgKetubbah'", ImageView.class);
    target.companyGrade = Utils.findRequiredViewAsType(source, R.id.li_company_grade, "field 'companyGrade'", LinearLayout.class);
    target.starRatingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'starRatingBar'", StarRatingBar.class);
    target.userCRD = Utils.findRequiredViewAsType(source, R.id.tv_user_crd, "field 'userCRD'", TextView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.li_user_grade, "field 'userGrade'", LinearLayout.class);
    target.flUserGrade = Utils.findRequiredViewAsType(source, R.id.fl_user_grade, "field 'flUserGrade'", FrameLayout.class);
    target.tvPushOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_push_order_num, "field 'tvPushOrderNum'", TextView.class);
    target.tvUserReputation = Utils.findRequiredViewAsType(source, R.id.tv_user_reputation, "field 'tvUserReputation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'doClick'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", ImageButton.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.btnUserCenter = Utils.findRequiredViewAsType(source, R.id.btn_user_center, "field 'btnUserCenter'", RelativeLayout.class);
    target.liUserContent = Utils.findRequiredViewAsType(source, R.id.li_user_content, "field 'liUserContent'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", RelativeLayout.class);
    target.tvInsMoney = Utils.findRequiredViewAsType(source, R.id.tv_ins_money, "field 'tvInsMoney'", TextView.class);
    target.tv_ins_tip = Utils.findRequiredViewAsType(source, R.id.tv_ins_tip, "field 'tv_ins_tip'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tvTipMoney = Utils.findRequiredViewAsType(source, R.id.tv_tip_money, "field 'tvTipMoney'", TextView.class);
    target.tvWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_worker_type, "field 'tvWorkerType'", TextView.class);
    target.tvWorkerLevel = Utils.findRequiredViewAsType(source, R.id.tv_worker_level, "field 'tvWorkerLevel'", TextView.class);
    target.ll_needs = Utils.findRequiredViewAsType(source, R.id.ll_needs, "field 'll_needs'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_n, "field 'btnSubmitN' and method 'doClick'");
    target.btnSubmitN = Utils.castView(view, R.id.btn_submit_n, "field 'btnSubmitN'", TextView.class);
    btnSubmitNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_order_hint, "field 'tvOrderHint'", TextView.class);
    // This view gets only a click handler and no field on the activity, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_order_detail, "method 'doClick'");
    btnOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method keep using
    // it, while a repeated call sees null and throws.
    OrderTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; activity code
    // that reads these fields after unbind gets null.
    target.tvTaskTitle = null;
    target.cancelItem = null;
    target.tvUserState = null;
    target.userHeadImg = null;
    target.nickName = null;
    target.imgCertification = null;
    target.imgKetubbah = null;
    target.companyGrade = null;
    target.starRatingBar = null;
    target.userCRD = null;
    target.userGrade = null;
    target.flUserGrade = null;
    target.tvPushOrderNum = null;
    target.tvUserReputation = null;
    target.btnCall = null;
    target.btnUserCenter = null;
    target.liUserContent = null;
    target.tvTotalMoney = null;
    target.ll_money = null;
    target.tvInsMoney = null;
    target.tv_ins_tip = null;
    target.tv_pay_type = null;
    target.tvTipMoney = null;
    target.tvWorkerType = null;
    target.tvWorkerLevel = null;
    target.ll_needs = null;
    target.tvStartTime = null;
    target.tvAddress = null;
    target.btnSubmitN = null;
    target.btnSubmit = null;
    target.tvOrderHint = null;

    // The anonymous listeners hold the activity, so removing them cuts the link from each view
    // back to it before the stored views are released.
    cancelItemView.setOnClickListener(null);
    cancelItemView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnSubmitNView.setOnClickListener(null);
    btnSubmitNView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnOrderDetailView.setOnClickListener(null);
    btnOrderDetailView = null;
  }
}
