/*
 * Connects the activity's annotated fields to views found by id under a root view, and forwards
 * clicks on the back, submit and send-code views to doClick. References kept to those three views
 * let unbind detach their listeners and clear every field; a second unbind throws.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WXBindTelActivity_ViewBinding implements Unbinder {
  private WXBindTelActivity target;

  private View backView;
  private View submitView;
  private View sendYzmView;

  @UiThread
  public WXBindTelActivity_ViewBinding(WXBindTelActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXBindTelActivity_ViewBinding(final WXBindTelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has a different type.
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on, so doClick
    // receives the clicked view and compares it with its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.yzm_text = Utils.findRequiredViewAsType(source, R.id.yzm_text, "field 'yzm_text'", EditText.class);
    target.new_number = Utils.findRequiredViewAsType(source, R.id.new_number, "field 'new_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_yzm_btn, "field 'sendYzm' and method 'doClick'");
    target.sendYzm = Utils.castView(view, R.id.send_yzm_btn, "field 'sendYzm'", Button.class);
    sendYzmView = view;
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
    WXBindTelActivity target = this.target;
    // target is nulled right after this check, so its value records whether unbind has already
    // run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_layout = null;
    target.title = null;
    target.back = null;
    target.submit = null;
    target.yzm_text = null;
    target.new_number = null;
    target.sendYzm = null;

    // Listeners are removed from the stored views so they no longer call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    sendYzmView.setOnClickListener(null);
    sendYzmView = null;
  }
}
