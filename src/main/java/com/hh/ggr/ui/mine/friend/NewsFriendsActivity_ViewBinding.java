/*
 * Connects NewsFriendsActivity's title, list and swipe-refresh fields to views found by id, using
 * the window's decor view as the root when no source view is given; a missing id or a wrong view
 * type makes the lookup throw. unbind nulls those fields and throws if it is called a second time.
 */
package com.hh.ggr.ui.mine.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class NewsFriendsActivity_ViewBinding implements Unbinder {
  private NewsFriendsActivity target;

  @UiThread
  public NewsFriendsActivity_ViewBinding(NewsFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFriendsActivity_ViewBinding(NewsFriendsActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_new_friends, "field 'recyclerView'", RecyclerView.class);
    // This is the same id the activity passes to StateView.inject.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fl_friend, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
