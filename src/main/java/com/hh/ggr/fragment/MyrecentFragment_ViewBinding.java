/*
 * Butter Knife binding that fills the refresh container and order list of MyrecentFragment from
 * its inflated view and nulls them in unbind.
 */
package com.hh.ggr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class MyrecentFragment_ViewBinding implements Unbinder {
  private MyrecentFragment target;

  @UiThread
  public MyrecentFragment_ViewBinding(MyrecentFragment target, View source) {
    this.target = target;

    // Both ids must exist with these view types, or the lookup throws naming the field.
    target.swipeOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_order_list, "field 'swipeOrderList'", SwipeRefreshLayout.class);
    target.recentOrderListView = Utils.findRequiredViewAsType(source, R.id.recent_order_listView, "field 'recentOrderListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyrecentFragment target = this.target;
    // Unbinding twice throws, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeOrderList = null;
    target.recentOrderListView = null;
  }
}
