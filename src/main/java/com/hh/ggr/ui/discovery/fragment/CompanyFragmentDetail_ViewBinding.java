/*
 * Ties four views of CompanyFragmentDetail's layout to its fields: the refresh container, the
 * list, a horizontal title list and a text button. Each view is looked up under the root view
 * passed in. unbind must be called at most once, and it sets those four fields back to null.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.HorizontalRecyclerView;

/**
 * Binds the views of CompanyFragmentDetail to its fields; unbind clears them again.
 */
public class CompanyFragmentDetail_ViewBinding implements Unbinder {
  private CompanyFragmentDetail target;

  @UiThread
  public CompanyFragmentDetail_ViewBinding(CompanyFragmentDetail target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // head_menu_title_2 must be a HorizontalRecyclerView in the layout, or the required lookup
    // throws and names headMenuTitle.
    target.headMenuTitle = Utils.findRequiredViewAsType(source, R.id.head_menu_title_2, "field 'headMenuTitle'", HorizontalRecyclerView.class);
    target.btnToAution = Utils.findRequiredViewAsType(source, R.id.btn_to_auth, "field 'btnToAution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFragmentDetail target = this.target;
    // Reaching here with a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.headMenuTitle = null;
    target.btnToAution = null;
  }
}
