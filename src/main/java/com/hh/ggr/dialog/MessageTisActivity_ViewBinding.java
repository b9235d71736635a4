/*
 * Connects MessageTisActivity's annotated fields to the views of its layout and sends three views'
 * clicks to its doClick method. The constructor looks up each view id in the source view, casts
 * the view to the field's type and stores it on the target. Each of the three clickable views also
 * gets a debouncing listener that passes the clicked view to target.doClick. unbind reverses this
 * once: it nulls the target's view fields, removes the three listeners and drops the kept
 * references, so the binding cannot be used afterwards.
 */
package com.hh.ggr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class MessageTisActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private MessageTisActivity target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View msgClostBtnView;
  private View expandListviewView;
  private View robtaskView;

  @UiThread
  public MessageTisActivity_ViewBinding(MessageTisActivity target) {
    // This form searches the activity's whole window through its decor view, so it must run after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTisActivity_ViewBinding(final MessageTisActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, putting this description in
    // the message; castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.msg_clost_btn, "field 'msgClostBtn' and method 'doClick'");
    target.msgClostBtn = Utils.castView(view, R.id.msg_clost_btn, "field 'msgClostBtn'", ImageView.class);
    msgClostBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has run once after
    // the first one, so a rapid double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view itself; doClick compares it with its fields to choose an action.
        target.doClick(clicked);
      }
    });
    // Views without a click handler use the combined find-and-cast helper.
    target.personlayout = Utils.findRequiredViewAsType(source, R.id.msg_person_layout, "field 'personlayout'", LinearLayout.class);
    target.comlayout = Utils.findRequiredViewAsType(source, R.id.msg_com_layout, "field 'comlayout'", LinearLayout.class);
    target.thingslayout = Utils.findRequiredViewAsType(source, R.id.msg_things_layout, "field 'thingslayout'", LinearLayout.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.msg_dis_title_text, "field 'distanceText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.msg_address_title_text, "field 'addressText'", TextView.class);
    target.starttimeText = Utils.findRequiredViewAsType(source, R.id.msg_time_title_text, "field 'starttimeText'", TextView.class);
    target.personlistView = Utils.findRequiredViewAsType(source, R.id.person_listView, "field 'personlistView'", RecyclerView.class);
    target.thingslistView = Utils.findRequiredViewAsType(source, R.id.things_listview, "field 'thingslistView'", RecyclerView.class);
    target.comlistView = Utils.findRequiredViewAsType(source, R.id.com_listView, "field 'comlistView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'expandListview' and method 'doClick'");
    target.expandListview = Utils.castView(view, R.id.to_expand_listview, "field 'expandListview'", LinearLayout.class);
    expandListviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.expandImg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandImg'", ImageView.class);
    target.memoText = Utils.findRequiredViewAsType(source, R.id.msg_describe_text, "field 'memoText'", TextView.class);
    target.buttonlayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonlayout'", RelativeLayout.class);
    target.memolayout = Utils.findRequiredViewAsType(source, R.id.memo_layout, "field 'memolayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rob_task_btn, "field 'robtask' and method 'doClick'");
    target.robtask = Utils.castView(view, R.id.rob_task_btn, "field 'robtask'", Button.class);
    robtaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
    target.manner = Utils.findRequiredViewAsType(source, R.id.manner, "field 'manner'", ImageView.class);
    target.prepay_layout = Utils.findRequiredViewAsType(source, R.id.prepay_layout, "field 'prepay_layout'", LinearLayout.class);
    target.fare_layout = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'fare_layout'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTisActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the target's view fields are null, so the activity must not touch them.
    target.msgClostBtn = null;
    target.personlayout = null;
    target.comlayout = null;
    target.thingslayout = null;
    target.distanceText = null;
    target.addressText = null;
    target.starttimeText = null;
    target.personlistView = null;
    target.thingslistView = null;
    target.comlistView = null;
    target.expandListview = null;
    target.expandImg = null;
    target.memoText = null;
    target.buttonlayout = null;
    target.memolayout = null;
    target.robtask = null;
    target.total_money = null;
    target.manner = null;
    target.prepay_layout = null;
    target.fare_layout = null;
    target.text1 = null;
    target.text2 = null;

    // Removing the listeners detaches the kept views from the target, whose doClick they were
    // calling.
    msgClostBtnView.setOnClickListener(null);
    msgClostBtnView = null;
    expandListviewView.setOnClickListener(null);
    expandListviewView = null;
    robtaskView.setOnClickListener(null);
    robtaskView = null;
  }
}
