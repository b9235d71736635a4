/*
 * Finds the title text and the recycler view in BusinessCardIntroductionActivity's window and
 * assigns them to its fields. No clicks are routed here. unbind nulls both fields again and may be
 * called only once.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of BusinessCardIntroductionActivity to its fields; unbind clears them again.
 */
public class BusinessCardIntroductionActivity_ViewBinding implements Unbinder {
  private BusinessCardIntroductionActivity target;

  @UiThread
  public BusinessCardIntroductionActivity_ViewBinding(BusinessCardIntroductionActivity target) {
    // Searches from the decor view, so both ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardIntroductionActivity_ViewBinding(BusinessCardIntroductionActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardIntroductionActivity target = this.target;
    // Throws on a second call. The local copy lets the fields be cleared after the marker has been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.recyclerView = null;
  }
}
