/*
 * Wires AboutActivity's annotated fields to views found in a root view and routes clicks on the
 * call and back buttons to its doClick. The constructor looks up each required view and casts it
 * to the field's type. It keeps the two clickable views so unbind can later detach their
 * listeners. unbind clears the target's fields and may be called only once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296360;

  private View view2131296338;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // This form searches the window's decor view, so it works only after setContentView has
    // attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and names the field and method in its message.
    view = Utils.findRequiredView(source, R.id.call_btn, "field 'call_btn' and method 'doClick'");
    target.call_btn = Utils.castView(view, R.id.call_btn, "field 'call_btn'", Button.class);
    view2131296360 = view;
    // The debouncing listener passes the tapped view through, so doClick receives the same object
    // stored in call_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.call_btn = null;
    target.title = null;
    target.action_layout = null;
    target.back = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
