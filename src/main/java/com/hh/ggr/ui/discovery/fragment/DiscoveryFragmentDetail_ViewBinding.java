/*
 * Ties five views of DiscoveryFragmentDetail's layout to its fields: the list, the swipe refresh,
 * the function bar and two image buttons. The constructor looks each id up under the given root
 * and writes it into package-visible fields of the target. unbind nulls the same five fields, so
 * the fragment stops holding destroyed views.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of DiscoveryFragmentDetail to its fields; unbind clears them again.
 */
public class DiscoveryFragmentDetail_ViewBinding implements Unbinder {
  private DiscoveryFragmentDetail target;

  @UiThread
  public DiscoveryFragmentDetail_ViewBinding(DiscoveryFragmentDetail target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw at once, naming the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.functionLayout = Utils.findRequiredViewAsType(source, R.id.function_layout, "field 'functionLayout'", LinearLayout.class);
    target.refreshIv = Utils.findRequiredViewAsType(source, R.id.refresh_iv, "field 'refreshIv'", ImageView.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragmentDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first is what makes a second unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.functionLayout = null;
    target.refreshIv = null;
    target.publishIv = null;
  }
}
