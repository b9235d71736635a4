/*
 * Looks up each required view of TopContactsListActivity by id, covering the back and add icons,
 * the refresh layout, the list, hint texts and the submit area, and stores each in the activity's
 * field. unbind later nulls the same fields, so the activity no longer holds them. The
 * one-argument constructor searches from the window's decor view, so it must be called after the
 * content view is set.
 */
package com.hh.ggr.ui.mine.commonRelation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of TopContactsListActivity to its fields; unbind clears them again.
 */
public class TopContactsListActivity_ViewBinding implements Unbinder {
  private TopContactsListActivity target;

  @UiThread
  public TopContactsListActivity_ViewBinding(TopContactsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopContactsListActivity_ViewBinding(TopContactsListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field from
    // the quoted text.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_newpp = Utils.findRequiredViewAsType(source, R.id.iv_newpp, "field 'iv_newpp'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.hintUser = Utils.findRequiredViewAsType(source, R.id.hint_user, "field 'hintUser'", TextView.class);
    target.tvHintAgreement = Utils.findRequiredViewAsType(source, R.id.tv_hint_agreement, "field 'tvHintAgreement'", TextView.class);
    // liSubmit and btnChooseLook are bound as LinearLayout, so those layout elements must be
    // LinearLayouts or subclasses; a mismatch throws when binding.
    target.liSubmit = Utils.findRequiredViewAsType(source, R.id.li_submit, "field 'liSubmit'", LinearLayout.class);
    target.btnChooseLook = Utils.findRequiredViewAsType(source, R.id.btn_choose_look, "field 'btnChooseLook'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopContactsListActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here must match those set in the constructor one for one; a field missed
    // here keeps its view referenced after unbind.
    target.iv_back = null;
    target.iv_newpp = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.hintUser = null;
    target.tvHintAgreement = null;
    target.liSubmit = null;
    target.btnChooseLook = null;
    target.btnSubmit = null;
    target.imgChoose = null;
  }
}
