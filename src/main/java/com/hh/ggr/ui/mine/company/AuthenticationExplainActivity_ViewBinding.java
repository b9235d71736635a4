/*
 * Connects the entry screen's three view fields to the views with matching ids in a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.hh.ggr.ui.mine.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class AuthenticationExplainActivity_ViewBinding implements Unbinder {
  private AuthenticationExplainActivity target;

  @UiThread
  public AuthenticationExplainActivity_ViewBinding(AuthenticationExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationExplainActivity_ViewBinding(AuthenticationExplainActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or, for typed
    // lookups, the view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnToExplain = Utils.findRequiredViewAsType(source, R.id.btn_to_explain, "field 'btnToExplain'", Button.class);
    target.view = Utils.findRequiredView(source, R.id.divider_under_pic, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationExplainActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.btnToExplain = null;
    // Nulling the fields drops the activity's references to the views.
    target.view = null;
  }
}
