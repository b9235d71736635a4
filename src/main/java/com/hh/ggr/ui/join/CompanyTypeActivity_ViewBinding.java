/*
 * Binds CompanyTypeActivity's views and click handlers to its layout, and later releases them. The
 * two-argument constructor finds eight views by id under a source view, casts each one to its
 * field type and assigns it into the activity. It also routes clicks on the save text and on the
 * add-tags layout to the activity's onClick through debouncing listeners. unbind can run only once
 * after construction; it nulls the activity fields and detaches both listeners.
 */
package com.hh.ggr.ui.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class CompanyTypeActivity_ViewBinding implements Unbinder {
  private CompanyTypeActivity target;

  /**
   * Kept so that unbind can remove the save view's click listener after the matching activity
   * field has been nulled.
   */
  private View saveTextviewView;

  private View btnAddTagsView;

  @UiThread
  public CompanyTypeActivity_ViewBinding(CompanyTypeActivity target) {
    // Searches from the activity window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyTypeActivity_ViewBinding(final CompanyTypeActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'saveTextview' and method 'onClick'");
    target.saveTextview = Utils.castView(view, R.id.save_textview, "field 'saveTextview'", TextView.class);
    saveTextviewView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerMenus = Utils.findRequiredViewAsType(source, R.id.recycler_menus, "field 'recyclerMenus'", RecyclerView.class);
    target.recyclerMenusDetail = Utils.findRequiredViewAsType(source, R.id.recycler_menus_detail, "field 'recyclerMenusDetail'", RecyclerView.class);
    // The view with id recycler_search is stored in the field named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tags, "field 'btnAddTags' and method 'onClick'");
    target.btnAddTags = Utils.castView(view, R.id.btn_add_tags, "field 'btnAddTags'", RelativeLayout.class);
    btnAddTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyTypeActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.searchEdt = null;
    target.searchLayout = null;
    target.saveTextview = null;
    target.recyclerMenus = null;
    target.recyclerMenusDetail = null;
    target.recyclerView = null;
    target.btnAddTags = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    saveTextviewView.setOnClickListener(null);
    saveTextviewView = null;
    btnAddTagsView.setOnClickListener(null);
    btnAddTagsView = null;
  }
}
