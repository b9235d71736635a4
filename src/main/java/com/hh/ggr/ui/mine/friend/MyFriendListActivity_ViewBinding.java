/*
 * Finds the title, the list, the quick side bar with its tips view, and the other rows and buttons
 * of MyFriendListActivity in a view tree and stores them in the activity's fields. The new-friend
 * button and the menu image also get debounced click listeners that both call the same
 * onViewClicked, so that method has to tell them apart by the view it receives. Those two views
 * are also kept in this binding, because unbind must detach their listeners after it has nulled
 * the activity's fields, and unbind works only once.
 */
package com.hh.ggr.ui.mine.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.quicksidebar.QuickSideBarTipsView;
import com.hh.ggr.view.quicksidebar.QuickSideBarView;

/**
 * Binds the views of MyFriendListActivity to its fields and routes its clicks; unbind clears them again.
 */
public class MyFriendListActivity_ViewBinding implements Unbinder {
  private MyFriendListActivity target;

  /**
   * Kept only so unbind can still reach the new-friend button and remove its listener after
   * target.btnNewFriend has been nulled.
   */
  private View btnNewFriendView;

  private View menuImgView;

  @UiThread
  public MyFriendListActivity_ViewBinding(MyFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendListActivity_ViewBinding(final MyFriendListActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The message names both the field and the handler, so a missing view is reported as failing
    // both bindings at once.
    view = Utils.findRequiredView(source, R.id.btn_new_friend, "field 'btnNewFriend' and method 'onViewClicked'");
    target.btnNewFriend = Utils.castView(view, R.id.btn_new_friend, "field 'btnNewFriend'", TextView.class);
    btnNewFriendView = view;
    // DebouncingOnClickListener ignores a click that follows another before clicks are enabled
    // again on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlExtension = Utils.findRequiredViewAsType(source, R.id.rl_extension, "field 'rlExtension'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onViewClicked'");
    target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageButton.class);
    menuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as fields only: no click listener is set here for the add-friend text, the message
    // count or the new-friend frame.
    target.btnAddFriend = Utils.findRequiredViewAsType(source, R.id.btn_add_friend, "field 'btnAddFriend'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.flNewFriend = Utils.findRequiredViewAsType(source, R.id.fl_new_friend, "field 'flNewFriend'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.btnNewFriend = null;
    target.rlExtension = null;
    target.recyclerView = null;
    target.quickSideBarTipsView = null;
    target.quickSideBarView = null;
    target.menuImg = null;
    target.btnAddFriend = null;
    target.tvMsgCount = null;
    target.flNewFriend = null;

    // Listeners are removed through the views kept here, after the fields are cleared; each
    // listener holds the activity, so leaving them set would keep it reachable from the views.
    btnNewFriendView.setOnClickListener(null);
    btnNewFriendView = null;
    menuImgView.setOnClickListener(null);
    menuImgView = null;
  }
}
