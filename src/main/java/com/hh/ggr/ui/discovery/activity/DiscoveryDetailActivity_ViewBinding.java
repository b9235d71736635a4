/*
 * Looks up the save text, title text and WebView of DiscoveryDetailActivity by id and assigns them
 * to its fields. unbind nulls those fields and may run only once. No click handlers are attached
 * here.
 */
package com.hh.ggr.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of DiscoveryDetailActivity to its fields; unbind clears them again.
 */
public class DiscoveryDetailActivity_ViewBinding implements Unbinder {
  private DiscoveryDetailActivity target;

  @UiThread
  public DiscoveryDetailActivity_ViewBinding(DiscoveryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryDetailActivity_ViewBinding(DiscoveryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is absent or has a different type, so a layout
    // change to these ids fails at bind time.
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryDetailActivity target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveTextview = null;
    target.titleText = null;
    target.webView = null;
  }
}
