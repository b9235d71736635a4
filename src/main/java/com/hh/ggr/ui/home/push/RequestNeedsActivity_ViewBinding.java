/*
 * Wires the need-request screen: it finds the views, assigns them to the activity's fields and
 * sends clicks from five views to the activity's single onClick. Those five are start time, play
 * voice, delete voice, address and submit, and onClick has to tell them apart by view id. unbind
 * nulls every field and detaches those listeners, so the views stop calling into the activity.
 */
package com.hh.ggr.ui.home.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
 * Binds the views of RequestNeedsActivity to its fields and routes its clicks; unbind clears them again.
 */
public class RequestNeedsActivity_ViewBinding implements Unbinder {
  private RequestNeedsActivity target;

  /**
   * Each clickable view is also kept here, so unbind can remove its listener after the activity's
   * own fields are cleared.
   */
  private View chooseStartTimeView;

  private View btnPlayVoiceView;

  private View btnDeleteVoiceView;

  private View btnLiAddressView;

  private View submitBtnView;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first or every
   * required lookup throws.
   */
  @UiThread
  public RequestNeedsActivity_ViewBinding(RequestNeedsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestNeedsActivity_ViewBinding(final RequestNeedsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_needs = Utils.findRequiredViewAsType(source, R.id.tv_needs, "field 'tv_needs'", TextView.class);
    target.sendAuto = Utils.findRequiredViewAsType(source, R.id.send_auto, "field 'sendAuto'", TextView.class);
    // Found first as a plain View so the same object gets the listener and, after castView checks
    // its type, fills the field.
    view = Utils.findRequiredView(source, R.id.choose_start_time, "field 'chooseStartTime' and method 'onClick'");
    target.chooseStartTime = Utils.castView(view, R.id.choose_start_time, "field 'chooseStartTime'", RelativeLayout.class);
    chooseStartTimeView = view;
    // The debouncing listener drops further clicks on any such bound view until the main thread
    // re-enables it after the current click, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.memoEditText = Utils.findRequiredViewAsType(source, R.id.memo_editText, "field 'memoEditText'", EditText.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    // Play and delete route to the same onClick as the other views; the id of p0 decides which
    // action runs.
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
    // The address row is a LinearLayout, not a button, but takes clicks the same way.
    view = Utils.findRequiredView(source, R.id.btn_li_address, "field 'btnLiAddress' and method 'onClick'");
    target.btnLiAddress = Utils.castView(view, R.id.btn_li_address, "field 'btnLiAddress'", LinearLayout.class);
    btnLiAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    target.picScrollView = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollView'", HorizontalScrollView.class);
    // Submit shares the same debounced path, so a fast second tap on it is dropped rather than
    // sending twice.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; this binding sets no click handler on the recording button.
    target.btnSendVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnSendVoice'", MediaRecorderButton.class);
    target.liSendVoice = Utils.findRequiredViewAsType(source, R.id.li_send_voice, "field 'liSendVoice'", LinearLayout.class);
    target.rlPersonRequest = Utils.findRequiredViewAsType(source, R.id.rl_person_request, "field 'rlPersonRequest'", RelativeLayout.class);
    target.liContent2 = Utils.findRequiredViewAsType(source, R.id.li_content2, "field 'liContent2'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestNeedsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; code running after unbind must not touch
    // them.
    target.tv_needs = null;
    target.sendAuto = null;
    target.chooseStartTime = null;
    target.tvAddress = null;
    target.tvVoiceTime = null;
    target.tvStartTime = null;
    target.memoEditText = null;
    target.picLayout = null;
    target.btnPlayVoice = null;
    target.btnDeleteVoice = null;
    target.btnLiAddress = null;
    target.imgVoice = null;
    target.picScrollView = null;
    target.submitBtn = null;
    target.btnSendVoice = null;
    target.liSendVoice = null;
    target.rlPersonRequest = null;
    target.liContent2 = null;
    target.titleText = null;

    // Detached through the saved views rather than the activity fields, which are already null
    // here; each saved reference is then dropped too.
    chooseStartTimeView.setOnClickListener(null);
    chooseStartTimeView = null;
    btnPlayVoiceView.setOnClickListener(null);
    btnPlayVoiceView = null;
    btnDeleteVoiceView.setOnClickListener(null);
    btnDeleteVoiceView = null;
    btnLiAddressView.setOnClickListener(null);
    btnLiAddressView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
