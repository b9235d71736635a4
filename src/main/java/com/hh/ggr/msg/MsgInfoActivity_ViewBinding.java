/*
 * Binds MsgInfoActivity's toolbar, list and refresh views into its fields, and sends clicks on the
 * back button, action text and delete image to its doClick. The constructor must run before the
 * activity uses any bound field. unbind nulls all seven fields, detaches the three listeners, and
 * throws if called again.
 */
package com.hh.ggr.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MsgInfoActivity_ViewBinding implements Unbinder {
  private MsgInfoActivity target;

  private View view27a2;

  private View view26c2;

  private View view27b0;

  @UiThread
  public MsgInfoActivity_ViewBinding(MsgInfoActivity target) {
    // Searches the activity's decor view, so ids anywhere in the window content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgInfoActivity_ViewBinding(final MsgInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of a different class, makes the lookup throw, and the message names
    // the field.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'doClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    view27a2 = view;
    // The debouncing listener drops rapid repeat taps. doClick then tells the three views apart by
    // comparing the passed view with backBtn, menu_img and action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'action' and method 'doClick'");
    target.action = Utils.castView(view, R.id.save_textview, "field 'action'", TextView.class);
    view26c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'doClick'");
    target.menu_img = Utils.castView(view, R.id.menu_img, "field 'menu_img'", ImageButton.class);
    view27b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.msg_listView = Utils.findRequiredViewAsType(source, R.id.msg_listView, "field 'msg_listView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInfoActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleText = null;
    target.action_layout = null;
    target.action = null;
    target.menu_img = null;
    target.msg_listView = null;
    target.swipeRefreshLayout = null;

    // The listeners are detached so the views stop holding the anonymous listeners, which capture
    // the activity.
    view27a2.setOnClickListener(null);
    view27a2 = null;
    view26c2.setOnClickListener(null);
    view26c2 = null;
    view27b0.setOnClickListener(null);
    view27b0 = null;
  }
}
