/*
 * Connects EditOrderActivity's annotated fields to the views in its layout. The one-argument
 * constructor searches the activity's window decor view. The two-argument constructor looks up all
 * thirteen ids and casts each view to its field's type. Only submit_btn gets a click listener,
 * which forwards to the activity's doClick and is kept in view2131296892 so unbind can remove it.
 * unbind nulls every bound field, detaches that listener and throws IllegalStateException if
 * called a second time.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditOrderActivity_ViewBinding implements Unbinder {
  private EditOrderActivity target;

  private View view2131296892;

  @UiThread
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent or the view has another type, so a layout mismatch surfaces when the screen opens.
    target.accept_name = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'accept_name'", TextView.class);
    target.start_time_text = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'start_time_text'", TextView.class);
    target.end_time_text = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'end_time_text'", TextView.class);
    target.money_time_text = Utils.findRequiredViewAsType(source, R.id.money_time_text, "field 'money_time_text'", TextView.class);
    target.order_num_text = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'order_num_text'", TextView.class);
    // submit_btn uses findRequiredView plus castView instead of the single lookup, because the raw
    // view is also needed to attach the click listener and to detach it later.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'doClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", ImageButton.class);
    view2131296892 = view;
    // DebouncingOnClickListener ignores a repeat tap until its reset has run on the main thread,
    // so a fast double tap calls doClick, and through it updateTask, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    target.plist = Utils.findRequiredViewAsType(source, R.id.plist, "field 'plist'", RecyclerView.class);
    target.paid_money = Utils.findRequiredViewAsType(source, R.id.paid_money, "field 'paid_money'", TextView.class);
    target.total_fare_text = Utils.findRequiredViewAsType(source, R.id.total_fare_text, "field 'total_fare_text'", EditText.class);
    target.fare_layout = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'fare_layout'", LinearLayout.class);
    target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later call throw. Nulling the fields and the listener then
    // leaves no reference from the views back to the activity.
    EditOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accept_name = null;
    target.start_time_text = null;
    target.end_time_text = null;
    target.money_time_text = null;
    target.order_num_text = null;
    target.submit_btn = null;
    target.title = null;
    target.action_layout = null;
    target.plist = null;
    target.paid_money = null;
    target.total_fare_text = null;
    target.fare_layout = null;
    target.address_text = null;

    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
