/*
 * Binds seven views of WriteInsuranceActivity to its fields and releases them on unbind. The views
 * are the title, a menu button, a container, a count label, a hint, the list and the submit view.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of WriteInsuranceActivity to its fields; unbind clears them again.
 */
public class WriteInsuranceActivity_ViewBinding implements Unbinder {
  private WriteInsuranceActivity target;

  @UiThread
  public WriteInsuranceActivity_ViewBinding(WriteInsuranceActivity target) {
    // Needs setContentView done first, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteInsuranceActivity_ViewBinding(WriteInsuranceActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageButton.class);
    // The view with id swipe_refresh is checked as a FrameLayout here, so any FrameLayout subclass
    // passes, and the field type must accept a FrameLayout.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", FrameLayout.class);
    target.tvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'tvShowNum'", TextView.class);
    target.hintUser = Utils.findRequiredViewAsType(source, R.id.hint_user, "field 'hintUser'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // btnSubmit is checked only as a TextView, so a Button, which extends TextView, also passes.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because the first call has already cleared target.
    WriteInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.menuImg = null;
    target.swipeRefresh = null;
    target.tvShowNum = null;
    target.hintUser = null;
    target.recyclerView = null;
    target.btnSubmit = null;
  }
}
