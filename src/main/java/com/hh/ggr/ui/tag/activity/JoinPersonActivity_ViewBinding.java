/*
 * Binds JoinPersonActivity's view fields to views under a root view and sends clicks on the
 * category row, the expand toggle and the submit button to the activity's doClick(View). Every
 * lookup happens in the constructor and fails if an id is missing or has another type, so the
 * layout and these fields must change together. unbind() undoes the binding once by nulling the
 * fields and detaching the three listeners.
 */
package com.hh.ggr.ui.tag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JoinPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null as its already-unbound marker.
   */
  private JoinPersonActivity target;

  /**
   * References to the three clickable views, so unbind() can take their listeners off.
   */
  private View pushToCategoryView;
  private View toExpandListviewView;
  private View submitBtnView;

  @UiThread
  public JoinPersonActivity_ViewBinding(JoinPersonActivity target) {
    // Searches the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinPersonActivity_ViewBinding(final JoinPersonActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    // Clickable views are fetched untyped first and cast afterwards, because the same View also
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.push_to_category, "field 'pushToCategory' and method 'doClick'");
    target.pushToCategory = Utils.castView(view, R.id.push_to_category, "field 'pushToCategory'", RelativeLayout.class);
    pushToCategoryView = view;
    // Each listener forwards to doClick, whose switch on the view id tells the three views apart;
    // the debouncing base drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.expandImg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'toExpandListview' and method 'doClick'");
    target.toExpandListview = Utils.castView(view, R.id.to_expand_listview, "field 'toExpandListview'", LinearLayout.class);
    toExpandListviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Views with no click binding are found and cast in a single call.
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.picScrollView = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollView'", HorizontalScrollView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinPersonActivity target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.saveTextview = null;
    target.pushToCategory = null;
    target.listView = null;
    target.expandImg = null;
    target.toExpandListview = null;
    target.picLayout = null;
    target.picScrollView = null;
    target.joinedList = null;
    target.panel4 = null;
    target.submitBtn = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures as target.
    pushToCategoryView.setOnClickListener(null);
    pushToCategoryView = null;
    toExpandListviewView.setOnClickListener(null);
    toExpandListviewView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
