/*
 * Connects ActivityCategories' annotated fields to views in a root view and sends clicks on the
 * cancel text, back button and add-category entry to its doClick. The constructor resolves the
 * four non-clickable views by type. For each of the three clickable views it finds the view, casts
 * it, stores it in a private field and attaches a debouncing listener. unbind nulls every target
 * field, detaches those three listeners and throws if called a second time.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityCategories_ViewBinding implements Unbinder {
  private ActivityCategories target;

  private View view2131296809;

  private View view2131296338;

  private View view2131296751;

  @UiThread
  public ActivityCategories_ViewBinding(ActivityCategories target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCategories_ViewBinding(final ActivityCategories target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. A missing or wrongly typed view fails at
    // bind time, before onCreate reaches initView.
    target.firstLevels = Utils.findRequiredViewAsType(source, R.id.first_level_menus, "field 'firstLevels'", RecyclerView.class);
    target.submeanuPanel = Utils.findRequiredViewAsType(source, R.id.submenu_panel, "field 'submeanuPanel'", RelativeLayout.class);
    target.menusDetail = Utils.findRequiredViewAsType(source, R.id.menus_detail, "field 'menusDetail'", RecyclerView.class);
    target.munesDetailEnd = Utils.findRequiredViewAsType(source, R.id.menus_detail_end, "field 'munesDetailEnd'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // Each clickable view is also kept in its own field so that unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.save_textview, "field 'action' and method 'doClick'");
    target.action = Utils.castView(view, R.id.save_textview, "field 'action'", TextView.class);
    view2131296809 = view;
    // The listener forwards the clicked view, so doClick can compare it by identity with the
    // fields bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_to_addtype, "field 'push_to_addtype' and method 'doClick'");
    target.push_to_addtype = Utils.castView(view, R.id.push_to_addtype, "field 'push_to_addtype'", LinearLayout.class);
    view2131296751 = view;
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
    ActivityCategories target = this.target;
    // Guards against a repeat call, which would otherwise reach the stored views after they were
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views once unbinding starts.
    target.firstLevels = null;
    target.submeanuPanel = null;
    target.menusDetail = null;
    target.munesDetailEnd = null;
    target.title = null;
    target.action = null;
    target.back = null;
    target.push_to_addtype = null;

    // Listeners are detached before the stored views are released, so the views no longer call
    // back into the activity.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
