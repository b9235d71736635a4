/*
 * Connects NewsFragmentDetail's list and swipe container to its fields from the root view it is
 * given, and unbind nulls both so the fragment drops its views.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of NewsFragmentDetail to its fields; unbind clears them again.
 */
public class NewsFragmentDetail_ViewBinding implements Unbinder {
  private NewsFragmentDetail target;

  @UiThread
  public NewsFragmentDetail_ViewBinding(NewsFragmentDetail target, View source) {
    this.target = target;

    // The id here is recyclerView, not recycler_view as in the other layouts, so the layout must
    // use that exact id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeNews = Utils.findRequiredViewAsType(source, R.id.swipe_news, "field 'swipeNews'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragmentDetail target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeNews = null;
  }
}
