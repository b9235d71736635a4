/*
 * Finds the swipe-refresh layout and recycler view in the fragment's layout and stores them in its
 * fields. unbind nulls both and refuses a second call. No click handling is wired here.
 */
package com.hh.ggr.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of GoldWorkerFragment to its fields; unbind clears them again.
 */
public class GoldWorkerFragment_ViewBinding implements Unbinder {
  private GoldWorkerFragment target;

  @UiThread
  public GoldWorkerFragment_ViewBinding(GoldWorkerFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldWorkerFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
