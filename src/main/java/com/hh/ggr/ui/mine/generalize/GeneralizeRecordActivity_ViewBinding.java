/*
 * Fills the activity's annotated view fields by id and clears them again. The one-argument
 * constructor searches the window's decor view, so the layout must already be in the window. Each
 * lookup uses findRequiredViewAsType, which fails with the field name in its message if the view
 * is missing or has another type. unbind nulls every field and works only once per instance.
 */
package com.hh.ggr.ui.mine.generalize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class GeneralizeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks this binding as cleared.
   */
  private GeneralizeRecordActivity target;

  @UiThread
  public GeneralizeRecordActivity_ViewBinding(GeneralizeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralizeRecordActivity_ViewBinding(GeneralizeRecordActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.rvGeneralizeNumber = Utils.findRequiredViewAsType(source, R.id.rv_generalize_number, "field 'rvGeneralizeNumber'", TextView.class);
    target.rvVipNumber = Utils.findRequiredViewAsType(source, R.id.rv_vip_number, "field 'rvVipNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralizeRecordActivity target = this.target;
    // A second unbind call on the same instance throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.saveTextview = null;
    target.rvGeneralizeNumber = null;
    target.rvVipNumber = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
