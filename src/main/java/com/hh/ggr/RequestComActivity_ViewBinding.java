/*
 * Wires a RequestComActivity to its layout. The constructor looks up each required view by ID,
 * casts it and stores it in one of the activity's fields. It also attaches click listeners to
 * seven of those views, and each listener forwards to the activity's doClick. Each clicked view is
 * also kept in a private field so that unbind can later detach its listener. unbind empties both
 * the activity's fields and these view references, and it may run only once per binding.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.view.MyGridView;

public class RequestComActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; unbind treats a null here as proof
   * that it already ran.
   */
  private RequestComActivity target;

  /**
   * Each View field below keeps one clickable view found in the constructor, so unbind can remove
   * the listener set on it; this one holds the choose_com_layout view.
   */
  private View view2131624182;

  private View view2131624185;

  private View view2131624188;

  private View view2131624193;

  private View view2131624192;

  private View view2131624164;

  private View view2131624195;

  @UiThread
  public RequestComActivity_ViewBinding(RequestComActivity target) {
    // Binds against the window's decor view, so the activity must already have its content view
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestComActivity_ViewBinding(final RequestComActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this ID, and the quoted text names the
    // field and method in that error; castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.choose_com_layout, "field 'chooseComLayout' and method 'doClick'");
    target.chooseComLayout = Utils.castView(view, R.id.choose_com_layout, "field 'chooseComLayout'", RelativeLayout.class);
    view2131624182 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, and it passes the clicked
    // view on, so the single doClick receives the clicks of all seven views and gets the view that
    // was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'doClick'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'doClick'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    view2131624188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_choose_layout, "field 'addressChooseLayout' and method 'doClick'");
    target.addressChooseLayout = Utils.castView(view, R.id.address_choose_layout, "field 'addressChooseLayout'", RelativeLayout.class);
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener, so no field here
    // keeps them for unbind.
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTimeText'", TextView.class);
    target.endTimeText = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'endTimeText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_layout, "field 'actionlayout' and method 'doClick'");
    target.actionlayout = Utils.castView(view, R.id.action_layout, "field 'actionlayout'", LinearLayout.class);
    view2131624164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.actionText = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'actionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.memoText = Utils.findRequiredViewAsType(source, R.id.memo_editText, "field 'memoText'", EditText.class);
    target.addresstext = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addresstext'", TextView.class);
    target.comName = Utils.findRequiredViewAsType(source, R.id.com_name_text, "field 'comName'", TextView.class);
    target.imagesPanel = Utils.findRequiredViewAsType(source, R.id.images_panel, "field 'imagesPanel'", LinearLayout.class);
    target.photolist = Utils.findRequiredViewAsType(source, R.id.photolist, "field 'photolist'", MyGridView.class);
    target.address_text_detail = Utils.findRequiredViewAsType(source, R.id.address_text_detail, "field 'address_text_detail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestComActivity target = this.target;
    // Checking before clearing makes a second unbind fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // throws a NullPointerException.
    target.chooseComLayout = null;
    target.startTimeLayout = null;
    target.endTimeLayout = null;
    target.addressChooseLayout = null;
    target.startTimeText = null;
    target.endTimeText = null;
    target.title = null;
    target.back = null;
    target.actionlayout = null;
    target.actionText = null;
    target.submit = null;
    target.memoText = null;
    target.addresstext = null;
    target.comName = null;
    target.imagesPanel = null;
    target.photolist = null;
    target.address_text_detail = null;

    // Each listener holds the final target parameter, so a view that outlives the activity would
    // otherwise keep it reachable; the order of these pairs does not matter.
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624188.setOnClickListener(null);
    view2131624188 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624164.setOnClickListener(null);
    view2131624164 = null;
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
  }
}
