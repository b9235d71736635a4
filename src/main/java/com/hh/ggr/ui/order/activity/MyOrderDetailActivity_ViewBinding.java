/*
 * Connects the order detail activity to its layout by finding each required view under a root
 * view, storing it in a field of the activity, and routing clicks to the activity. The constructor
 * fills 54 typed fields on the target and attaches a debounced click listener to 18 views, all of
 * which forward to the target's single doClick method. The binding keeps its own reference to each
 * clickable view so that unbind can clear listeners even after the target's fields are nulled. It
 * must be built after the layout is in place and unbound at most once.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * Holds the target while bound and the raw clickable views it attached listeners to, so that
 * unbind can undo exactly what the constructor did.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private MyOrderDetailActivity target;

  /**
   * Each of these fields keeps the view that received a listener, and the target's typed field for
   * that view points to the same object. They are kept separately because unbind nulls the
   * target's fields before it clears listeners.
   */
  private View btnUserCenterView;
  private View btnComplaintOrderView;
  private View btnPlayVoiceView;
  private View picStaticLocationView;
  private View applyFinishBtnView;
  private View confirmBtnView;
  private View republishBtnView;
  private View addInsuranceBtnView;
  private View lookInsuranceBtnView;
  private View cancelBtnView;
  private View evaluateBtnView;
  private View finishBtnView;
  private View getBtnView;
  private View workerKnowBtnView;
  private View shareBtnView;
  private View backMainBtnView;
  private View btnShowPayDetailView;
  private View btnCallView;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. The quoted
    // description is what appears in the exception message when the view is absent or of another
    // type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.userState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'userState'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", RoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.li_user_grade, "field 'userGrade'", LinearLayout.class);
    target.companyGrade = Utils.findRequiredViewAsType(source, R.id.li_company_grade, "field 'companyGrade'", LinearLayout.class);
    target.starRatingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'starRatingBar'", StarRatingBar.class);
    target.userCRD = Utils.findRequiredViewAsType(source, R.id.tv_user_crd, "field 'userCRD'", TextView.class);
    target.imgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'imgCertification'", ImageView.class);
    target.imgKetubbah = Utils.findRequiredViewAsType(source, R.id.img_ketubbah, "field 'imgKetubbah'", ImageView.class);
    target.flUserGrade = Utils.findRequiredViewAsType(source, R.id.fl_user_grade, "field 'flUserGrade'", FrameLayout.class);
    target.tvUserReputation = Utils.findRequiredViewAsType(source, R.id.tv_user_reputation, "field 'tvUserReputation'", TextView.class);
    target.tvPushOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_push_order_num, "field 'tvPushOrderNum'", TextView.class);
    // Clickable views take two steps: findRequiredView gets a plain View, and castView then checks
    // its type for the field. The description names both the field and 'doClick' so that a failure
    // says which binding needed the id.
    View view = Utils.findRequiredView(source, R.id.btn_user_center, "field 'btnUserCenter' and method 'doClick'");
    target.btnUserCenter = Utils.castView(view, R.id.btn_user_center, "field 'btnUserCenter'", RelativeLayout.class);
    btnUserCenterView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it with a post to the view. A second tap on any of these views, arriving
    // before that post runs, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view holds a path back to the activity
        // until unbind replaces the listener with null.
        target.doClick(p0);
      }
    });
    target.liUserContent = Utils.findRequiredViewAsType(source, R.id.li_user_content, "field 'liUserContent'", LinearLayout.class);
    target.tvWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_worker_type, "field 'tvWorkerType'", TextView.class);
    target.tvWorkerDays = Utils.findRequiredViewAsType(source, R.id.tv_worker_days, "field 'tvWorkerDays'", TextView.class);
    target.tvWorkerGrade = Utils.findRequiredViewAsType(source, R.id.tv_worker_grade, "field 'tvWorkerGrade'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvWorkerContent = Utils.findRequiredViewAsType(source, R.id.tv_worker_content, "field 'tvWorkerContent'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // Same field-plus-listener pattern as the user centre view, here cast to LinearLayout. A view
    // of another class under this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_complaint_order, "field 'btnComplaintOrder' and method 'doClick'");
    target.btnComplaintOrder = Utils.castView(view, R.id.btn_complaint_order, "field 'btnComplaintOrder'", LinearLayout.class);
    btnComplaintOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderMome = Utils.findRequiredViewAsType(source, R.id.tv_order_mome, "field 'tvOrderMome'", TextView.class);
    target.liOrderMome = Utils.findRequiredViewAsType(source, R.id.li_order_mome, "field 'liOrderMome'", LinearLayout.class);
    // The field is bound from the id recycler_phone_view. Renaming either the id or the field
    // means changing this line and the matching null in unbind.
    target.recyclerPhotoView = Utils.findRequiredViewAsType(source, R.id.recycler_phone_view, "field 'recyclerPhotoView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_play_voice, "field 'btnPlayVoice' and method 'doClick'");
    target.btnPlayVoice = Utils.castView(view, R.id.btn_play_voice, "field 'btnPlayVoice'", TextView.class);
    btnPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.liVoice = Utils.findRequiredViewAsType(source, R.id.li_voice, "field 'liVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pic_static_location, "field 'picStaticLocation' and method 'doClick'");
    target.picStaticLocation = Utils.castView(view, R.id.pic_static_location, "field 'picStaticLocation'", ImageView.class);
    picStaticLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Only stored as a field with no listener. The buttons bound after it each get their own
    // listener.
    target.liButton = Utils.findRequiredViewAsType(source, R.id.li_button, "field 'liButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_finish_btn, "field 'applyFinishBtn' and method 'doClick'");
    target.applyFinishBtn = Utils.castView(view, R.id.apply_finish_btn, "field 'applyFinishBtn'", Button.class);
    applyFinishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'doClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Each of the buttons from here to the share button repeats the same three steps: cast to
    // Button, save the view for unbind, and forward clicks to target.doClick.
    view = Utils.findRequiredView(source, R.id.republish_btn, "field 'republishBtn' and method 'doClick'");
    target.republishBtn = Utils.castView(view, R.id.republish_btn, "field 'republishBtn'", Button.class);
    republishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_insurance_btn, "field 'addInsuranceBtn' and method 'doClick'");
    target.addInsuranceBtn = Utils.castView(view, R.id.add_insurance_btn, "field 'addInsuranceBtn'", Button.class);
    addInsuranceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_insurance_btn, "field 'lookInsuranceBtn' and method 'doClick'");
    target.lookInsuranceBtn = Utils.castView(view, R.id.look_insurance_btn, "field 'lookInsuranceBtn'", Button.class);
    lookInsuranceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'doClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'doClick'");
    target.evaluateBtn = Utils.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'", Button.class);
    evaluateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'doClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", Button.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'doClick'");
    target.getBtn = Utils.castView(view, R.id.get_btn, "field 'getBtn'", Button.class);
    getBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_know_btn, "field 'workerKnowBtn' and method 'doClick'");
    target.workerKnowBtn = Utils.castView(view, R.id.worker_know_btn, "field 'workerKnowBtn'", Button.class);
    workerKnowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'doClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The id is back_main_btn but the target field is backBtn, and the description uses the field
    // name. An error for this id therefore mentions 'backBtn', while the saved view is
    // backMainBtnView.
    view = Utils.findRequiredView(source, R.id.back_main_btn, "field 'backBtn' and method 'doClick'");
    target.backBtn = Utils.castView(view, R.id.back_main_btn, "field 'backBtn'", Button.class);
    backMainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // A TextView rather than a Button, but it takes the same debounced listener, so doClick
    // receives it like the buttons.
    view = Utils.findRequiredView(source, R.id.btn_show_pay_detail, "field 'btnShowPayDetail' and method 'doClick'");
    target.btnShowPayDetail = Utils.castView(view, R.id.btn_show_pay_detail, "field 'btnShowPayDetail'", TextView.class);
    btnShowPayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The money and detail views below are stored as fields only. None of them forwards clicks.
    target.tvWorkerMoney = Utils.findRequiredViewAsType(source, R.id.tv_worker_money, "field 'tvWorkerMoney'", TextView.class);
    target.tvWorkerMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_worker_money_detail, "field 'tvWorkerMoneyDetail'", TextView.class);
    target.liWorkerDetail = Utils.findRequiredViewAsType(source, R.id.li_worker_detail, "field 'liWorkerDetail'", LinearLayout.class);
    target.tvBaoxianMoney = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_money, "field 'tvBaoxianMoney'", TextView.class);
    target.tv_other_ememoney = Utils.findRequiredViewAsType(source, R.id.tv_other_ememoney, "field 'tv_other_ememoney'", TextView.class);
    target.tvBaoxianMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_money_detail, "field 'tvBaoxianMoneyDetail'", TextView.class);
    target.liBaoxianDetail = Utils.findRequiredViewAsType(source, R.id.li_baoxian_detail, "field 'liBaoxianDetail'", LinearLayout.class);
    target.tvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'tvOtherMoney'", TextView.class);
    target.liOtherDetail = Utils.findRequiredViewAsType(source, R.id.li_other_detail, "field 'liOtherDetail'", LinearLayout.class);
    target.liOrderMoneyDetail = Utils.findRequiredViewAsType(source, R.id.li_order_money_detail, "field 'liOrderMoneyDetail'", LinearLayout.class);
    // Bound for its click alone: the description names only the method, and there is no target
    // field, so btnCallView is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'doClick'");
    btnCallView = view;
    // This is the last of the 18 listeners. It forwards to the same doClick as the others, so that
    // method receives clicks from every clickable view bound here.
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
    // Copies the target to a local first, because the field is cleared before the per-view nulling
    // below.
    MyOrderDetailActivity target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means the binding no longer refers to the
    // activity, even though the steps below still use the local copy.
    this.target = null;

    // Nulls each view field the constructor assigned on the target, so the activity stops
    // referring to views of the released layout. The call button has no field here because none
    // was assigned.
    target.titleText = null;
    target.swipeRefresh = null;
    target.userState = null;
    target.userHeadImg = null;
    target.nickName = null;
    target.userGrade = null;
    target.companyGrade = null;
    target.starRatingBar = null;
    target.userCRD = null;
    target.imgCertification = null;
    target.imgKetubbah = null;
    target.flUserGrade = null;
    target.tvUserReputation = null;
    target.tvPushOrderNum = null;
    target.btnUserCenter = null;
    target.liUserContent = null;
    target.tvWorkerType = null;
    target.tvWorkerDays = null;
    target.tvWorkerGrade = null;
    target.tvOrderTime = null;
    target.tvWorkerContent = null;
    target.tv_pay_type = null;
    target.btnComplaintOrder = null;
    target.tvOrderAddress = null;
    target.tvOrderMome = null;
    target.liOrderMome = null;
    target.recyclerPhotoView = null;
    target.btnPlayVoice = null;
    target.liVoice = null;
    target.picStaticLocation = null;
    target.liButton = null;
    target.applyFinishBtn = null;
    target.confirmBtn = null;
    target.republishBtn = null;
    target.addInsuranceBtn = null;
    target.lookInsuranceBtn = null;
    target.cancelBtn = null;
    target.evaluateBtn = null;
    target.finishBtn = null;
    target.getBtn = null;
    target.workerKnowBtn = null;
    target.shareBtn = null;
    target.backBtn = null;
    target.btnShowPayDetail = null;
    target.tvWorkerMoney = null;
    target.tvWorkerMoneyDetail = null;
    target.liWorkerDetail = null;
    target.tvBaoxianMoney = null;
    target.tv_other_ememoney = null;
    target.tvBaoxianMoneyDetail = null;
    target.liBaoxianDetail = null;
    target.tvOtherMoney = null;
    target.liOtherDetail = null;
    target.liOrderMoneyDetail = null;

    // Clears listeners through the binding's saved views rather than the target's fields, which
    // are already null. Replacing each listener with null removes the captured reference from view
    // to activity.
    btnUserCenterView.setOnClickListener(null);
    btnUserCenterView = null;
    btnComplaintOrderView.setOnClickListener(null);
    btnComplaintOrderView = null;
    btnPlayVoiceView.setOnClickListener(null);
    btnPlayVoiceView = null;
    picStaticLocationView.setOnClickListener(null);
    picStaticLocationView = null;
    applyFinishBtnView.setOnClickListener(null);
    applyFinishBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    republishBtnView.setOnClickListener(null);
    republishBtnView = null;
    addInsuranceBtnView.setOnClickListener(null);
    addInsuranceBtnView = null;
    lookInsuranceBtnView.setOnClickListener(null);
    lookInsuranceBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    evaluateBtnView.setOnClickListener(null);
    evaluateBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    getBtnView.setOnClickListener(null);
    getBtnView = null;
    workerKnowBtnView.setOnClickListener(null);
    workerKnowBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    backMainBtnView.setOnClickListener(null);
    backMainBtnView = null;
    btnShowPayDetailView.setOnClickListener(null);
    btnShowPayDetailView = null;
    // The call view comes last, and its saved reference is the only way to reach it, since no
    // target field was ever set for it.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
