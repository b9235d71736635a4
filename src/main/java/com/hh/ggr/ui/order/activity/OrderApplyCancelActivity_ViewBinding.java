/*
 * Binds the title, save text, reason list and submit button of OrderApplyCancelActivity into its
 * fields, and drops them on unbind. The lookups run in field order, so if one id is absent the
 * earlier fields stay assigned and the exception stops the rest.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of OrderApplyCancelActivity to its fields; unbind clears them again.
 */
public class OrderApplyCancelActivity_ViewBinding implements Unbinder {
  private OrderApplyCancelActivity target;

  /**
   * Binds against the decor view, so it must follow setContentView.
   */
  @UiThread
  public OrderApplyCancelActivity_ViewBinding(OrderApplyCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderApplyCancelActivity_ViewBinding(OrderApplyCancelActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The submit_btn view must be a Button or a subclass for this type-checked lookup.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApplyCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.saveTextview = null;
    target.recyclerView = null;
    target.submitBtn = null;
  }
}
