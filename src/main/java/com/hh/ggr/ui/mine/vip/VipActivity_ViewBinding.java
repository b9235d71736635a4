/*
 * Connects VipActivity's five view fields to the views found under a source view and sends clicks
 * on buy_vip to its onViewClicked method. Each lookup is required and typed, so a missing or
 * wrongly typed view makes ButterKnife throw. unbind works once: it nulls the fields and removes
 * the buy_vip listener, and a second call throws.
 */
package com.hh.ggr.ui.mine.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  /**
   * Keeps the buy_vip view so unbind can detach the debouncing listener set on it.
   */
  private View view2131296480;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.myTextSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'myTextSwitcher'", MyTextSwitcher.class);
    target.vipTime = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vipTime'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.recyclerVip = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
    // This view serves both as the buyVip field and as the click source whose id onViewClicked
    // switches on.
    view = Utils.findRequiredView(source, R.id.buy_vip, "field 'buyVip' and method 'onViewClicked'");
    target.buyVip = Utils.castView(view, R.id.buy_vip, "field 'buyVip'", TextView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTextSwitcher = null;
    target.vipTime = null;
    target.topRl = null;
    target.recyclerVip = null;
    target.buyVip = null;

    // Removing the listener breaks the view's reference to the activity held by the anonymous
    // class.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
