/*
 * Fills NewsWebViewActivity's title text and web view fields, either from the window's decor view
 * or from a given root, and unbind clears both once.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of NewsWebViewActivity to its fields; unbind clears them again.
 */
public class NewsWebViewActivity_ViewBinding implements Unbinder {
  private NewsWebViewActivity target;

  @UiThread
  public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target) {
    // The decor view holds the content only after setContentView, so binding earlier makes the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    // After this the activity must not use web or title, because both are null.
    target.web = null;
  }
}
