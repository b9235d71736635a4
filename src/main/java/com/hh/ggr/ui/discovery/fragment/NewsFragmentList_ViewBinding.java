/*
 * Binds NewsFragmentList's indicator and pager fields to views found in the given root view, and
 * clears them again on unbind.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.magicindicator.MagicIndicator;

public class NewsFragmentList_ViewBinding implements Unbinder {
  private NewsFragmentList target;

  @UiThread
  public NewsFragmentList_ViewBinding(NewsFragmentList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_news, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_news, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragmentList target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
