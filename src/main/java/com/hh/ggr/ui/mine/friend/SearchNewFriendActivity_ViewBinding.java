/*
 * Connects SearchNewFriendActivity's annotated fields to the views in its layout and routes clicks
 * on the search and add buttons to its onClick. The one-argument constructor uses the window's
 * decor view as the lookup root, and each lookup throws if the id is missing or the view has the
 * wrong type. unbind clears the fields and the listeners and may run only once.
 */
package com.hh.ggr.ui.mine.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;

public class SearchNewFriendActivity_ViewBinding implements Unbinder {
  private SearchNewFriendActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View saveTextviewView;

  private View btnAddFriendView;

  @UiThread
  public SearchNewFriendActivity_ViewBinding(SearchNewFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewFriendActivity_ViewBinding(final SearchNewFriendActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'saveTextview' and method 'onClick'");
    target.saveTextview = Utils.castView(view, R.id.save_textview, "field 'saveTextview'", TextView.class);
    saveTextviewView = view;
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.liUserInfo = Utils.findRequiredViewAsType(source, R.id.li_user_info, "field 'liUserInfo'", LinearLayout.class);
    target.tvUserHint = Utils.findRequiredViewAsType(source, R.id.tv_user_hint, "field 'tvUserHint'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'onClick'");
    target.btnAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'", TextView.class);
    btnAddFriendView = view;
    // The add button goes to the same onClick as the search button; the activity tells them apart
    // by comparing the view.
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
    SearchNewFriendActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.searchEdt = null;
    target.searchLayout = null;
    target.saveTextview = null;
    target.ivHead = null;
    target.liUserInfo = null;
    target.tvUserHint = null;
    target.tvUserName = null;
    target.btnAddFriend = null;

    // Removing the listeners drops their references to the activity.
    saveTextviewView.setOnClickListener(null);
    saveTextviewView = null;
    btnAddFriendView.setOnClickListener(null);
    btnAddFriendView = null;
  }
}
