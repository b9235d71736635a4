/*
 * Binds LoginActivity's phone input and four tappable views, and sends a tap on any of the four to
 * the activity's single onClick, which receives the tapped view. Each tappable view is also kept
 * in a private field so that unbind can remove its listener. unbind clears the activity's five
 * fields first, then detaches and drops the four listeners, and may run only once.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of LoginActivity to its fields and routes its clicks; unbind clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity sees the same view as btnGetCode.
   */
  private View btnGetCodeView;

  private View btnWxLoginView;

  private View btnUserAgreementView;

  private View btnPrivacyAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The description names both the field and the method, so if the id is missing, the exception
    // thrown at bind time says what needed it.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    btnGetCodeView = view;
    // Debounced, so a quick double tap on the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "field 'btnWxLogin' and method 'onClick'");
    target.btnWxLogin = Utils.castView(view, R.id.btn_wx_login, "field 'btnWxLogin'", ImageButton.class);
    btnWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps its underscore name btn_user_agreement; castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'btn_user_agreement' and method 'onClick'");
    target.btn_user_agreement = Utils.castView(view, R.id.btn_user_agreement, "field 'btn_user_agreement'", TextView.class);
    btnUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_agreement, "field 'btn_privacy_agreement' and method 'onClick'");
    target.btn_privacy_agreement = Utils.castView(view, R.id.btn_privacy_agreement, "field 'btn_privacy_agreement'", TextView.class);
    btnPrivacyAgreementView = view;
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
    LoginActivity target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.btnGetCode = null;
    target.btnWxLogin = null;
    target.btn_user_agreement = null;
    target.btn_privacy_agreement = null;

    // The listeners capture the activity, so removing them releases that reference.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnWxLoginView.setOnClickListener(null);
    btnWxLoginView = null;
    btnUserAgreementView.setOnClickListener(null);
    btnUserAgreementView = null;
    btnPrivacyAgreementView.setOnClickListener(null);
    btnPrivacyAgreementView = null;
  }
}
