/*
 * Connects the fields of an OrderDetailActivity to views in its layout, and sends clicks on twenty
 * of those views to the activity's single doClick(View) method. The constructor resolves each id
 * inside the given root and writes the result straight into the activity's fields. For clickable
 * views it also keeps the view here, so the listener can be removed later. Every lookup goes
 * through ButterKnife's Utils, which throws IllegalStateException quoting the field description
 * when an id is absent or the view has another class. unbind undoes both halves once: it nulls the
 * activity's view fields, then detaches and forgets each stored listener view.
 */
package com.hh.ggr.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.StarRatingBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which reads a null
   * value here as a repeated call.
   */
  private OrderDetailActivity target;

  /**
   * Each of these twenty views gets a listener in the constructor. Keeping them here lets unbind
   * reach them after the activity's own fields are nulled; actionLayoutView has no activity field
   * at all.
   */
  private View backView;

  private View layout1View;

  private View layout2View;

  private View editOrderBtnView;

  private View paySelfBtnView;

  private View requestCancleBtnView;

  private View requestPayBtnView;

  private View republishBtnView;

  private View cancleBtnView;

  private View agreeBtnView;

  private View payEndBtnView;

  private View pjBtnView;

  private View toushuBtnView;

  private View refuseBtnView;

  private View payOutLineBtnView;

  private View processingBtnView;

  private View processedBtnView;

  private View confirmMoneyBtnView;

  private View finishWorkBtnView;

  private View actionLayoutView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view is
    // reachable. The content view must already be set, or the first required lookup finds nothing
    // and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields and listeners assigned up to
    // that point stay on the activity, and no Unbinder reaches the caller to clear them.
    this.target = target;

    // Reused for each clickable view, so the same found instance is both cast into the activity
    // field and given the listener.
    View view;
    // findRequiredViewAsType does the lookup and the class check in one step. The view under
    // title_text must be a TextView or a subclass; otherwise the quoted description appears in the
    // exception message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    target.menu_img = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menu_img'", ImageButton.class);
    // Clickable views are first found untyped, with a description naming both the field and the
    // method. castView then checks the class on its own, and the untyped reference is the one that
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass. After one click on any of these views, another debounced click
    // that lands before that pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same method with the clicked view as its argument, so
        // doClick has to tell them apart itself, for example by comparing against the bound fields
        // or ids.
        target.doClick(p0);
      }
    });
    target.pushLayout = Utils.findRequiredViewAsType(source, R.id.push_layout, "field 'pushLayout'", LinearLayout.class);
    target.acceptLayout = Utils.findRequiredViewAsType(source, R.id.accept_layout, "field 'acceptLayout'", LinearLayout.class);
    target.acceptPhoto = Utils.findRequiredViewAsType(source, R.id.accept_photo, "field 'acceptPhoto'", ImageView.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUsername'", TextView.class);
    target.tvAcceptname = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tvAcceptname'", TextView.class);
    target.tvSendorders = Utils.findRequiredViewAsType(source, R.id.tv_sendorders, "field 'tvSendorders'", TextView.class);
    // Typed against the project's StarRatingBar, so any other class under this id fails the cast
    // check.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'ratingBar'", StarRatingBar.class);
    // layout1 and layout2 are LinearLayout containers, not buttons, yet their clicks go to doClick
    // the same way as the buttons below.
    view = Utils.findRequiredView(source, R.id.intent_layout1, "field 'layout1' and method 'doClick'");
    target.layout1 = Utils.castView(view, R.id.intent_layout1, "field 'layout1'", LinearLayout.class);
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intent_layout2, "field 'layout2' and method 'doClick'");
    target.layout2 = Utils.castView(view, R.id.intent_layout2, "field 'layout2'", LinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // tv_memo must resolve to an EditText; a plain TextView there fails the class check.
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", EditText.class);
    // Only the RecyclerView reference is bound here; its adapter and layout manager are left to
    // the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", ImageView.class);
    target.circle3 = Utils.findRequiredViewAsType(source, R.id.circle3, "field 'circle3'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address'", TextView.class);
    target.imagesPanel = Utils.findRequiredViewAsType(source, R.id.images_panel, "field 'imagesPanel'", LinearLayout.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn_layout, "field 'editBtn'", LinearLayout.class);
    // The buttons from here through finish_work_btn follow the same three steps: untyped lookup,
    // cast into the activity field, and a debounced listener kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.edit_order_btn, "field 'edit_order_btn' and method 'doClick'");
    target.edit_order_btn = Utils.castView(view, R.id.edit_order_btn, "field 'edit_order_btn'", Button.class);
    editOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_self_btn, "field 'pay_self_btn' and method 'doClick'");
    target.pay_self_btn = Utils.castView(view, R.id.pay_self_btn, "field 'pay_self_btn'", Button.class);
    paySelfBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_cancle_btn, "field 'request_cancle_btn' and method 'doClick'");
    target.request_cancle_btn = Utils.castView(view, R.id.request_cancle_btn, "field 'request_cancle_btn'", Button.class);
    requestCancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_pay_btn, "field 'request_pay_btn' and method 'doClick'");
    target.request_pay_btn = Utils.castView(view, R.id.request_pay_btn, "field 'request_pay_btn'", Button.class);
    requestPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.republish_btn, "field 'republish_btn' and method 'doClick'");
    target.republish_btn = Utils.castView(view, R.id.republish_btn, "field 'republish_btn'", Button.class);
    republishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_btn, "field 'cancle_btn' and method 'doClick'");
    target.cancle_btn = Utils.castView(view, R.id.cancle_btn, "field 'cancle_btn'", Button.class);
    cancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agree_btn' and method 'doClick'");
    target.agree_btn = Utils.castView(view, R.id.agree_btn, "field 'agree_btn'", Button.class);
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_end_btn, "field 'pay_end_btn' and method 'doClick'");
    target.pay_end_btn = Utils.castView(view, R.id.pay_end_btn, "field 'pay_end_btn'", Button.class);
    payEndBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pj_btn, "field 'pj_btn' and method 'doClick'");
    target.pj_btn = Utils.castView(view, R.id.pj_btn, "field 'pj_btn'", Button.class);
    pjBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toushu_btn, "field 'toushu_btn' and method 'doClick'");
    target.toushu_btn = Utils.castView(view, R.id.toushu_btn, "field 'toushu_btn'", Button.class);
    toushuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_btn, "field 'refuse_btn' and method 'doClick'");
    target.refuse_btn = Utils.castView(view, R.id.refuse_btn, "field 'refuse_btn'", Button.class);
    refuseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_out_line_btn, "field 'pay_out_line_btn' and method 'doClick'");
    target.pay_out_line_btn = Utils.castView(view, R.id.pay_out_line_btn, "field 'pay_out_line_btn'", Button.class);
    payOutLineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // confirm_pay_btn and extra_pay_btn are bound as fields only. No listener is attached here, so
    // their taps never reach doClick through this binding.
    target.confirm_pay_btn = Utils.findRequiredViewAsType(source, R.id.confirm_pay_btn, "field 'confirm_pay_btn'", Button.class);
    target.extra_pay_btn = Utils.findRequiredViewAsType(source, R.id.extra_pay_btn, "field 'extra_pay_btn'", Button.class);
    view = Utils.findRequiredView(source, R.id.processing_btn, "field 'processing_btn' and method 'doClick'");
    target.processing_btn = Utils.castView(view, R.id.processing_btn, "field 'processing_btn'", Button.class);
    processingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.processed_btn, "field 'processed_btn' and method 'doClick'");
    target.processed_btn = Utils.castView(view, R.id.processed_btn, "field 'processed_btn'", Button.class);
    processedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_money_btn, "field 'confirm_money_btn' and method 'doClick'");
    target.confirm_money_btn = Utils.castView(view, R.id.confirm_money_btn, "field 'confirm_money_btn'", Button.class);
    confirmMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_work_btn, "field 'finish_work_btn' and method 'doClick'");
    target.finish_work_btn = Utils.castView(view, R.id.finish_work_btn, "field 'finish_work_btn'", Button.class);
    finishWorkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The views from here to refreshLayout are display or container views, bound without
    // listeners.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.pay_way_flag = Utils.findRequiredViewAsType(source, R.id.pay_way_flag, "field 'pay_way_flag'", ImageView.class);
    target.ymd_text = Utils.findRequiredViewAsType(source, R.id.ymd_text, "field 'ymd_text'", TextView.class);
    target.ms_text = Utils.findRequiredViewAsType(source, R.id.ms_text, "field 'ms_text'", TextView.class);
    target.ymd_text_end = Utils.findRequiredViewAsType(source, R.id.ymd_text_end, "field 'ymd_text_end'", TextView.class);
    target.ms_text_end = Utils.findRequiredViewAsType(source, R.id.ms_text_end, "field 'ms_text_end'", TextView.class);
    target.ymd_text_payend = Utils.findRequiredViewAsType(source, R.id.ymd_text_payend, "field 'ymd_text_payend'", TextView.class);
    target.ms_text_payend = Utils.findRequiredViewAsType(source, R.id.ms_text_payend, "field 'ms_text_payend'", TextView.class);
    target.all_fare = Utils.findRequiredViewAsType(source, R.id.all_fare, "field 'all_fare'", TextView.class);
    target.pay_fare = Utils.findRequiredViewAsType(source, R.id.pay_fare, "field 'pay_fare'", TextView.class);
    target.nopay_fare = Utils.findRequiredViewAsType(source, R.id.nopay_fare, "field 'nopay_fare'", TextView.class);
    target.end_time_layout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'end_time_layout'", RelativeLayout.class);
    target.pay_time_layout = Utils.findRequiredViewAsType(source, R.id.pay_time_layout, "field 'pay_time_layout'", RelativeLayout.class);
    target.fare_layout = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'fare_layout'", LinearLayout.class);
    // Bound as a field only; no refresh callback on the SwipeRefreshLayout is wired here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // action_layout is bound only for its click. No activity field receives it, so
    // actionLayoutView is the only reference kept, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.action_layout, "method 'doClick'");
    actionLayoutView = view;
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
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the activity.
    OrderDetailActivity target = this.target;
    // A repeated call finds target already null and throws instead of touching the views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a second call still reports
    // the bindings as cleared.
    this.target = null;

    // After these nulls, activity code that touches these views gets a NullPointerException rather
    // than a view from the released layout.
    target.title = null;
    target.action = null;
    target.menu_img = null;
    target.back = null;
    target.pushLayout = null;
    target.acceptLayout = null;
    target.acceptPhoto = null;
    target.userPhoto = null;
    target.tvUsername = null;
    target.tvAcceptname = null;
    target.tvSendorders = null;
    target.ratingBar = null;
    target.layout1 = null;
    target.layout2 = null;
    target.tvMemo = null;
    target.recyclerView = null;
    target.circle1 = null;
    target.circle2 = null;
    target.circle3 = null;
    target.address = null;
    target.imagesPanel = null;
    target.editBtn = null;
    target.edit_order_btn = null;
    target.pay_self_btn = null;
    target.request_cancle_btn = null;
    target.request_pay_btn = null;
    target.republish_btn = null;
    target.cancle_btn = null;
    target.agree_btn = null;
    target.pay_end_btn = null;
    target.pj_btn = null;
    target.toushu_btn = null;
    target.refuse_btn = null;
    target.pay_out_line_btn = null;
    target.confirm_pay_btn = null;
    target.extra_pay_btn = null;
    target.processing_btn = null;
    target.processed_btn = null;
    target.confirm_money_btn = null;
    target.finish_work_btn = null;
    target.statusText = null;
    target.pay_way_flag = null;
    target.ymd_text = null;
    target.ms_text = null;
    target.ymd_text_end = null;
    target.ms_text_end = null;
    target.ymd_text_payend = null;
    target.ms_text_payend = null;
    target.all_fare = null;
    target.pay_fare = null;
    target.nopay_fare = null;
    target.end_time_layout = null;
    target.pay_time_layout = null;
    target.fare_layout = null;
    target.refreshLayout = null;

    // Each listener captured target when it was created, so removing it breaks the reference from
    // the view to the activity. The stored views are non-null here because a completed constructor
    // set all twenty.
    backView.setOnClickListener(null);
    backView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    editOrderBtnView.setOnClickListener(null);
    editOrderBtnView = null;
    paySelfBtnView.setOnClickListener(null);
    paySelfBtnView = null;
    requestCancleBtnView.setOnClickListener(null);
    requestCancleBtnView = null;
    requestPayBtnView.setOnClickListener(null);
    requestPayBtnView = null;
    republishBtnView.setOnClickListener(null);
    republishBtnView = null;
    cancleBtnView.setOnClickListener(null);
    cancleBtnView = null;
    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    payEndBtnView.setOnClickListener(null);
    payEndBtnView = null;
    pjBtnView.setOnClickListener(null);
    pjBtnView = null;
    toushuBtnView.setOnClickListener(null);
    toushuBtnView = null;
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;
    payOutLineBtnView.setOnClickListener(null);
    payOutLineBtnView = null;
    processingBtnView.setOnClickListener(null);
    processingBtnView = null;
    processedBtnView.setOnClickListener(null);
    processedBtnView = null;
    confirmMoneyBtnView.setOnClickListener(null);
    confirmMoneyBtnView = null;
    finishWorkBtnView.setOnClickListener(null);
    finishWorkBtnView = null;
    // actionLayoutView is detached the same way, even though it was never written to an activity
    // field.
    actionLayoutView.setOnClickListener(null);
    actionLayoutView = null;
  }
}
