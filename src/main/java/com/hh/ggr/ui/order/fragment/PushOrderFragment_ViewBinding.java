/*
 * Butter Knife binding: the constructor puts the indicator and pager views found in source into
 * the target fragment's fields, and unbind puts null back into them a single time.
 */
package com.hh.ggr.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.magicindicator.MagicIndicator;

/**
 * Binds the views of PushOrderFragment to its fields; unbind clears them again.
 */
public class PushOrderFragment_ViewBinding implements Unbinder {
  private PushOrderFragment target;

  @UiThread
  public PushOrderFragment_ViewBinding(PushOrderFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if magic_indicator is missing from source or
    // is not a MagicIndicator.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind hits the null check above and throws.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
