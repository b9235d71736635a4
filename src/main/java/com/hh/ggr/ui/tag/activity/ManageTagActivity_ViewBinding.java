/*
 * Connects ManageTagActivity's six @BindView fields to views found under a root view, and clears
 * them again on unbind. findRequiredViewAsType looks up each id and casts it to the field's type,
 * naming the quoted field in its error when a view is absent.
 */
package com.hh.ggr.ui.tag.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class ManageTagActivity_ViewBinding implements Unbinder {
  private ManageTagActivity target;

  @UiThread
  public ManageTagActivity_ViewBinding(ManageTagActivity target) {
    // The window's decor view is the root, so each id must be somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageTagActivity_ViewBinding(ManageTagActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'save'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageTagActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleLayout = null;
    target.searchEdt = null;
    target.searchLayout = null;
    target.save = null;
    target.recyclerView = null;
    target.recyclerSearch = null;
  }
}
