/*
 * Binds GuideActivity's web view, title, back button and action text from a root view, and sends
 * back-button clicks to doClick; unbind clears the fields and the listener. Only the back view is
 * kept in a field, because it is the only one given a listener.
 */
package com.hh.ggr.ui.mine.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131296338;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The decor view is searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // Forwards debounced clicks to doClick, which finishes the activity for the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.back = null;
    target.action = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
