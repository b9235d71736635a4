/*
 * Connects ComplainActivity's annotated fields to views found by id under a source view, by
 * default the window's decor view. The submit button's clicks are routed to the activity's doClick
 * through a debouncing listener. unbind() nulls every field and removes that listener, and it may
 * run only once.
 */
package com.hh.ggr.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.MyGridView;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * The submit view is kept so unbind() can detach its click listener.
   */
  private View view2131296892;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target, View source) {
    this.target = target;

    View view;
    target.pic_list = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'pic_list'", MyGridView.class);
    // A required lookup throws if the id is missing, with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
    view2131296892 = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // dispatched, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.complain_text = Utils.findRequiredViewAsType(source, R.id.complain_text, "field 'complain_text'", EditText.class);
    target.idea_text = Utils.findRequiredViewAsType(source, R.id.idea_text, "field 'idea_text'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    // A second unbind() throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic_list = null;
    target.submit = null;
    target.complain_text = null;
    target.idea_text = null;
    target.title = null;
    target.action_layout = null;

    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
