/*
 * Wires JoinThingsActivity's layout views into its fields and sends clicks on five of them to its
 * doClick. The constructor looks up each view by id and casts it to the field's type. For each
 * clickable view it also attaches a debouncing listener and keeps the view in a private field.
 * unbind reverses this: it nulls every bound field on the activity and removes the five listeners.
 * unbind may be called only once.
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

public class JoinThingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private JoinThingsActivity target;

  /**
   * These five View fields hold the clickable views so that unbind can detach their listeners
   * after the activity's own fields have been cleared.
   */
  private View view27a4;

  private View viewBack;

  private View view2783;

  private View view27ad;

  private View view27cf;

  @UiThread
  public JoinThingsActivity_ViewBinding(JoinThingsActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinThingsActivity_ViewBinding(final JoinThingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in the error. castView throws in the same way when the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.push_to_category, "field 'pushtocategory' and method 'doClick'");
    target.pushtocategory = Utils.castView(view, R.id.push_to_category, "field 'pushtocategory'", RelativeLayout.class);
    view27cf = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches target.doClick once. doClick receives the tapped view, which the activity can
    // compare against its fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", Button.class);
    view27a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step. In unbind they only need
    // their field set to null.
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'expandlayout' and method 'doClick'");
    target.expandlayout = Utils.castView(view, R.id.to_expand_listview, "field 'expandlayout'", LinearLayout.class);
    view27ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.expandimg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandimg'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_editText, "field 'phone'", EditText.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call_editText, "field 'call'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_address_layout, "field 'chooseAddress' and method 'doClick'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address_layout, "field 'chooseAddress'", RelativeLayout.class);
    view2783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.addresstext = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addresstext'", TextView.class);
    target.panel4 = Utils.findRequiredViewAsType(source, R.id.panel4, "field 'panel4'", LinearLayout.class);
    target.joined_list = Utils.findRequiredViewAsType(source, R.id.joined_list, "field 'joined_list'", RecyclerView.class);
    target.address_text_detail = Utils.findRequiredViewAsType(source, R.id.address_text_detail, "field 'address_text_detail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinThingsActivity target = this.target;
    // target is cleared first, so any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pushtocategory = null;
    target.submit = null;
    target.action = null;
    target.back = null;
    target.title = null;
    target.listView = null;
    target.expandlayout = null;
    target.expandimg = null;
    target.phone = null;
    target.call = null;
    target.chooseAddress = null;
    target.addresstext = null;
    target.panel4 = null;
    target.joined_list = null;
    target.address_text_detail = null;

    // Each listener is removed so the view no longer references the anonymous listener, which
    // captures the activity.
    view27cf.setOnClickListener(null);
    view27cf = null;
    view27a4.setOnClickListener(null);
    view27a4 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    view27ad.setOnClickListener(null);
    view27ad = null;
    view2783.setOnClickListener(null);
    view2783 = null;
  }
}
