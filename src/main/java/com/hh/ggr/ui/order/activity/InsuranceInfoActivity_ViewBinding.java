/*
 * Binds the title, save text, pull-to-refresh container and list of the insurance info screen to
 * the activity's fields, and nulls them on unbind. The binding lives from construction until
 * unbind, and a null target marks it as finished.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of InsuranceInfoActivity to its fields; unbind clears them again.
 */
public class InsuranceInfoActivity_ViewBinding implements Unbinder {
  private InsuranceInfoActivity target;

  /**
   * Searches the whole window, so call it after setContentView; a lookup on a view tree without
   * these ids throws.
   */
  @UiThread
  public InsuranceInfoActivity_ViewBinding(InsuranceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceInfoActivity_ViewBinding(InsuranceInfoActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    // The view with id swipe_refresh must be a SwipeRefreshLayout or a subclass, or this lookup
    // throws.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.saveTextview = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
  }
}
