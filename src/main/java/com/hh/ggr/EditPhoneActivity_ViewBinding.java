/*
 * Connects EditPhoneActivity's annotated fields to views found under a root view, and routes
 * clicks on the back, send and submit views to its doClick; unbind undoes all of this. Each view
 * is looked up by id and cast to the field's type. Each clickable view is also kept in a field so
 * its listener can be removed later. The binding holds the activity until unbind, which may run
 * only once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View view2131296338;

  private View view2131296856;

  private View view2131296892;

  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has a different type.
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view to doClick,
    // which tells the buttons apart by identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.yzm_text = Utils.findRequiredViewAsType(source, R.id.yzm_text, "field 'yzm_text'", EditText.class);
    target.new_number = Utils.findRequiredViewAsType(source, R.id.new_number, "field 'new_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_yzm_btn, "field 'sendYzm' and method 'doClick'");
    target.sendYzm = Utils.castView(view, R.id.send_yzm_btn, "field 'sendYzm'", Button.class);
    view2131296856 = view;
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
    EditPhoneActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_layout = null;
    target.title = null;
    target.back = null;
    target.submit = null;
    target.yzm_text = null;
    target.new_number = null;
    target.sendYzm = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
  }
}
