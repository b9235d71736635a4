/*
 * Connects the title, list and save text of UrgencyLinkmanActivity to its fields. Unbind reverses
 * that, so no views stay reachable from the activity afterwards.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of UrgencyLinkmanActivity to its fields; unbind clears them again.
 */
public class UrgencyLinkmanActivity_ViewBinding implements Unbinder {
  private UrgencyLinkmanActivity target;

  /**
   * The activity's decor view is the search root, so setContentView has to come first.
   */
  @UiThread
  public UrgencyLinkmanActivity_ViewBinding(UrgencyLinkmanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails with IllegalStateException, naming the field, if source lacks an id or holds a view of
   * the wrong class.
   */
  @UiThread
  public UrgencyLinkmanActivity_ViewBinding(UrgencyLinkmanActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrgencyLinkmanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
    target.saveTextview = null;
  }
}
