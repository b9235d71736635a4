/*
 * Finds BindAliActivity's title, submit button and account field by id, stores them in the
 * activity, and forwards submit clicks to the activity's doClick; unbind clears these fields and
 * the listener, and can run only once.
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

public class BindAliActivity_ViewBinding implements Unbinder {
  private BindAliActivity target;

  private View submitBtnView;

  @UiThread
  public BindAliActivity_ViewBinding(BindAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliActivity_ViewBinding(final BindAliActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // submit_btn is both a field and a click target; the found view is kept in submitBtnView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.aliNumber = Utils.findRequiredViewAsType(source, R.id.ali_num, "field 'aliNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAliActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.submit = null;
    target.aliNumber = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
