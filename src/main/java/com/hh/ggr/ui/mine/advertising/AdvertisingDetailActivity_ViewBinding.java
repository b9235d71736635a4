/*
 * Binds AdvertisingDetailActivity's pull-to-refresh layout, list and title text to its fields and
 * lets unbind release them. Each lookup is required and type-checked, so a missing id or a wrong
 * view class throws IllegalStateException at bind time.
 */
package com.hh.ggr.ui.mine.advertising;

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
 * Binds the views of AdvertisingDetailActivity to its fields; unbind clears them again.
 */
public class AdvertisingDetailActivity_ViewBinding implements Unbinder {
  private AdvertisingDetailActivity target;

  @UiThread
  public AdvertisingDetailActivity_ViewBinding(AdvertisingDetailActivity target) {
    // Searches from the decor view, so the activity's content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingDetailActivity_ViewBinding(AdvertisingDetailActivity target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind fails the null check and throws.
    this.target = null;

    target.swipeRefresh = null;
    target.recyclerView = null;
    target.titleText = null;
  }
}
