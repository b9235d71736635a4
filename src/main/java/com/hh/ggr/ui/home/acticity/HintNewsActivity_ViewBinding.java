/*
 * Binds HintNewsActivity's list, banner frame, auto-scrolling pager, dot row and title text to its
 * fields, looked up under the window's decor view or a given root. unbind clears the five fields
 * and the target, and it is valid once per binding.
 */
package com.hh.ggr.ui.home.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.AutoScrollViewPager;

/**
 * Binds the views of HintNewsActivity to its fields; unbind clears them again.
 */
public class HintNewsActivity_ViewBinding implements Unbinder {
  private HintNewsActivity target;

  @UiThread
  public HintNewsActivity_ViewBinding(HintNewsActivity target) {
    // Needs the content view already set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HintNewsActivity_ViewBinding(HintNewsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.flDisBanner = Utils.findRequiredViewAsType(source, R.id.fl_dis_banner, "field 'flDisBanner'", FrameLayout.class);
    // The pager comes from find_group_vp_adv and the dots from group_ll_dots, so renaming either
    // id in the layout breaks this binding at runtime.
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.find_group_vp_adv, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.docLinearLayout = Utils.findRequiredViewAsType(source, R.id.group_ll_dots, "field 'docLinearLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintNewsActivity target = this.target;
    // A null target here means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.flDisBanner = null;
    target.autoScrollViewPager = null;
    target.docLinearLayout = null;
    target.titleText = null;
  }
}
