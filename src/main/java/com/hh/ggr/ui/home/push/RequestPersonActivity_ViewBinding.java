/*
 * Binds the views of a request form to fields of a RequestPersonActivity and routes clicks on its
 * tappable views to that activity's onClick. The constructor looks up each view by resource id
 * under a root view, casts it to the declared type and stores it in the activity. Clickable views
 * also get a Butter Knife DebouncingOnClickListener, and a private copy of the view is kept here.
 * unbind() then uses those copies to detach the listeners and nulls every field it set in the
 * activity. An instance binds once and may be unbound once; a second unbind throws.
 */
package com.hh.ggr.ui.home.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.voice.MediaRecorderButton;

/**
 * Implements Butter Knife's Unbinder so the activity can undo every binding with one unbind()
 * call; the object keeps its target and the clickable views between construction and that call.
 */
public class RequestPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks for null here to detect a repeated
   * call.
   */
  private RequestPersonActivity target;

  /**
   * Each *View field below holds one view that got a click listener. It is kept apart from the
   * activity's field because unbind() nulls the activity's fields first and still needs these
   * references to remove the listeners.
   */
  private View choosePersonLayoutView;
  private View chooseStartTimeView;
  private View btnLiAddressView;
  private View btnMinusPersonNumView;
  private View btnAddPersonNumView;
  private View btnMinusDayNumView;
  private View btnAddDayNumView;
  private View tvWorker4View;
  private View tvWorker3View;
  private View tvWorker2View;
  private View tvWorker1View;
  private View rlChoose1View;
  private View rlChoose2View;
  private View rlChoose3View;
  private View btnPlayVoiceView;
  private View btnDeleteVoiceView;
  private View tvChooseFriendView;
  private View lookDetailView;
  private View submitBtnView;
  private View btnSelectHelpOrderView;
  private View tvChooseAddressBookView;
  private View btnShowMoreView;
  private View btnChooseLookView;
  private View btnUserKnowView;
  private View tvJiView;

  /**
   * Convenience form for activities: binds against the window's decor view, so the layout must
   * already be set. If it is not, the first required lookup fails instead of leaving fields null.
   */
  @UiThread
  public RequestPersonActivity_ViewBinding(RequestPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestPersonActivity_ViewBinding(final RequestPersonActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw View between lookup, cast, storage and
    // listener registration.
    View view;
    // findRequiredViewAsType combines lookup and cast; it is used for views that only need a field
    // and no listener.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvTypeWork = Utils.findRequiredViewAsType(source, R.id.tv_type_work, "field 'tvTypeWork'", TextView.class);
    // For click targets, lookup and cast are split so the uncast View can be stored in the
    // matching *View field and given a listener.
    view = Utils.findRequiredView(source, R.id.choose_person_layout, "field 'choosePersonLayout' and method 'onClick'");
    target.choosePersonLayout = Utils.castView(view, R.id.choose_person_layout, "field 'choosePersonLayout'", RelativeLayout.class);
    choosePersonLayoutView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. doClick then
    // hands the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, so that method must tell the
        // sources apart by the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    // Plain display fields such as tvStartTime are bound without listeners; only the views paired
    // with choose_start_time and similar ids react to taps.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_start_time, "field 'chooseStartTime' and method 'onClick'");
    target.chooseStartTime = Utils.castView(view, R.id.choose_start_time, "field 'chooseStartTime'", RelativeLayout.class);
    chooseStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_li_address, "field 'btnLiAddress' and method 'onClick'");
    target.btnLiAddress = Utils.castView(view, R.id.btn_li_address, "field 'btnLiAddress'", LinearLayout.class);
    btnLiAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The minus and plus controls for the person count are TextViews with listeners; tvPersonNum
    // between them only displays. Whatever changes the count happens in the activity's onClick.
    view = Utils.findRequiredView(source, R.id.btn_minus_person_num, "field 'btnMinusPersonNum' and method 'onClick'");
    target.btnMinusPersonNum = Utils.castView(view, R.id.btn_minus_person_num, "field 'btnMinusPersonNum'", TextView.class);
    btnMinusPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_person_num, "field 'btnAddPersonNum' and method 'onClick'");
    target.btnAddPersonNum = Utils.castView(view, R.id.btn_add_person_num, "field 'btnAddPersonNum'", TextView.class);
    btnAddPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The day-count controls follow the same minus, display, plus arrangement as the person count.
    view = Utils.findRequiredView(source, R.id.btn_minus_day_num, "field 'btnMinusDayNum' and method 'onClick'");
    target.btnMinusDayNum = Utils.castView(view, R.id.btn_minus_day_num, "field 'btnMinusDayNum'", TextView.class);
    btnMinusDayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_day_num, "field 'btnAddDayNum' and method 'onClick'");
    target.btnAddDayNum = Utils.castView(view, R.id.btn_add_day_num, "field 'btnAddDayNum'", TextView.class);
    btnAddDayNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite its tv prefix this field is bound as an EditText, so code in the activity that
    // treats it as a TextView still works, as EditText is a TextView subclass.
    target.tvDayMoney = Utils.findRequiredViewAsType(source, R.id.tv_day_money, "field 'tvDayMoney'", EditText.class);
    target.tvUnitMoney = Utils.findRequiredViewAsType(source, R.id.tv_unit_money, "field 'tvUnitMoney'", TextView.class);
    // The four worker views are bound in order 4, 3, 2, 1. The order only affects which missing id
    // is reported first; each gets its own listener and field.
    view = Utils.findRequiredView(source, R.id.tv_worker_4, "field 'tvWorker4' and method 'onClick'");
    target.tvWorker4 = Utils.castView(view, R.id.tv_worker_4, "field 'tvWorker4'", TextView.class);
    tvWorker4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker_3, "field 'tvWorker3' and method 'onClick'");
    target.tvWorker3 = Utils.castView(view, R.id.tv_worker_3, "field 'tvWorker3'", TextView.class);
    tvWorker3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker_2, "field 'tvWorker2' and method 'onClick'");
    target.tvWorker2 = Utils.castView(view, R.id.tv_worker_2, "field 'tvWorker2'", TextView.class);
    tvWorker2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker_1, "field 'tvWorker1' and method 'onClick'");
    target.tvWorker1 = Utils.castView(view, R.id.tv_worker_1, "field 'tvWorker1'", TextView.class);
    tvWorker1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three parallel rows (suffix 1, 2, 3) each bind two text fields plus a clickable
    // RelativeLayout. Only the RelativeLayout forwards clicks, so a tap on either text view
    // reaches onClick only if it is not consumed by the child.
    target.tvBaoxian1 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_1, "field 'tvBaoxian1'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_1, "field 'rlChoose1' and method 'onClick'");
    target.rlChoose1 = Utils.castView(view, R.id.rl_choose_1, "field 'rlChoose1'", RelativeLayout.class);
    rlChoose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaoxian2 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_2, "field 'tvBaoxian2'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_2, "field 'rlChoose2' and method 'onClick'");
    target.rlChoose2 = Utils.castView(view, R.id.rl_choose_2, "field 'rlChoose2'", RelativeLayout.class);
    rlChoose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaoxian3 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_3, "field 'tvBaoxian3'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tvMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_3, "field 'rlChoose3' and method 'onClick'");
    target.rlChoose3 = Utils.castView(view, R.id.rl_choose_3, "field 'rlChoose3'", RelativeLayout.class);
    rlChoose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container and input fields with no listener; the activity reads or fills them directly.
    target.liBaoxian = Utils.findRequiredViewAsType(source, R.id.li_baoxian, "field 'liBaoxian'", LinearLayout.class);
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memo_editText, "field 'memoEditText'", EditText.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.picScrollView = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollView'", HorizontalScrollView.class);
    // Bound as the custom MediaRecorderButton type with no listener from this binding. If the
    // layout declares a different class for btn_voice, the cast fails here.
    target.btnSendVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnSendVoice'", MediaRecorderButton.class);
    // Play and delete controls for the voice clip both forward to onClick like the other buttons.
    view = Utils.findRequiredView(source, R.id.btn_play_voice, "field 'btnPlayVoice' and method 'onClick'");
    target.btnPlayVoice = Utils.castView(view, R.id.btn_play_voice, "field 'btnPlayVoice'", TextView.class);
    btnPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_voice, "field 'btnDeleteVoice' and method 'onClick'");
    target.btnDeleteVoice = Utils.castView(view, R.id.btn_delete_voice, "field 'btnDeleteVoice'", TextView.class);
    btnDeleteVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the remaining clickable views (friend choice, detail, submit, help order, address
    // book, show more, look choice, user notice and tv_ji) all use the same find, cast, store and
    // listen sequence.
    view = Utils.findRequiredView(source, R.id.tv_choose_friend, "field 'tvChooseFriend' and method 'onClick'");
    target.tvChooseFriend = Utils.castView(view, R.id.tv_choose_friend, "field 'tvChooseFriend'", TextView.class);
    tvChooseFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liContent2 = Utils.findRequiredViewAsType(source, R.id.li_content2, "field 'liContent2'", LinearLayout.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'onClick'");
    target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", TextView.class);
    lookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submitBtn is debounced like every other view here, so two quick taps normally reach onClick
    // once. onClick still must not assume it runs only once per form.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liMoney = Utils.findRequiredViewAsType(source, R.id.li_money, "field 'liMoney'", LinearLayout.class);
    target.rlPersonRequest = Utils.findRequiredViewAsType(source, R.id.rl_person_request, "field 'rlPersonRequest'", RelativeLayout.class);
    target.liSendVoice = Utils.findRequiredViewAsType(source, R.id.li_send_voice, "field 'liSendVoice'", LinearLayout.class);
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    target.sendAuto = Utils.findRequiredViewAsType(source, R.id.send_auto, "field 'sendAuto'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    // This control is bound as an ImageButton rather than a TextView; changing its layout class
    // requires changing the type here.
    view = Utils.findRequiredView(source, R.id.btn_select_help_order, "field 'btnSelectHelpOrder' and method 'onClick'");
    target.btnSelectHelpOrder = Utils.castView(view, R.id.btn_select_help_order, "field 'btnSelectHelpOrder'", ImageButton.class);
    btnSelectHelpOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAddressBook = Utils.findRequiredViewAsType(source, R.id.rl_address_book, "field 'rlAddressBook'", RelativeLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address_book, "field 'tvChooseAddressBook' and method 'onClick'");
    target.tvChooseAddressBook = Utils.castView(view, R.id.tv_choose_address_book, "field 'tvChooseAddressBook'", TextView.class);
    tvChooseAddressBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edtMomeMoney is bound to the id edt_memo_money; the field name is used exactly as declared
    // in the activity.
    target.edtMomeMoney = Utils.findRequiredViewAsType(source, R.id.edt_memo_money, "field 'edtMomeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_more, "field 'btnShowMore' and method 'onClick'");
    target.btnShowMore = Utils.castView(view, R.id.btn_show_more, "field 'btnShowMore'", TextView.class);
    btnShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
    target.tvHintAgreement = Utils.findRequiredViewAsType(source, R.id.tv_hint_agreement, "field 'tvHintAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_look, "field 'btnChooseLook' and method 'onClick'");
    target.btnChooseLook = Utils.castView(view, R.id.btn_choose_look, "field 'btnChooseLook'", LinearLayout.class);
    btnChooseLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_know, "field 'btnUserKnow' and method 'onClick'");
    target.btnUserKnow = Utils.castView(view, R.id.btn_user_know, "field 'btnUserKnow'", TextView.class);
    btnUserKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name tv_ji is used as it stands in the activity, and the description string
    // matches it.
    view = Utils.findRequiredView(source, R.id.tv_ji, "field 'tv_ji' and method 'onClick'");
    target.tv_ji = Utils.castView(view, R.id.tv_ji, "field 'tv_ji'", TextView.class);
    tvJiView = view;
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
    RequestPersonActivity target = this.target;
    // Guards against a second unbind(); after the first call target is null, so a repeat throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that, even if a later step threw, this binding would
    // already count as released.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views, so code that touches
    // them after unbind() fails at once rather than acting on a stale layout.
    target.titleText = null;
    target.tvTypeWork = null;
    target.choosePersonLayout = null;
    target.tvStartTime = null;
    target.chooseStartTime = null;
    target.tvAddress = null;
    target.btnLiAddress = null;
    target.btnMinusPersonNum = null;
    target.tvPersonNum = null;
    target.btnAddPersonNum = null;
    target.btnMinusDayNum = null;
    target.tvDayNum = null;
    target.btnAddDayNum = null;
    target.tvDayMoney = null;
    target.tvUnitMoney = null;
    target.tvWorker4 = null;
    target.tvWorker3 = null;
    target.tvWorker2 = null;
    target.tvWorker1 = null;
    target.tvBaoxian1 = null;
    target.tvMoney1 = null;
    target.rlChoose1 = null;
    target.tvBaoxian2 = null;
    target.tvMoney2 = null;
    target.rlChoose2 = null;
    target.tvBaoxian3 = null;
    target.tvMoney3 = null;
    target.rlChoose3 = null;
    target.liBaoxian = null;
    target.memoEditText = null;
    target.picLayout = null;
    target.picScrollView = null;
    target.btnSendVoice = null;
    target.btnPlayVoice = null;
    target.btnDeleteVoice = null;
    target.tvChooseFriend = null;
    target.liContent2 = null;
    target.tvSumMoney = null;
    target.lookDetail = null;
    target.submitBtn = null;
    target.liMoney = null;
    target.rlPersonRequest = null;
    target.liSendVoice = null;
    target.imgVoice = null;
    target.sendAuto = null;
    target.tvVoiceTime = null;
    target.btnSelectHelpOrder = null;
    target.rlAddressBook = null;
    target.edtPhone = null;
    target.tvChooseAddressBook = null;
    target.edtMomeMoney = null;
    target.btnShowMore = null;
    target.imgChoose = null;
    target.tvHintAgreement = null;
    target.btnChooseLook = null;
    target.btnUserKnow = null;
    target.tv_ji = null;

    // Each listener is an inner class that captured target, so while a view still holds it the
    // view keeps the activity reachable. Setting the listener to null breaks that link. Nulling
    // the *View field then drops this object's own reference to the view.
    choosePersonLayoutView.setOnClickListener(null);
    choosePersonLayoutView = null;
    chooseStartTimeView.setOnClickListener(null);
    chooseStartTimeView = null;
    btnLiAddressView.setOnClickListener(null);
    btnLiAddressView = null;
    btnMinusPersonNumView.setOnClickListener(null);
    btnMinusPersonNumView = null;
    btnAddPersonNumView.setOnClickListener(null);
    btnAddPersonNumView = null;
    btnMinusDayNumView.setOnClickListener(null);
    btnMinusDayNumView = null;
    btnAddDayNumView.setOnClickListener(null);
    btnAddDayNumView = null;
    tvWorker4View.setOnClickListener(null);
    tvWorker4View = null;
    tvWorker3View.setOnClickListener(null);
    tvWorker3View = null;
    tvWorker2View.setOnClickListener(null);
    tvWorker2View = null;
    tvWorker1View.setOnClickListener(null);
    tvWorker1View = null;
    rlChoose1View.setOnClickListener(null);
    rlChoose1View = null;
    rlChoose2View.setOnClickListener(null);
    rlChoose2View = null;
    rlChoose3View.setOnClickListener(null);
    rlChoose3View = null;
    btnPlayVoiceView.setOnClickListener(null);
    btnPlayVoiceView = null;
    btnDeleteVoiceView.setOnClickListener(null);
    btnDeleteVoiceView = null;
    tvChooseFriendView.setOnClickListener(null);
    tvChooseFriendView = null;
    lookDetailView.setOnClickListener(null);
    lookDetailView = null;
    // After this, clicks on the submit view reach neither the debouncer nor onClick, even if the
    // view itself stays on screen.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    btnSelectHelpOrderView.setOnClickListener(null);
    btnSelectHelpOrderView = null;
    tvChooseAddressBookView.setOnClickListener(null);
    tvChooseAddressBookView = null;
    btnShowMoreView.setOnClickListener(null);
    btnShowMoreView = null;
    btnChooseLookView.setOnClickListener(null);
    btnChooseLookView = null;
    btnUserKnowView.setOnClickListener(null);
    btnUserKnowView = null;
    // tvJiView is the last clickable view bound; each of the 25 *View fields set in the
    // constructor is cleared here in the same order it was bound.
    tvJiView.setOnClickListener(null);
    tvJiView = null;
  }
}
