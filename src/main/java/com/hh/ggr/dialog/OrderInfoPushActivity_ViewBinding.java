/*
 * Connects OrderInfoPushActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, assigns it to the target field and routes both
 * buttons to target.doClick through DebouncingOnClickListener. unbind reverses all of this and can
 * run only once.
 */
package com.hh.ggr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class OrderInfoPushActivity_ViewBinding implements Unbinder {
  private OrderInfoPushActivity target;

  private View agreeCancleView;
  private View refuseCancleView;

  @UiThread
  public OrderInfoPushActivity_ViewBinding(OrderInfoPushActivity target) {
    // The single-argument form binds against the activity's decor view, so lookups search the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoPushActivity_ViewBinding(final OrderInfoPushActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing; the view is kept so
    // that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.agree_cancle_btn, "field 'agree_cancle_btn' and method 'doClick'");
    target.agree_cancle_btn = Utils.castView(view, R.id.agree_cancle_btn, "field 'agree_cancle_btn'", ImageButton.class);
    agreeCancleView = view;
    // Passes the clicked view through, and doClick compares it with the bound fields to tell agree
    // from refuse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_cancle_btn, "field 'refuse_cancle_btn' and method 'doClick'");
    target.refuse_cancle_btn = Utils.castView(view, R.id.refuse_cancle_btn, "field 'refuse_cancle_btn'", ImageButton.class);
    refuseCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.msg_info = Utils.findRequiredViewAsType(source, R.id.msg_info_text, "field 'msg_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoPushActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agree_cancle_btn = null;
    target.refuse_cancle_btn = null;
    target.icon = null;
    target.msg_info = null;

    agreeCancleView.setOnClickListener(null);
    agreeCancleView = null;
    refuseCancleView.setOnClickListener(null);
    refuseCancleView = null;
  }
}
