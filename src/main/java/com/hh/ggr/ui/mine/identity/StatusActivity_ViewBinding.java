/*
 * Looks up the state text, the telephone text and the submit button of StatusActivity in a view
 * tree and stores them in the activity's fields. The telephone text and the button both pass their
 * clicks, debounced, to onViewClicked, so that method must switch on the view it receives. unbind
 * nulls the fields, then removes both listeners through the views kept here, and may run only
 * once.
 */
package com.hh.ggr.ui.mine.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of StatusActivity to its fields and routes its clicks; unbind clears them again.
 */
public class StatusActivity_ViewBinding implements Unbinder {
  private StatusActivity target;

  /**
   * The view behind the field tel, kept so unbind can still reach it after target.tel is nulled.
   */
  private View tvTelView;

  private View submitBtnView;

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusActivity_ViewBinding(final StatusActivity target, View source) {
    this.target = target;

    View view;
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tel' and method 'onViewClicked'");
    target.tel = Utils.castView(view, R.id.tv_tel, "field 'tel'", TextView.class);
    tvTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    // Cast to Button here, so the activity's submitBtn field must be declared as Button or a
    // supertype of it.
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textState = null;
    target.tel = null;
    target.submitBtn = null;

    tvTelView.setOnClickListener(null);
    tvTelView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
