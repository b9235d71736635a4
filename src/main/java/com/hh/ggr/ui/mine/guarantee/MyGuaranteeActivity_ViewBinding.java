/*
 * Connects MyGuaranteeActivity's annotated fields and click handler to its views. The constructor
 * finds each view in the source tree, casts it, assigns it to the activity, and gives the five
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this
 * by nulling the fields and listeners, and a second unbind throws.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class MyGuaranteeActivity_ViewBinding implements Unbinder {
  private MyGuaranteeActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View rechargeView;
  private View refundView;
  private View textSelectView;
  private View flListView;
  private View llCard2View;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  @UiThread
  public MyGuaranteeActivity_ViewBinding(MyGuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGuaranteeActivity_ViewBinding(final MyGuaranteeActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type fails here, with the quoted description
    // in the error message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", Button.class);
    rechargeView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund, "field 'refund' and method 'onViewClicked'");
    target.refund = Utils.castView(view, R.id.refund, "field 'refund'", Button.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerGuarantee = Utils.findRequiredViewAsType(source, R.id.recycler_guarantee, "field 'recyclerGuarantee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_select, "field 'textSelect' and method 'onViewClicked'");
    target.textSelect = Utils.castView(view, R.id.text_select, "field 'textSelect'", TextView.class);
    textSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.guarantee_money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_list, "field 'flList' and method 'onViewClicked'");
    target.flList = Utils.castView(view, R.id.fl_list, "field 'flList'", RelativeLayout.class);
    flListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card2, "field 'llCard2' and method 'onViewClicked'");
    target.llCard2 = Utils.castView(view, R.id.ll_card2, "field 'llCard2'", LinearLayout.class);
    llCard2View = view;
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
    MyGuaranteeActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recharge = null;
    target.refund = null;
    target.recyclerGuarantee = null;
    target.textSelect = null;
    target.money = null;
    target.flList = null;
    target.llCard2 = null;

    // Detaching the listeners stops the views from calling onViewClicked on an unbound activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    textSelectView.setOnClickListener(null);
    textSelectView = null;
    flListView.setOnClickListener(null);
    flListView = null;
    llCard2View.setOnClickListener(null);
    llCard2View = null;
  }
}
