/*
 * Butter Knife binding for a user page activity: the constructor finds the required views by id
 * and stores them in the target's fields. It also gives the back button and the menu image click
 * listeners that both call target.doClick with the clicked view. unbind nulls every field it set
 * and removes the two listeners, and it may be called only once.
 */
package com.hh.ggr.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.MyGridView;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;

/**
 * Binds the views of UserCenterActivity to its fields and routes the menu and back clicks to
 * doClick; unbind clears them again.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * Kept so unbind can remove the listener installed on this view; the typed field on target is
   * cleared separately.
   */
  private View backBtnView;

  private View menuImgView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so one object serves for the cast into target.back, the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    // castView throws IllegalStateException when the view under back_btn is not a LinearLayout.
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a click that comes before it re-enables itself on the main
    // thread after the previous one, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so doClick has to tell the back button from the
        // menu image by the view it receives.
        target.doClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu' and method 'doClick'");
    target.menu = Utils.castView(view, R.id.menu_img, "field 'menu'", ImageButton.class);
    menuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    // Each custom class here, such as StarRatingBar, must be the class of the view in the layout
    // or a superclass of it, or the lookup throws.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'ratingBar'", StarRatingBar.class);
    target.accept_number = Utils.findRequiredViewAsType(source, R.id.accept_number, "field 'accept_number'", TextView.class);
    target.push_number = Utils.findRequiredViewAsType(source, R.id.push_number, "field 'push_number'", TextView.class);
    target.finish_percent = Utils.findRequiredViewAsType(source, R.id.finish_percent, "field 'finish_percent'", TextView.class);
    target.apraise_list = Utils.findRequiredViewAsType(source, R.id.apraise_list, "field 'apraise_list'", RecyclerView.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", RoundImageView.class);
    target.windows = Utils.findRequiredViewAsType(source, R.id.windows, "field 'windows'", LinearLayout.class);
    target.photolist = Utils.findRequiredViewAsType(source, R.id.photolist, "field 'photolist'", MyGridView.class);
    target.action_layout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'action_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind is rejected by the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.action = null;
    target.menu = null;
    target.user_name = null;
    target.ratingBar = null;
    target.accept_number = null;
    target.push_number = null;
    target.finish_percent = null;
    target.apraise_list = null;
    target.user_image = null;
    target.windows = null;
    target.photolist = null;
    target.action_layout = null;

    // Each listener captured target, so removing it stops these views from keeping the activity
    // reachable after unbind.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    menuImgView.setOnClickListener(null);
    menuImgView = null;
  }
}
