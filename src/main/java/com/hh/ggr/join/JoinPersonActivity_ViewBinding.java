/*
 * Connects JoinPersonActivity's annotated fields to the views of its window and routes clicks on
 * the category row, the submit button and the back button to its doClick. The constructor looks up
 * each id, casts it to the field's type and, for the clickable views, keeps the view and attaches
 * a listener. unbind reverses all of this and may be called only once, because it nulls target and
 * throws on a second call.
 */
package com.hh.ggr.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.MyGridView;

public class JoinPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private JoinPersonActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View pushToCategoryView;
  private View submitBtnView;
  private View backBtnView;

  @UiThread
  public JoinPersonActivity_ViewBinding(JoinPersonActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinPersonActivity_ViewBinding(final JoinPersonActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method so that a lookup failure reports
    // what needed this view.
    view = Utils.findRequiredView(source, R.id.push_to_category, "field 'pushtocategory' and method 'doClick'");
    target.pushtocategory = Utils.castView(view, R.id.push_to_category, "field 'pushtocategory'", RelativeLayout.class);
    pushToCategoryView = view;
    // A debouncing listener collapses rapid repeated taps, so a fast double tap reaches doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Bound as a field only, with no listener, since doClick does not handle this id.
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", MyGridView.class);
    target.wecando = Utils.findRequiredViewAsType(source, R.id.we_can_do, "field 'wecando'", TextView.class);
    target.joined_list = Utils.findRequiredViewAsType(source, R.id.joined_list, "field 'joined_list'", RecyclerView.class);
    target.panel4 = Utils.findRequiredViewAsType(source, R.id.panel4, "field 'panel4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPersonActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushtocategory = null;
    target.submit = null;
    target.action = null;
    target.back = null;
    target.title = null;
    target.addImg = null;
    target.wecando = null;
    target.joined_list = null;
    target.panel4 = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the target.
    pushToCategoryView.setOnClickListener(null);
    pushToCategoryView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
