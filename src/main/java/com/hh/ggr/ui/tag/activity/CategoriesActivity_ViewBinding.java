/*
 * Binds CategoriesActivity's view fields to views found by id under a root view and sends clicks
 * on three of them to the activity's single doClick(View) handler. The constructor does every
 * lookup at once, so each id must exist in the layout with the declared type or construction
 * fails. unbind() reverses this by clearing the fields and detaching the listeners, and it may run
 * only once per binding, after the constructor.
 */
package com.hh.ggr.ui.tag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class CategoriesActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can null its fields; unbind() sets it to null, which also marks the
   * binding as spent.
   */
  private CategoriesActivity target;

  /**
   * The views that got a click listener, kept so unbind() can remove the listener, whose closure
   * captures the target activity.
   */
  private View searchLayoutView;
  private View saveTextviewView;
  private View btnAddTagsView;

  @UiThread
  public CategoriesActivity_ViewBinding(CategoriesActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesActivity_ViewBinding(final CategoriesActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    // findRequiredView throws if the id is absent; castView then checks the type separately,
    // because the same view is needed both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'doClick'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    searchLayoutView = view;
    // The debouncing listener drops a repeat click that lands before the first has been handled,
    // so a fast double tap reaches doClick once; all three clickable views share one doClick,
    // which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'saveTextview' and method 'doClick'");
    target.saveTextview = Utils.castView(view, R.id.save_textview, "field 'saveTextview'", TextView.class);
    saveTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageButton.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.recyclerMenus = Utils.findRequiredViewAsType(source, R.id.recycler_menus, "field 'recyclerMenus'", RecyclerView.class);
    target.recyclerMenusDetail = Utils.findRequiredViewAsType(source, R.id.recycler_menus_detail, "field 'recyclerMenusDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tags, "field 'btnAddTags' and method 'doClick'");
    target.btnAddTags = Utils.castView(view, R.id.btn_add_tags, "field 'btnAddTags'", TextView.class);
    btnAddTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesActivity target = this.target;
    // A second unbind() fails fast instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    target.titleText = null;
    target.titleLayout = null;
    target.searchEdt = null;
    target.searchLayout = null;
    target.saveTextview = null;
    target.menuImg = null;
    target.actionLayout = null;
    target.title = null;
    target.recyclerMenus = null;
    target.recyclerMenusDetail = null;
    target.btnAddTags = null;
    target.recyclerView = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the target and would keep the activity reachable from its views.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    saveTextviewView.setOnClickListener(null);
    saveTextviewView = null;
    btnAddTagsView.setOnClickListener(null);
    btnAddTagsView = null;
  }
}
