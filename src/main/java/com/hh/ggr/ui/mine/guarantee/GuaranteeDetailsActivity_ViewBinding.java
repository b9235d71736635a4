/*
 * Looks up the title, the list and the pull-to-refresh layout of GuaranteeDetailsActivity in a
 * view tree and stores them in its fields, with no click handling. unbind nulls the three fields
 * and forgets the activity; a second call throws IllegalStateException.
 */
package com.hh.ggr.ui.mine.guarantee;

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
 * Binds the views of GuaranteeDetailsActivity to its fields; unbind clears them again.
 */
public class GuaranteeDetailsActivity_ViewBinding implements Unbinder {
  private GuaranteeDetailsActivity target;

  @UiThread
  public GuaranteeDetailsActivity_ViewBinding(GuaranteeDetailsActivity target) {
    // Searches the whole window, so the content view must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaranteeDetailsActivity_ViewBinding(GuaranteeDetailsActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The cast type must match the layout's view, or the lookup throws naming the field.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaranteeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
