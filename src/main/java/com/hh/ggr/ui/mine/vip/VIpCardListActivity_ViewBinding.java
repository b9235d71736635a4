/*
 * Connects the card-list activity's fields to the views found under a source view and routes
 * clicks on three of them to its onViewClicked method. The constructor looks up each required view
 * by id, casts it to the field's type and stores it in the target; the three clickable views are
 * also kept in fields here so that unbind can detach their listeners. unbind is meant to run once:
 * it clears the target's view fields and the listeners, and a second call throws.
 */
package com.hh.ggr.ui.mine.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;

public class VIpCardListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a non-null value means the bindings are
   * still live.
   */
  private VIpCardListActivity target;

  /**
   * Holds the buy_vip view only so unbind can remove the click listener set on it.
   */
  private View view2131296480;

  private View view2131297857;

  private View view2131297118;

  @UiThread
  public VIpCardListActivity_ViewBinding(VIpCardListActivity target) {
    // With no explicit source, views are searched in the activity window's decor view, which
    // covers the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIpCardListActivity_ViewBinding(final VIpCardListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id or the view has another type, ButterKnife
    // throws, and the quoted field name goes into the error message.
    target.recyclerPrices = Utils.findRequiredViewAsType(source, R.id.recycler_prices, "field 'recyclerPrices'", RecyclerView.class);
    // Kept as a plain View first because it serves both the field cast below and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.buy_vip, "field 'buyVip' and method 'onViewClicked'");
    target.buyVip = Utils.castView(view, R.id.buy_vip, "field 'buyVip'", TextView.class);
    view2131296480 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on buy_vip does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", RoundImageView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'vipName'", TextView.class);
    target.isVip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'isVip'", ImageView.class);
    target.vipTime = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip_deal, "field 'vipDeal' and method 'onViewClicked'");
    target.vipDeal = Utils.castView(view, R.id.vip_deal, "field 'vipDeal'", TextView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onViewClicked'");
    target.protocol = Utils.castView(view, R.id.protocol, "field 'protocol'", LinearLayout.class);
    view2131297118 = view;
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
    VIpCardListActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the listener fields after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPrices = null;
    target.buyVip = null;
    target.imageHeader = null;
    target.vipName = null;
    target.isVip = null;
    target.vipTime = null;
    target.vipDeal = null;
    target.protocol = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
