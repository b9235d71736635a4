/*
 * Connects JoinThingActivity's annotated fields to views in its layout, and routes clicks on the
 * expand row, the submit button and the category button to the activity's doClick. The constructor
 * looks up each view under a root view and attaches the click listeners. It keeps references to
 * the three clicked views so that unbind can detach their listeners. unbind then clears both the
 * fields and the listeners.
 */
package com.hh.ggr.ui.tag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JoinThingActivity_ViewBinding implements Unbinder {
  private JoinThingActivity target;

  private View toExpandListviewView;
  private View submitBtnView;
  private View btnToCategoryView;

  @UiThread
  public JoinThingActivity_ViewBinding(JoinThingActivity target) {
    // With no root given, lookups start from the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinThingActivity_ViewBinding(final JoinThingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this throw immediately, naming the field in
    // the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.expandImg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'toExpandListview' and method 'doClick'");
    target.toExpandListview = Utils.castView(view, R.id.to_expand_listview, "field 'toExpandListview'", LinearLayout.class);
    toExpandListviewView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.joinedList = Utils.findRequiredViewAsType(source, R.id.joined_list, "field 'joinedList'", TagFlowLayout.class);
    target.panel4 = Utils.findRequiredViewAsType(source, R.id.panel4, "field 'panel4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'doClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // This view is only clicked, not stored in a field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.btn_to_category, "method 'doClick'");
    btnToCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinThingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.saveTextview = null;
    target.listView = null;
    target.expandImg = null;
    target.toExpandListview = null;
    target.joinedList = null;
    target.panel4 = null;
    target.submitBtn = null;

    // Removing the listeners stops them from holding the activity after the bindings are cleared.
    toExpandListviewView.setOnClickListener(null);
    toExpandListviewView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    btnToCategoryView.setOnClickListener(null);
    btnToCategoryView = null;
  }
}
