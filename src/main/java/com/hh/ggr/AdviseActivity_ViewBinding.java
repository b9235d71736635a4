/*
 * Wires AdviseActivity's four view fields and its click handler to views found under a root view,
 * and undoes both in unbind. The action layout is looked up once and used both for the field and
 * for a click listener that calls the activity's doClick. That view is kept so unbind can remove
 * the listener.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviseActivity_ViewBinding implements Unbinder {
  private AdviseActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's fields are nulled.
   */
  private View actionLayoutView;

  @UiThread
  public AdviseActivity_ViewBinding(AdviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviseActivity_ViewBinding(final AdviseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_layout, "field 'action_layout' and method 'doClick'");
    target.action_layout = Utils.castView(view, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    actionLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.advise_text = Utils.findRequiredViewAsType(source, R.id.advise_text, "field 'advise_text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.action = null;
    target.action_layout = null;
    target.advise_text = null;

    // Removing the listener ends that listener's reference to the target activity.
    actionLayoutView.setOnClickListener(null);
    actionLayoutView = null;
  }
}
