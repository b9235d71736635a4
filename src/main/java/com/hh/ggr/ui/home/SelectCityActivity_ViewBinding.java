/*
 * Binds the views of a city-selection screen onto the fields of a SelectCityActivity and wires
 * four of them to its doClick method. The constructors look up every view by id, cast it to the
 * field's type and store it, and the four clickable views are also kept here. unbind reverses all
 * of this once: it clears the activity's fields, removes the click listeners and drops its own
 * references.
 */
package com.hh.ggr.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.QuicLocationBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private SelectCityActivity target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View backView;

  private View currentCityView;

  private View submitView;

  private View allView;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // message names the field that failed.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.citylist = Utils.findRequiredViewAsType(source, R.id.my_city_list, "field 'citylist'", ListView.class);
    target.mQuicLocationBar = Utils.findRequiredViewAsType(source, R.id.city_loactionbar, "field 'mQuicLocationBar'", QuicLocationBar.class);
    target.city_search = Utils.findRequiredViewAsType(source, R.id.city_search, "field 'city_search'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.nowCity = Utils.findRequiredViewAsType(source, R.id.tv_now_city, "field 'nowCity'", TextView.class);
    target.hotCity = Utils.findRequiredViewAsType(source, R.id.tv_hot_city, "field 'hotCity'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    // Found and cast in two steps because the raw view is needed both for the field and for
    // attaching the click listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    backView = view;
    // All four listeners call the same target.doClick, so the activity must tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.hot_city_list = Utils.findRequiredViewAsType(source, R.id.hot_city_list, "field 'hot_city_list'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.currentCity, "field 'currentCity' and method 'doClick'");
    target.currentCity = Utils.castView(view, R.id.currentCity, "field 'currentCity'", TextView.class);
    currentCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all, "field 'all' and method 'doClick'");
    target.all = Utils.castView(view, R.id.select_all, "field 'all'", LinearLayout.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.searchEdt = null;
    target.searchLayout = null;
    target.citylist = null;
    target.mQuicLocationBar = null;
    target.city_search = null;
    target.title = null;
    target.nowCity = null;
    target.hotCity = null;
    target.action = null;
    target.back = null;
    target.hot_city_list = null;
    target.currentCity = null;
    target.submit = null;
    target.all = null;
    target.recyclerSearch = null;

    // Removing the listeners drops the anonymous instances that capture the final target
    // parameter, so the views no longer hold the activity.
    backView.setOnClickListener(null);
    backView = null;
    currentCityView.setOnClickListener(null);
    currentCityView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
