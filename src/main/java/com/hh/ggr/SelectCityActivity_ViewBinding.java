/*
 * Connects SelectCityActivity's annotated fields to the views in its layout. It also sends clicks
 * on the back button, the current-city label and the submit button to the activity's doClick. The
 * one-argument constructor uses the activity's decor view as the root, and the two-argument one
 * looks up each view by id under that root. The three clickable views are kept in fields so that
 * unbind can remove their listeners. unbind then nulls the activity's view fields, and it may run
 * only once.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.view.QuicLocationBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SelectCityActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131296338;

  /**
   * Holds the current-city label so unbind can detach its click listener.
   */
  private View view2131296418;

  /**
   * Holds the submit button so unbind can detach its click listener.
   */
  private View view2131296892;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // All lookups are made under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.citylist = Utils.findRequiredViewAsType(source, R.id.my_city_list, "field 'citylist'", ListView.class);
    target.mQuicLocationBar = Utils.findRequiredViewAsType(source, R.id.city_loactionbar, "field 'mQuicLocationBar'", QuicLocationBar.class);
    target.city_search = Utils.findRequiredViewAsType(source, R.id.city_search, "field 'city_search'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    // Fetched once as a plain View, so the same object is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables, and forwards
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Non-clickable view bound between the clickable ones. It needs no stored reference, because
    // unbind only nulls the field.
    target.hot_city_list = Utils.findRequiredViewAsType(source, R.id.hot_city_list, "field 'hot_city_list'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.currentCity, "field 'currentCity' and method 'doClick'");
    target.currentCity = Utils.castView(view, R.id.currentCity, "field 'currentCity'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", TextView.class);
    view2131296892 = view;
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
    SelectCityActivity target = this.target;
    // A second unbind fails here instead of running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citylist = null;
    target.mQuicLocationBar = null;
    target.city_search = null;
    target.title = null;
    target.action = null;
    target.back = null;
    target.hot_city_list = null;
    target.currentCity = null;
    target.submit = null;

    // Listeners are removed so that the views no longer refer back to the activity.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
