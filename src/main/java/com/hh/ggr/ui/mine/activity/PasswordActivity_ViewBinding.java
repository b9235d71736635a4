/*
 * Binds PasswordActivity's close button and password field from its layout and sends close clicks
 * to target.doClick. The clickable view is also kept here, so unbind can drop its listener after
 * nulling the target's two fields. A second unbind throws.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.PasswordInputView;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view2131296396;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler method for findRequiredView's
    // message when close_btn is missing.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close' and method 'doClick'");
    target.close = Utils.castView(view, R.id.close_btn, "field 'close'", ImageView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // passwordInputView gets no click listener; PasswordActivity adds its text watcher itself
    // after binding.
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.again_paypswd_pet, "field 'passwordInputView'", PasswordInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.passwordInputView = null;

    // The listener is removed through the stored view because target.close was nulled just above.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
