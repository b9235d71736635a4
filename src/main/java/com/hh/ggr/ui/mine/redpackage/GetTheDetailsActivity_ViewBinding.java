/*
 * Connects GetTheDetailsActivity's view fields to the views in its layout and later releases them.
 * The one-argument constructor searches the activity's decor view. The two-argument constructor
 * looks up each id with ButterKnife's Utils helpers, which throw when a required view is missing.
 * unbind may run only once: it drops the target and then nulls every bound field.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class GetTheDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind call is detected.
   */
  private GetTheDetailsActivity target;

  @UiThread
  public GetTheDetailsActivity_ViewBinding(GetTheDetailsActivity target) {
    // Using the decor view as root finds any id in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTheDetailsActivity_ViewBinding(GetTheDetailsActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageButton.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    // titleView1 is declared as a plain View, so it is looked up without a type check.
    target.titleView1 = Utils.findRequiredView(source, R.id.title_view_1, "field 'titleView1'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetTheDetailsActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleText = null;
    target.titleLayout = null;
    target.searchEdt = null;
    target.searchLayout = null;
    target.saveTextview = null;
    target.menuImg = null;
    target.actionLayout = null;
    target.titleView1 = null;
    target.title = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
