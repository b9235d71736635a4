/*
 * Attaches ProtocolActivity's four annotated view fields to the widgets under a root view. It also
 * routes clicks on the back row to the activity's doClick through a debouncing listener. unbind
 * may run once: it nulls those fields and removes the listener from the stored back view.
 */
package com.hh.ggr.ui.mine.activity;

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

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  /**
   * Kept so that unbind can remove the listener after target.back has already been nulled.
   */
  private View boundBackView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // Looked up untyped first so the same view can fill both the typed back field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    boundBackView = view;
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
    ProtocolActivity target = this.target;
    // Throws on a second call, before boundBackView, which is null by then, is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.back = null;
    target.action = null;

    boundBackView.setOnClickListener(null);
    boundBackView = null;
  }
}
