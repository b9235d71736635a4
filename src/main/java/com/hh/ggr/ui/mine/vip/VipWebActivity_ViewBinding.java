/*
 * Connects VipWebActivity's webView field to the vip_webview view under a source view, using the
 * window's decor view by default. unbind clears the field once and throws on a repeat call.
 */
package com.hh.ggr.ui.mine.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class VipWebActivity_ViewBinding implements Unbinder {
  private VipWebActivity target;

  @UiThread
  public VipWebActivity_ViewBinding(VipWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipWebActivity_ViewBinding(VipWebActivity target, View source) {
    this.target = target;

    // The lookup is required, so the layout must contain vip_webview as a WebView or binding
    // throws.
    target.webView = Utils.findRequiredViewAsType(source, R.id.vip_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWebActivity target = this.target;
    // The target is nulled before its field, so the state check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
