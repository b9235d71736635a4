/*
 * Finds five views in a fragment's root view by resource id, assigns them to the fragment's
 * fields, and releases them on unbind. The constructor needs the root view already inflated.
 * Unbind may run only once, and afterwards the fields hold null again.
 */
package com.hh.ggr.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.magicindicator.MagicIndicator;

/**
 * Binds the views of OrderFragment to its fields; unbind clears them again.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind call is caught.
   */
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from source
    // or the view is not of the given class.
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveTextview = null;
    target.backBtn = null;
    target.titleText = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
