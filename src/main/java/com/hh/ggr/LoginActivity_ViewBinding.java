/*
 * Binds LoginActivity's views, found under a root view, to its fields, and sends clicks on the two
 * input fields, the code and login buttons and the WeChat icon to target.onClick. Each clickable
 * view is also kept in a field here so unbind can remove its listener; animationIcon and
 * agreeProtocal are bound without listeners. unbind clears every field it set and may run only
 * once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.view.RoundImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View yzmTextView;
  private View userNumberView;
  private View sendYzmBtnView;
  private View loginBtnView;
  private View wechatIconView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's window decor view as the root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout that drops a bound id fails at bind time.
    target.animationIcon = Utils.findRequiredViewAsType(source, R.id.animation_icon, "field 'animationIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yzm_text, "field 'yzm' and method 'onClick'");
    target.yzm = Utils.castView(view, R.id.yzm_text, "field 'yzm'", EditText.class);
    yzmTextView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_number, "field 'userNumber' and method 'onClick'");
    target.userNumber = Utils.castView(view, R.id.user_number, "field 'userNumber'", EditText.class);
    userNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_yzm_btn, "field 'sendYzm' and method 'onClick'");
    target.sendYzm = Utils.castView(view, R.id.send_yzm_btn, "field 'sendYzm'", Button.class);
    sendYzmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_icon, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat_icon, "field 'wechat'", RoundImageView.class);
    wechatIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreeProtocal = Utils.findRequiredViewAsType(source, R.id.agree_protocal, "field 'agreeProtocal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationIcon = null;
    target.yzm = null;
    target.userNumber = null;
    target.sendYzm = null;
    target.loginBtn = null;
    target.wechat = null;
    target.agreeProtocal = null;

    // Listeners are removed through the stored views because the target's fields have already been
    // cleared.
    yzmTextView.setOnClickListener(null);
    yzmTextView = null;
    userNumberView.setOnClickListener(null);
    userNumberView = null;
    sendYzmBtnView.setOnClickListener(null);
    sendYzmBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    wechatIconView.setOnClickListener(null);
    wechatIconView = null;
  }
}
