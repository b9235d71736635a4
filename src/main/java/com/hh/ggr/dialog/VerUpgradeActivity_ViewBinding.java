/*
 * Connects the four text fields of VerUpgradeActivity to views under a root view, using the
 * window's decor view by default. findRequiredViewAsType fails at bind time if an id is missing or
 * is not a TextView. unbind sets the fields back to null.
 */
package com.hh.ggr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class VerUpgradeActivity_ViewBinding implements Unbinder {
  private VerUpgradeActivity target;

  @UiThread
  public VerUpgradeActivity_ViewBinding(VerUpgradeActivity target) {
    // The decor view holds the content view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerUpgradeActivity_ViewBinding(VerUpgradeActivity target, View source) {
    this.target = target;

    target.newVerText = Utils.findRequiredViewAsType(source, R.id.new_ver_text, "field 'newVerText'", TextView.class);
    target.oleVerText = Utils.findRequiredViewAsType(source, R.id.ole_ver_text, "field 'oleVerText'", TextView.class);
    target.cancelItem = Utils.findRequiredViewAsType(source, R.id.cancel_item, "field 'cancelItem'", TextView.class);
    target.confilmItem = Utils.findRequiredViewAsType(source, R.id.confilm_item, "field 'confilmItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerUpgradeActivity target = this.target;
    // After the first unbind the target is null, and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newVerText = null;
    target.oleVerText = null;
    target.cancelItem = null;
    target.confilmItem = null;
  }
}
