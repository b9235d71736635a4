/*
 * Looks up four views in the fragment's inflated layout and assigns them to the fragment's fields.
 * unbind nulls them again so the fragment stops holding a destroyed view tree. Each lookup fails
 * at once with an exception naming the field if the id is missing or the view has another type.
 */
package com.hh.ggr.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of GoldCompanyFragment to its fields; unbind clears them again.
 */
public class GoldCompanyFragment_ViewBinding implements Unbinder {
  private GoldCompanyFragment target;

  @UiThread
  public GoldCompanyFragment_ViewBinding(GoldCompanyFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCompanyFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these releases the views; any use of the fields after unbind must expect null.
    target.swipeLayout = null;
    target.recyclerView = null;
    target.mViewPager = null;
    target.points = null;
  }
}
