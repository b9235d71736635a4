/*
 * Binds the message detail screen's views to fields of MsgInfoDetailActivity and sends clicks on
 * the back button and the menu image to its doClick method. unbind undoes all of this. The
 * constructor looks up each view under the given root and stores it in the activity. The two
 * clickable views are also kept here so unbind can detach their listeners. unbind may run only
 * once, because clearing target makes a second call throw.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MsgInfoDetailActivity_ViewBinding implements Unbinder {
  private MsgInfoDetailActivity target;

  /**
   * Back button view, kept so unbind can remove its click listener.
   */
  private View view2131296338;

  /**
   * Menu image view, kept for the same reason as the back button.
   */
  private View view2131296612;

  @UiThread
  public MsgInfoDetailActivity_ViewBinding(MsgInfoDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgInfoDetailActivity_ViewBinding(final MsgInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.msg_content_text, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // The view is fetched untyped first because it both fills the back field and receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // The debouncing listener filters repeated clicks in quick succession before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_img, "field 'menu_img' and method 'doClick'");
    target.menu_img = Utils.castView(view, R.id.menu_img, "field 'menu_img'", ImageButton.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.actionlayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionlayout'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.windows = Utils.findRequiredViewAsType(source, R.id.windows, "field 'windows'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInfoDetailActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.title = null;
    target.back = null;
    target.action = null;
    target.menu_img = null;
    target.actionlayout = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.windows = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
