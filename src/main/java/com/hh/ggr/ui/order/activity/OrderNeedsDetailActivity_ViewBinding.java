/*
 * Connects OrderNeedsDetailActivity to its layout through ButterKnife. It looks up each view by
 * resource id, stores it in the activity's matching field, and attaches click listeners that all
 * forward to the activity's single doClick handler. Calls must run in order: one constructor
 * during setup, then exactly one unbind when the activity no longer needs its views. The binding
 * keeps its own references to every clickable view so unbind can detach those listeners, including
 * the call button, which has no field on the activity.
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
 * Holds the activity and the clickable views between binding and unbinding, and implements
 * Unbinder so the activity can release everything through one unbind call.
 */
public class OrderNeedsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it back to null, which is how a second
   * unbind is detected.
   */
  private OrderNeedsDetailActivity target;

  /**
   * One reference per clicked view, kept only so unbind can remove the listener. The activity's
   * typed fields can't serve, because unbind nulls those first and btn_call has no field at all.
   */
  private View userCenterView;
  private View playVoiceView;
  private View staticLocationView;
  private View applyFinishView;
  private View confirmView;
  private View republishView;
  private View addInsuranceView;
  private View lookInsuranceView;
  private View cancelView;
  private View evaluateView;
  private View finishView;
  private View getView;
  private View workerKnowView;
  private View shareView;
  private View backView;
  private View callView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set when
   * this runs. Otherwise every required lookup below fails.
   */
  @UiThread
  public OrderNeedsDetailActivity_ViewBinding(OrderNeedsDetailActivity target) {
    // Passes the decor view as the root, so ids are searched across the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the work: looks up each view under source, assigns it to the activity, and wires
   * click forwarding. Any missing id or wrong view type throws during construction, so a layout
   * change that drops or retypes one of these ids breaks the screen at bind time, not later.
   */
  @UiThread
  public OrderNeedsDetailActivity_ViewBinding(final OrderNeedsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string only names the field in that error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.userState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'userState'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", RoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.li_user_grade, "field 'userGrade'", LinearLayout.class);
    target.starRatingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'starRatingBar'", StarRatingBar.class);
    target.userCRD = Utils.findRequiredViewAsType(source, R.id.tv_user_crd, "field 'userCRD'", TextView.class);
    target.flUserGrade = Utils.findRequiredViewAsType(source, R.id.fl_user_grade, "field 'flUserGrade'", FrameLayout.class);
    target.tvUserReputation = Utils.findRequiredViewAsType(source, R.id.tv_user_reputation, "field 'tvUserReputation'", TextView.class);
    target.tvPushOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_push_order_num, "field 'tvPushOrderNum'", TextView.class);
    // Clickable views take two steps: find the plain View, then castView to the field type. The
    // untyped reference is kept for listener removal. The local variable view is reused for each
    // clickable view in turn.
    View view = Utils.findRequiredView(source, R.id.btn_user_center, "field 'btnUserCenter' and method 'doClick'");
    target.btnUserCenter = Utils.castView(view, R.id.btn_user_center, "field 'btnUserCenter'", RelativeLayout.class);
    userCenterView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so quick double taps don't start an action twice. The anonymous listener captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each button forwards the clicked view p0 to the same target.doClick. Telling the buttons
        // apart is left to that method, presumably by the view it receives.
        target.doClick(p0);
      }
    });
    target.liUserContent = Utils.findRequiredViewAsType(source, R.id.li_user_content, "field 'liUserContent'", LinearLayout.class);
    target.tvWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_worker_type, "field 'tvWorkerType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderMome = Utils.findRequiredViewAsType(source, R.id.tv_order_mome, "field 'tvOrderMome'", TextView.class);
    target.liOrderMome = Utils.findRequiredViewAsType(source, R.id.li_order_mome, "field 'liOrderMome'", LinearLayout.class);
    // The lookup id and the field name differ; they are tied only through this line, so renaming
    // either side means editing here.
    target.recyclerPhotoView = Utils.findRequiredViewAsType(source, R.id.recycler_phone_view, "field 'recyclerPhotoView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_play_voice, "field 'btnPlayVoice' and method 'doClick'");
    target.btnPlayVoice = Utils.castView(view, R.id.btn_play_voice, "field 'btnPlayVoice'", TextView.class);
    playVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.liVoice = Utils.findRequiredViewAsType(source, R.id.li_voice, "field 'liVoice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pic_static_location, "field 'picStaticLocation' and method 'doClick'");
    target.picStaticLocation = Utils.castView(view, R.id.pic_static_location, "field 'picStaticLocation'", ImageView.class);
    staticLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // liButton is bound as a plain container. It gets no listener and needs no entry among the
    // listener references.
    target.liButton = Utils.findRequiredViewAsType(source, R.id.li_button, "field 'liButton'", LinearLayout.class);
    // The action buttons from here on share one pattern, and each appears three times in the
    // class: its View field, this bind block, and a pair of lines in unbind. Adding or removing a
    // button means editing all three places.
    view = Utils.findRequiredView(source, R.id.apply_finish_btn, "field 'applyFinishBtn' and method 'doClick'");
    target.applyFinishBtn = Utils.castView(view, R.id.apply_finish_btn, "field 'applyFinishBtn'", Button.class);
    applyFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'doClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.republish_btn, "field 'republishBtn' and method 'doClick'");
    target.republishBtn = Utils.castView(view, R.id.republish_btn, "field 'republishBtn'", Button.class);
    republishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_insurance_btn, "field 'addInsuranceBtn' and method 'doClick'");
    target.addInsuranceBtn = Utils.castView(view, R.id.add_insurance_btn, "field 'addInsuranceBtn'", Button.class);
    addInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_insurance_btn, "field 'lookInsuranceBtn' and method 'doClick'");
    target.lookInsuranceBtn = Utils.castView(view, R.id.look_insurance_btn, "field 'lookInsuranceBtn'", Button.class);
    lookInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'doClick'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'evaluateBtn' and method 'doClick'");
    target.evaluateBtn = Utils.castView(view, R.id.evaluate_btn, "field 'evaluateBtn'", Button.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'doClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", Button.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'doClick'");
    target.getBtn = Utils.castView(view, R.id.get_btn, "field 'getBtn'", Button.class);
    getView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.worker_know_btn, "field 'workerKnowBtn' and method 'doClick'");
    target.workerKnowBtn = Utils.castView(view, R.id.worker_know_btn, "field 'workerKnowBtn'", Button.class);
    workerKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'doClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_main_btn, "field 'backBtn' and method 'doClick'");
    target.backBtn = Utils.castView(view, R.id.back_main_btn, "field 'backBtn'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // btn_call is bound for its click only. The activity gets no field for it, so callView is the
    // only reference through which unbind can reach this view.
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'doClick'");
    callView = view;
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
    // Copies target into a local so the fields can still be cleared after this.target has been set
    // to null.
    OrderNeedsDetailActivity target = this.target;
    // A second unbind, or one without a successful bind, fails immediately rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so if a later line throws, the binding still counts
    // as unbound.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // object lives on. Any activity code that reads these fields after unbind will see null.
    target.titleText = null;
    target.swipeRefresh = null;
    target.userState = null;
    target.userHeadImg = null;
    target.nickName = null;
    target.userGrade = null;
    target.starRatingBar = null;
    target.userCRD = null;
    target.flUserGrade = null;
    target.tvUserReputation = null;
    target.tvPushOrderNum = null;
    target.btnUserCenter = null;
    target.liUserContent = null;
    target.tvWorkerType = null;
    target.tvOrderTime = null;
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

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer hold the activity. Only the binding's own View references are used here, since the
    // activity fields were already nulled above.
    userCenterView.setOnClickListener(null);
    userCenterView = null;
    playVoiceView.setOnClickListener(null);
    playVoiceView = null;
    staticLocationView.setOnClickListener(null);
    staticLocationView = null;
    applyFinishView.setOnClickListener(null);
    applyFinishView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    republishView.setOnClickListener(null);
    republishView = null;
    addInsuranceView.setOnClickListener(null);
    addInsuranceView = null;
    lookInsuranceView.setOnClickListener(null);
    lookInsuranceView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    getView.setOnClickListener(null);
    getView = null;
    workerKnowView.setOnClickListener(null);
    workerKnowView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    // The call button is reached only through callView, since the activity never received a
    // reference to it.
    callView.setOnClickListener(null);
    callView = null;
  }
}
