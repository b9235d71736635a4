/*
 * Fills DiscoveryFragment's three view fields from its root view and routes taps on the city label
 * through a debouncing listener to doClick; unbind reverses all of this.
 */
package com.hh.ggr.ui.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.NotScrollViewPager;
import com.hh.ggr.view.magicindicator.MagicIndicator;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * Kept only so unbind can remove the click listener from the city label.
   */
  private View view2131297786;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_find, "field 'magicIndicator'", MagicIndicator.class);
    // The city label is required because it serves both as a field and as the doClick source.
    view = Utils.findRequiredView(source, R.id.tv_user_city, "field 'tvUserCity' and method 'doClick'");
    target.tvUserCity = Utils.castView(view, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_find, "field 'viewPager'", NotScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.tvUserCity = null;
    target.viewPager = null;

    view2131297786.setOnClickListener(null);
    view2131297786 = null;
  }
}
