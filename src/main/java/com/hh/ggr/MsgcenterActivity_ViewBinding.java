/*
 * Binds MsgcenterActivity's title bar, list, refresh layout and screenshot frame to its fields,
 * and forwards clicks on the back button and menu image to its doClick method. The constructor
 * looks up each view under the given root, and only the two clickable views are kept here so
 * unbind can detach their listeners. unbind nulls every field it set and can run only once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MsgcenterActivity_ViewBinding implements Unbinder {
  private MsgcenterActivity target;

  /**
   * Back button view, kept only so unbind can clear its listener.
   */
  private View view2131296338;

  /**
   * Menu image view, kept only so unbind can clear its listener.
   */
  private View view2131296612;

  @UiThread
  public MsgcenterActivity_ViewBinding(MsgcenterActivity target) {
    // Searches from the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgcenterActivity_ViewBinding(final MsgcenterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    // Fetched untyped because it both fills a field and receives a listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // Clicks that follow too closely are dropped before reaching doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The bound field here is menu, which doClick compares against by identity.
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu' and method 'doClick'");
    target.menu = Utils.castView(view, R.id.menu_img, "field 'menu'", ImageButton.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
    target.msg_listView = Utils.findRequiredViewAsType(source, R.id.msgcenter_list, "field 'msg_listView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_msg_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.windows = Utils.findRequiredViewAsType(source, R.id.window, "field 'windows'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgcenterActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.action = null;
    target.back = null;
    target.menu = null;
    target.action_layout = null;
    target.msg_listView = null;
    target.swipeRefreshLayout = null;
    target.windows = null;

    // Detaching the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
