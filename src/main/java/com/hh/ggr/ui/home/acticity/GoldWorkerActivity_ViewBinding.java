/*
 * Wires GoldWorkerActivity's views, using the same five ids as the gold company screen, into its
 * fields: title and right-side text, indicator, pager and title frame. Lookups start at the decor
 * view or at a root passed in, and unbind returns the fields to null.
 */
package com.hh.ggr.ui.home.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.magicindicator.MagicIndicator;

/**
 * Binds the views of GoldWorkerActivity to its fields; unbind clears them again.
 */
public class GoldWorkerActivity_ViewBinding implements Unbinder {
  private GoldWorkerActivity target;

  @UiThread
  public GoldWorkerActivity_ViewBinding(GoldWorkerActivity target) {
    // Calling this before setContentView finds none of the ids and fails on the first required
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldWorkerActivity_ViewBinding(GoldWorkerActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the error thrown for a missing or mistyped view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.flGoldTitle = Utils.findRequiredViewAsType(source, R.id.fl_gold_title, "field 'flGoldTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, a repeat unbind throws IllegalStateException.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.flGoldTitle = null;
  }
}
