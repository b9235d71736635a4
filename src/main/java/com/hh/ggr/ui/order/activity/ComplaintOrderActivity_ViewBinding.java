/*
 * Wires the complaint screen's title, picture strip, picture container, submit button and comment
 * input from the activity's view tree into its fields, and clears them on unbind. Either
 * constructor binds at once. Unbind releases the views, so the activity keeps no references to
 * them after it is torn down.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of ComplaintOrderActivity to its fields; unbind clears them again.
 */
public class ComplaintOrderActivity_ViewBinding implements Unbinder {
  private ComplaintOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * every lookup fails.
   */
  @UiThread
  public ComplaintOrderActivity_ViewBinding(ComplaintOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintOrderActivity_ViewBinding(ComplaintOrderActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.picScrollView = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollView'", HorizontalScrollView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.picScrollView = null;
    target.picLayout = null;
    target.btnSubmit = null;
    target.writeComment = null;
  }
}
