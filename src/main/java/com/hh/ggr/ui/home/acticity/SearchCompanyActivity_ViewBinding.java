/*
 * Binds SearchCompanyActivity's view fields by id under a root view and routes clicks on the
 * search button to its onClick. Each lookup is required, so a missing or mistyped view throws
 * during construction. unbind reverses this once by nulling the fields and the click listener, and
 * a second call throws.
 */
package com.hh.ggr.ui.home.acticity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.AutoScrollViewPager;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  private SearchCompanyActivity target;

  private View searchTVView;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    // One lookup serves both the searchTV field and the click binding; the view is kept so unbind
    // can remove the listener.
    View view = Utils.findRequiredView(source, R.id.save_textview, "field 'searchTV' and method 'onClick'");
    target.searchTV = Utils.castView(view, R.id.save_textview, "field 'searchTV'", TextView.class);
    searchTVView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // fast double tap starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.find_group_vp_adv, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.docLinearLayout = Utils.findRequiredViewAsType(source, R.id.group_ll_dots, "field 'docLinearLayout'", LinearLayout.class);
    target.flDisBanner = Utils.findRequiredViewAsType(source, R.id.fl_dis_banner, "field 'flDisBanner'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind reach the exception above.
    this.target = null;

    target.titleLayout = null;
    target.searchEdt = null;
    target.searchTV = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.autoScrollViewPager = null;
    target.docLinearLayout = null;
    target.flDisBanner = null;
    target.flContent = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    searchTVView.setOnClickListener(null);
    searchTVView = null;
  }
}
