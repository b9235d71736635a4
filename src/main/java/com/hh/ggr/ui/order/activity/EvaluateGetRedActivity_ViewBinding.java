/*
 * Binds the activity's views for ButterKnife and wires its click handling. The constructor looks
 * up each view by id under a root view, casts it to the field's type and assigns it to the
 * activity. Each of the five clickable views also gets a `DebouncingOnClickListener` that forwards
 * to `onClick`, which then dispatches on the view id. `unbind` undoes this: it clears the activity
 * fields and removes the listeners, and it may be called only once.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class EvaluateGetRedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EvaluateGetRedActivity target;

  /**
   * Kept only so unbind can remove their click listeners afterwards.
   */
  private View btnGet1View;
  private View btnGet2View;
  private View btnGet3View;
  private View btnShareView;
  private View cancelItemView;

  @UiThread
  public EvaluateGetRedActivity_ViewBinding(EvaluateGetRedActivity target) {
    // Searches the whole decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateGetRedActivity_ViewBinding(final EvaluateGetRedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_get_1, "field 'btnGet1' and method 'onClick'");
    target.btnGet1 = Utils.castView(view, R.id.btn_get_1, "field 'btnGet1'", ImageView.class);
    btnGet1View = view;
    // Debouncing drops a click that arrives right after another bound click, so a quick double tap
    // cannot start two draw requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_2, "field 'btnGet2' and method 'onClick'");
    target.btnGet2 = Utils.castView(view, R.id.btn_get_2, "field 'btnGet2'", ImageView.class);
    btnGet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_3, "field 'btnGet3' and method 'onClick'");
    target.btnGet3 = Utils.castView(view, R.id.btn_get_3, "field 'btnGet3'", ImageView.class);
    btnGet3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views receive no listener; they are only looked up, checked for type and assigned.
    target.imgRed1 = Utils.findRequiredViewAsType(source, R.id.img_red_1, "field 'imgRed1'", ImageView.class);
    target.tvRedMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_red_money_1, "field 'tvRedMoney1'", TextView.class);
    target.flRedPacket1 = Utils.findRequiredViewAsType(source, R.id.fl_red_packet_1, "field 'flRedPacket1'", FrameLayout.class);
    target.imgRed2 = Utils.findRequiredViewAsType(source, R.id.img_red_2, "field 'imgRed2'", ImageView.class);
    target.tvRedMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_red_money_2, "field 'tvRedMoney2'", TextView.class);
    target.flRedPacket2 = Utils.findRequiredViewAsType(source, R.id.fl_red_packet_2, "field 'flRedPacket2'", FrameLayout.class);
    target.imgRed3 = Utils.findRequiredViewAsType(source, R.id.img_red_3, "field 'imgRed3'", ImageView.class);
    target.tvRedMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_red_money_3, "field 'tvRedMoney3'", TextView.class);
    target.flRedPacket3 = Utils.findRequiredViewAsType(source, R.id.fl_red_packet_3, "field 'flRedPacket3'", FrameLayout.class);
    target.flShowRedpacket = Utils.findRequiredViewAsType(source, R.id.fl_show_redpacket, "field 'flShowRedpacket'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_item, "field 'cancelItem' and method 'onClick'");
    target.cancelItem = Utils.castView(view, R.id.cancel_item, "field 'cancelItem'", ImageView.class);
    cancelItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateGetRedActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding onto the views once unbound.
    target.btnGet1 = null;
    target.btnGet2 = null;
    target.btnGet3 = null;
    target.btnShare = null;
    target.imgRed1 = null;
    target.tvRedMoney1 = null;
    target.flRedPacket1 = null;
    target.imgRed2 = null;
    target.tvRedMoney2 = null;
    target.flRedPacket2 = null;
    target.imgRed3 = null;
    target.tvRedMoney3 = null;
    target.flRedPacket3 = null;
    target.flShowRedpacket = null;
    target.cancelItem = null;

    // Removing listeners breaks the reference from each view back to the activity through the
    // anonymous listener.
    btnGet1View.setOnClickListener(null);
    btnGet1View = null;
    btnGet2View.setOnClickListener(null);
    btnGet2View = null;
    btnGet3View.setOnClickListener(null);
    btnGet3View = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    cancelItemView.setOnClickListener(null);
    cancelItemView = null;
  }
}
