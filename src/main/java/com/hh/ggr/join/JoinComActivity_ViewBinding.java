/*
 * Binds JoinComActivity's views by id and sends clicks on five of them to its doClick method. The
 * constructor finds each view, casts it to its field's type and, for the clickable views, keeps a
 * reference and sets a debouncing listener. unbind later nulls every field and removes those
 * listeners, so it must follow construction and can succeed only once.
 */
package com.hh.ggr.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.MyGridView;

public class JoinComActivity_ViewBinding implements Unbinder {
  private JoinComActivity target;

  /**
   * Kept so that unbind can remove the click listeners after the activity's fields have been
   * cleared.
   */
  private View pushToCategoryView;
  private View submitView;
  private View backView;
  private View chooseAddressView;
  private View expandlayoutView;

  @UiThread
  public JoinComActivity_ViewBinding(JoinComActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinComActivity_ViewBinding(final JoinComActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.push_to_category, "field 'pushtocategory' and method 'doClick'");
    target.pushtocategory = Utils.castView(view, R.id.push_to_category, "field 'pushtocategory'", RelativeLayout.class);
    pushToCategoryView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs on
    // the main thread, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference to them is kept
    // here.
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", MyGridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_address_layout, "field 'chooseAddress' and method 'doClick'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address_layout, "field 'chooseAddress'", RelativeLayout.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    target.addresstext = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addresstext'", TextView.class);
    target.calledittext = Utils.findRequiredViewAsType(source, R.id.number_editText, "field 'calledittext'", EditText.class);
    target.comnametext = Utils.findRequiredViewAsType(source, R.id.comname_editText, "field 'comnametext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'expandlayout' and method 'doClick'");
    target.expandlayout = Utils.castView(view, R.id.to_expand_listview, "field 'expandlayout'", LinearLayout.class);
    expandlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
    target.expandimg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandimg'", ImageView.class);
    target.panel4 = Utils.findRequiredViewAsType(source, R.id.panel4, "field 'panel4'", LinearLayout.class);
    target.joined_list = Utils.findRequiredViewAsType(source, R.id.joined_list, "field 'joined_list'", RecyclerView.class);
    target.address_text_detail = Utils.findRequiredViewAsType(source, R.id.address_text_detail, "field 'address_text_detail'", EditText.class);
  }

  /**
   * A second call finds target already null and throws. Fields are nulled first, then the five
   * listeners are removed through the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    JoinComActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushtocategory = null;
    target.submit = null;
    target.action = null;
    target.back = null;
    target.title = null;
    target.addImg = null;
    target.listView = null;
    target.chooseAddress = null;
    target.addresstext = null;
    target.calledittext = null;
    target.comnametext = null;
    target.expandlayout = null;
    target.expandimg = null;
    target.panel4 = null;
    target.joined_list = null;
    target.address_text_detail = null;

    pushToCategoryView.setOnClickListener(null);
    pushToCategoryView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    expandlayoutView.setOnClickListener(null);
    expandlayoutView = null;
  }
}
