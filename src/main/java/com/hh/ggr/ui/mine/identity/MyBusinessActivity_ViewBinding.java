/*
 * Binds ten view fields of a MyBusinessActivity to views found by id under a root view, and clears
 * those fields again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root and hands off to the two-argument constructor. That constructor resolves each field
 * with Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong type. The
 * stored target lets unbind run once; a second call throws.
 */
package com.hh.ggr.ui.mine.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared, which is
   * how a repeated unbind is detected.
   */
  private MyBusinessActivity target;

  @UiThread
  public MyBusinessActivity_ViewBinding(MyBusinessActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessActivity_ViewBinding(MyBusinessActivity target, View source) {
    this.target = target;

    // The quoted field name only goes into the error message when the view cannot be found or
    // cast.
    target.btnJoinPerson = Utils.findRequiredViewAsType(source, R.id.btn_join_person, "field 'btnJoinPerson'", TextView.class);
    target.tvNoPerson = Utils.findRequiredViewAsType(source, R.id.tv_no_person, "field 'tvNoPerson'", TextView.class);
    target.listTagPerson = Utils.findRequiredViewAsType(source, R.id.list_tag_person, "field 'listTagPerson'", TagFlowLayout.class);
    target.btnJoinThing = Utils.findRequiredViewAsType(source, R.id.btn_join_thing, "field 'btnJoinThing'", TextView.class);
    target.tvNoThing = Utils.findRequiredViewAsType(source, R.id.tv_no_thing, "field 'tvNoThing'", TextView.class);
    target.listTagThing = Utils.findRequiredViewAsType(source, R.id.list_tag_thing, "field 'listTagThing'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.liMineCertificate = Utils.findRequiredViewAsType(source, R.id.li_mine_certificate, "field 'liMineCertificate'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields of an activity
    // that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.btnJoinPerson = null;
    target.tvNoPerson = null;
    target.listTagPerson = null;
    target.btnJoinThing = null;
    target.tvNoThing = null;
    target.listTagThing = null;
    target.recyclerView = null;
    target.submitBtn = null;
    target.liMineCertificate = null;
    target.scrollView = null;
  }
}
