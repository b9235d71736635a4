/*
 * Looks up the WebView of AgencyActivity in a view tree and stores it in the activity's field;
 * unbind nulls it and forgets the activity, and a second unbind throws IllegalStateException.
 */
package com.hh.ggr.ui.mine.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of AgencyActivity to its fields; unbind clears them again.
 */
public class AgencyActivity_ViewBinding implements Unbinder {
  private AgencyActivity target;

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target) {
    // The decor view is the search root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyActivity_ViewBinding(AgencyActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
