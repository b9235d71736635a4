/*
 * Connects VipProtocolActivity's single title field to its view under a source view; the decor
 * view is used when no source is given. unbind nulls the field once and throws if called again.
 */
package com.hh.ggr.ui.mine.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class VipProtocolActivity_ViewBinding implements Unbinder {
  private VipProtocolActivity target;

  @UiThread
  public VipProtocolActivity_ViewBinding(VipProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipProtocolActivity_ViewBinding(VipProtocolActivity target, View source) {
    this.target = target;

    // A required typed lookup: a missing title_text view or a non-TextView makes ButterKnife
    // throw.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipProtocolActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
