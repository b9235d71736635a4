/*
 * Looks up the eight views of ComplainResultActivity by id under a source view, by default the
 * window's decor view, and assigns each to its field. No click listeners are installed. unbind()
 * nulls every field again, and a second call throws.
 */
package com.hh.ggr.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class ComplainResultActivity_ViewBinding implements Unbinder {
  private ComplainResultActivity target;

  @UiThread
  public ComplainResultActivity_ViewBinding(ComplainResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainResultActivity_ViewBinding(ComplainResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected class, and the
    // quoted field name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'images'", RecyclerView.class);
    target.orderid_text = Utils.findRequiredViewAsType(source, R.id.orderid_text, "field 'orderid_text'", TextView.class);
    target.publisher_name = Utils.findRequiredViewAsType(source, R.id.publisher_name, "field 'publisher_name'", TextView.class);
    target.accept_name = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'accept_name'", TextView.class);
    target.complain_text = Utils.findRequiredViewAsType(source, R.id.complain_text, "field 'complain_text'", TextView.class);
    target.result_text = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'result_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind() call hits the guard
    // above.
    this.target = null;

    target.title = null;
    target.action = null;
    target.images = null;
    target.orderid_text = null;
    target.publisher_name = null;
    target.accept_name = null;
    target.complain_text = null;
    target.result_text = null;
  }
}
