/*
 * Looks up the title, two clickable texts and a plain text of GuaranteeActivity in a view tree and
 * stores them in the activity's fields. The jump text and the submit button both send their
 * clicks, debounced, to the single onViewClicked, which gets the clicked view to tell them apart.
 * unbind clears the four fields, then detaches both listeners from the views kept here, and throws
 * if called a second time.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of GuaranteeActivity to its fields and routes its clicks; unbind clears them again.
 */
public class GuaranteeActivity_ViewBinding implements Unbinder {
  private GuaranteeActivity target;

  /**
   * Held so unbind can take the listener off after the field textJump is nulled.
   */
  private View textJumpView;

  private View submitBtnView;

  @UiThread
  public GuaranteeActivity_ViewBinding(GuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeActivity_ViewBinding(final GuaranteeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_jump, "field 'textJump' and method 'onViewClicked'");
    target.textJump = Utils.castView(view, R.id.text_jump, "field 'textJump'", TextView.class);
    textJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after both listeners are set; this text gets no click handling.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.textJump = null;
    target.submitBtn = null;
    target.text = null;

    textJumpView.setOnClickListener(null);
    textJumpView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
