/*
 * Connects BindAliActivity's five view fields to views found under a root view. Clicks on the back
 * and submit views go to the activity's doClick, which tells them apart by comparing against those
 * same fields. unbind nulls the fields, then removes both listeners, and throws if called a second
 * time.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindAliActivity_ViewBinding implements Unbinder {
  private BindAliActivity target;

  /**
   * The back and submit views are held here so their listeners can be removed in unbind.
   */
  private View backView;

  private View submitView;

  @UiThread
  public BindAliActivity_ViewBinding(BindAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliActivity_ViewBinding(final BindAliActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    // The found view is cast and stored in the field and also given the listener, so the view
    // compared in doClick is the one that was clicked.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.ali_num = Utils.findRequiredViewAsType(source, R.id.ali_num, "field 'ali_num'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAliActivity target = this.target;
    // A null target means unbind already ran, and the exception makes a double unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.action_layout = null;
    target.back = null;
    target.submit = null;
    target.ali_num = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
