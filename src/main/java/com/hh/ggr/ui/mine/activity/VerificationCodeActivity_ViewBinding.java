/*
 * Binds VerificationCodeActivity's get-code button, code input, phone label and countdown label to
 * its fields, and routes taps on the button to the activity's onClick. The button's view is also
 * kept in this binder so unbind can still detach its listener after it has cleared the activity's
 * fields.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.VerCodeInputView;

/**
 * Binds the views of VerificationCodeActivity to its fields and routes its clicks; unbind clears them again.
 */
public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View btnGetCodeView;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // The button is found once as a plain View and then cast, so one lookup serves both the field
    // and the click listener; a view of the wrong class fails in castView.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's re-enable has
    // run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", VerCodeInputView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvStopwatch = Utils.findRequiredViewAsType(source, R.id.tv_stopwatch, "field 'tvStopwatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCode = null;
    target.edt_code = null;
    target.tvUserPhone = null;
    target.tvStopwatch = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
  }
}
