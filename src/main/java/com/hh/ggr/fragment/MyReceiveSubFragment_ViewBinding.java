/*
 * Butter Knife binding that fills the order list and swipe-refresh container of
 * MyReceiveSubFragment from the inflated view, and nulls them again in unbind.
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

public class MyReceiveSubFragment_ViewBinding implements Unbinder {
  private MyReceiveSubFragment target;

  @UiThread
  public MyReceiveSubFragment_ViewBinding(MyReceiveSubFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type.
    target.orderListview = Utils.findRequiredViewAsType(source, R.id.order_listview, "field 'orderListview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_order_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceiveSubFragment target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderListview = null;
    target.swipeRefreshLayout = null;
  }
}
