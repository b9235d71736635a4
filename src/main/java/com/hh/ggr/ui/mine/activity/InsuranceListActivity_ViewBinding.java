/*
 * Connects InsuranceListActivity's title text, refresh container and recycler view to its fields,
 * searching the window. No listeners are attached. unbind clears all three fields and throws on a
 * second call.
 */
package com.hh.ggr.ui.mine.activity;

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
 * Binds the views of InsuranceListActivity to its fields; unbind clears them again.
 */
public class InsuranceListActivity_ViewBinding implements Unbinder {
  private InsuranceListActivity target;

  @UiThread
  public InsuranceListActivity_ViewBinding(InsuranceListActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceListActivity_ViewBinding(InsuranceListActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The field name and the id differ here: refreshLayout is read from swipe_layout, and it must
    // be a SwipeRefreshLayout or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceListActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
