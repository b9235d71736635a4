/*
 * Butter Knife binding that fills the pager and indicator fields of MyReceiveMainFragment from its
 * inflated view and clears them in unbind.
 */
package com.hh.ggr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

import com.hh.ggr.view.magicindicator.MagicIndicator;

public class MyReceiveMainFragment_ViewBinding implements Unbinder {
  private MyReceiveMainFragment target;

  @UiThread
  public MyReceiveMainFragment_ViewBinding(MyReceiveMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted field
    // name goes into that error.
    target.subViewpager = Utils.findRequiredViewAsType(source, R.id.sub_viewpager, "field 'subViewpager'", ViewPager.class);
    target.subIndicator = Utils.findRequiredViewAsType(source, R.id.sub_indicator, "field 'subIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceiveMainFragment target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subViewpager = null;
    target.subIndicator = null;
  }
}
