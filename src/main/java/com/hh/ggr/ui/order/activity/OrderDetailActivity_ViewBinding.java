/*
 * Wires the order detail screen's views to an OrderDetailActivity and later undoes that wiring,
 * following ButterKnife's Unbinder contract. The two-argument constructor looks up each view by
 * resource id under a root view and stores it in a field of the activity. For nineteen clickable
 * views it also installs a debouncing listener that forwards the click to the activity's single
 * doClick(View) method. Those nineteen views are kept in this object's own fields so that unbind()
 * can detach their listeners after it clears the activity's fields. The object holds the activity
 * from construction until unbind(), and unbind() may run only once.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
 * Holds no state beyond the target and the clickable views; every other bound view lives only in
 * the activity's fields.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields the constructor fills. unbind() sets it to null, and that null is also
   * how a repeated unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views kept only so unbind() can remove their listeners. Where the activity has a
   * matching field, it holds the same instance; btnComplaintOrderView and btnCallView have no
   * activity field at all.
   */
  private View btnUserCenterView;
  private View btnComplaintOrderView;
  private View btnPlayVoiceView;
  private View picStaticLocationView;
  private View applyFinishBtnView;
  private View confirmBtnView;
  private View republishBtnView;
  private View tvFeeView;
  private View addInsuranceBtnView;
  private View lookInsuranceBtnView;
  private View cancelBtnView;
  private View evaluateBtnView;
  private View finishBtnView;
  private View getBtnView;
  private View workerKnowBtnView;
  private View shareBtnView;
  private View backBtnView;
  private View btnShowPayDetailView;
  private View btnCallView;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole window
   * hierarchy. The activity's content view must already be set, or the required lookups throw.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this order, and each required lookup throws as soon as its id is missing. A
   * failure leaves earlier fields assigned and earlier listeners installed, while later fields and
   * listeners are left untouched.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast View so the listener can be set on it
    // and the same reference saved for unbind().
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. It throws
    // IllegalStateException if the id is absent or the view has a different type; the quoted
    // string only names the field in that error message.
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
    target.tvUserReputation = Utils.findRequiredViewAsType(source, R.id.tv_user_reputation, "field 'tvUserReputation'", TextView.class);
    target.tvPushOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_push_order_num, "field 'tvPushOrderNum'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the plain View, then castView
    // narrows it to the field's type, here RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_user_center, "field 'btnUserCenter' and method 'doClick'");
    target.btnUserCenter = Utils.castView(view, R.id.btn_user_center, "field 'btnUserCenter'", RelativeLayout.class);
    btnUserCenterView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind() clears the listener. DebouncingOnClickListener drops a click that arrives before
    // the previous one has been re-enabled, then calls its own doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nineteen listeners call this same activity method with the clicked view. Any
        // per-button behaviour therefore depends on what the activity's doClick reads from the
        // view it receives.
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
    // Bound for its click only. The activity has no field for it, so the description names just
    // the method, and after this point the view is reachable only through btnComplaintOrderView.
    view = Utils.findRequiredView(source, R.id.btn_complaint_order, "method 'doClick'");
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
    // The lookup uses the id recycler_phone_view, and that is the id a layout must define for the
    // field recyclerPhotoView to be filled.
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
    // An ImageView that both fills a field and forwards clicks; the field and the saved listener
    // reference point to the same view instance.
    view = Utils.findRequiredView(source, R.id.pic_static_location, "field 'picStaticLocation' and method 'doClick'");
    target.picStaticLocation = Utils.castView(view, R.id.pic_static_location, "field 'picStaticLocation'", ImageView.class);
    picStaticLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // liButton is only looked up and is not clickable. Each Button bound after it gets both an
    // activity field and a listener.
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
    view = Utils.findRequiredView(source, R.id.republish_btn, "field 'republishBtn' and method 'doClick'");
    target.republishBtn = Utils.castView(view, R.id.republish_btn, "field 'republishBtn'", Button.class);
    republishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // tv_fee is a TextView yet clickable. castView checks the type, so if the layout used a widget
    // that is not a TextView for this id, binding would throw here.
    view = Utils.findRequiredView(source, R.id.tv_fee, "field 'tv_fee' and method 'doClick'");
    target.tv_fee = Utils.castView(view, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    tvFeeView = view;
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
    // The field backBtn is bound to the id back_main_btn. Renaming either the field or the layout
    // id requires changing this pair together.
    view = Utils.findRequiredView(source, R.id.back_main_btn, "field 'backBtn' and method 'doClick'");
    target.backBtn = Utils.castView(view, R.id.back_main_btn, "field 'backBtn'", Button.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The last view bound with both a field and a listener; btnShowPayDetail is cast to TextView,
    // not Button.
    view = Utils.findRequiredView(source, R.id.btn_show_pay_detail, "field 'btnShowPayDetail' and method 'doClick'");
    target.btnShowPayDetail = Utils.castView(view, R.id.btn_show_pay_detail, "field 'btnShowPayDetail'", TextView.class);
    btnShowPayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The ten views from here to liOrderMoneyDetail are plain lookups with no click handling, and
    // unbind() clears them along with the rest.
    target.tvWorkerMoney = Utils.findRequiredViewAsType(source, R.id.tv_worker_money, "field 'tvWorkerMoney'", TextView.class);
    target.tvWorkerMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_worker_money_detail, "field 'tvWorkerMoneyDetail'", TextView.class);
    target.liWorkerDetail = Utils.findRequiredViewAsType(source, R.id.li_worker_detail, "field 'liWorkerDetail'", LinearLayout.class);
    target.tvBaoxianMoney = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_money, "field 'tvBaoxianMoney'", TextView.class);
    target.tvBaoxianMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_money_detail, "field 'tvBaoxianMoneyDetail'", TextView.class);
    target.liBaoxianDetail = Utils.findRequiredViewAsType(source, R.id.li_baoxian_detail, "field 'liBaoxianDetail'", LinearLayout.class);
    target.tvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'tvOtherMoney'", TextView.class);
    target.tv_other_ememoney = Utils.findRequiredViewAsType(source, R.id.tv_other_ememoney, "field 'tv_other_ememoney'", TextView.class);
    target.liOtherDetail = Utils.findRequiredViewAsType(source, R.id.li_other_detail, "field 'liOtherDetail'", LinearLayout.class);
    target.liOrderMoneyDetail = Utils.findRequiredViewAsType(source, R.id.li_order_money_detail, "field 'liOrderMoneyDetail'", LinearLayout.class);
    // The second clickable view with no activity field. As with btnComplaintOrder, only
    // btnCallView keeps its reference so unbind() can release it.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'doClick'");
    btnCallView = view;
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
    // the activity after this object has dropped it.
    OrderDetailActivity target = this.target;
    // A second call throws because the first one set this.target to null, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding views of a discarded hierarchy. Any
    // activity code that runs after unbind() will find these fields null.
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
    target.tv_fee = null;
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
    target.tvBaoxianMoneyDetail = null;
    target.liBaoxianDetail = null;
    target.tvOtherMoney = null;
    target.tv_other_ememoney = null;
    target.liOtherDetail = null;
    target.liOrderMoneyDetail = null;

    // Removing each listener breaks the link from the view to the activity made through the
    // captured target, then the saved reference is dropped. These fields are non-null only after
    // the constructor has completed, so this loop assumes construction succeeded.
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
    tvFeeView.setOnClickListener(null);
    tvFeeView = null;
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
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnShowPayDetailView.setOnClickListener(null);
    btnShowPayDetailView = null;
    // btnCall's listener is cleared last, matching construction order. By this point all nineteen
    // clickable views have been released.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
