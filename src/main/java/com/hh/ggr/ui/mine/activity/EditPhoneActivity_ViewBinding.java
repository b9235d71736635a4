/*
 * Wires an EditPhoneActivity to its views. The constructor looks up the title text, the new-number
 * and code inputs and the send button by id and stores them in the activity's fields. It also
 * routes clicks on the send and submit buttons to the activity's doClick. unbind reverses all of
 * this by nulling those fields and detaching both listeners, and a binding can be unbound only
 * once.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View view2131297457;

  private View view2131297497;

  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.newNumber = Utils.findRequiredViewAsType(source, R.id.new_number, "field 'newNumber'", EditText.class);
    target.yzmText = Utils.findRequiredViewAsType(source, R.id.yzm_text, "field 'yzmText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_yzm_btn, "field 'sendYzmBtn' and method 'doClick'");
    target.sendYzmBtn = Utils.castView(view, R.id.send_yzm_btn, "field 'sendYzmBtn'", Button.class);
    view2131297457 = view;
    // The debouncing listener drops taps that arrive in quick succession, then passes the view on;
    // doClick must tell the send and submit buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'doClick'");
    view2131297497 = view;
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
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.newNumber = null;
    target.yzmText = null;
    target.sendYzmBtn = null;

    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
  }
}
