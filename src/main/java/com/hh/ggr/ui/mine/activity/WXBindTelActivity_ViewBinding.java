/*
 * Binds WXBindTelActivity's title, phone input, send-code button and code input to its fields, and
 * sends taps on both the send-code and the submit button to the same onClick, which receives the
 * tapped view as p0. The two clicked views are held here so unbind can detach their listeners.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of WXBindTelActivity to its fields and routes its clicks; unbind clears them again.
 */
public class WXBindTelActivity_ViewBinding implements Unbinder {
  private WXBindTelActivity target;

  private View sendYzmBtnView;

  private View btnSubmitView;

  @UiThread
  public WXBindTelActivity_ViewBinding(WXBindTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXBindTelActivity_ViewBinding(final WXBindTelActivity target, View source) {
    this.target = target;

    // view is reused for each lookup that also needs a click listener.
    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.new_number, "field 'userNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_yzm_btn, "field 'sendYzmBtn' and method 'onClick'");
    target.sendYzmBtn = Utils.castView(view, R.id.send_yzm_btn, "field 'sendYzmBtn'", Button.class);
    sendYzmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yzmText = Utils.findRequiredViewAsType(source, R.id.yzm_text, "field 'yzmText'", EditText.class);
    // The submit button has no field on the activity, so its description names only the method and
    // its view is kept solely in btnSubmitView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    WXBindTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.userNumber = null;
    target.sendYzmBtn = null;
    target.yzmText = null;

    // Each anonymous listener captures target, so detaching them stops the buttons from keeping
    // the activity reachable after unbind.
    sendYzmBtnView.setOnClickListener(null);
    sendYzmBtnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
