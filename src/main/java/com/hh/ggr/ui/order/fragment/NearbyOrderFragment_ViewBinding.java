/*
 * Butter Knife binding: the constructor looks up the list and refresh views in source and writes
 * them into the target fragment, and unbind writes null into the same fields exactly once.
 */
package com.hh.ggr.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of NearbyOrderFragment to its fields; unbind clears them again.
 */
public class NearbyOrderFragment_ViewBinding implements Unbinder {
  private NearbyOrderFragment target;

  @UiThread
  public NearbyOrderFragment_ViewBinding(NearbyOrderFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if recycler_view is missing from source or is not a
    // RecyclerView; the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call is rejected by the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
