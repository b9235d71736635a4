/*
 * Connects the views of EditPayPassActivity's layout to its fields and sends clicks on the
 * send-code and submit buttons to its doClick. unbind clears every bound field and both listeners,
 * and it may run only once per binding.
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
 * 设置密码
 */
public class EditPayPassActivity_ViewBinding implements Unbinder {
  private EditPayPassActivity target;

  private View sendYzmBtnView;
  private View submitBtnView;

  @UiThread
  public EditPayPassActivity_ViewBinding(EditPayPassActivity target) {
    // Searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPayPassActivity_ViewBinding(EditPayPassActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.send_yzm_btn, "field 'send_yzm_btn' and method 'doClick'");
    target.send_yzm_btn = Utils.castView(view, R.id.send_yzm_btn, "field 'send_yzm_btn'", Button.class);
    sendYzmBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on unchanged, and doClick compares it by identity with the
        // bound button fields.
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    target.new_pass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'new_pass'", EditText.class);
    target.new_pass_sure = Utils.findRequiredViewAsType(source, R.id.new_pass_sure, "field 'new_pass_sure'", EditText.class);
    target.yzm_text = Utils.findRequiredViewAsType(source, R.id.yzm_text, "field 'yzm_text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPayPassActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.send_yzm_btn = null;
    target.submit = null;
    target.new_pass = null;
    target.new_pass_sure = null;
    target.yzm_text = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a reference to it.
    sendYzmBtnView.setOnClickListener(null);
    sendYzmBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
