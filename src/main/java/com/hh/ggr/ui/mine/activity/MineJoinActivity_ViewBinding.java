/*
 * Looks up twelve views by resource id inside a root view, casts each to its declared type and
 * stores it in the matching field of a MineJoinActivity, and unbind later nulls those same fields.
 * The binding keeps the activity in target between the two calls, and unbind may run only once per
 * binding.
 */
package com.hh.ggr.ui.mine.activity;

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

public class MineJoinActivity_ViewBinding implements Unbinder {
  private MineJoinActivity target;

  @UiThread
  public MineJoinActivity_ViewBinding(MineJoinActivity target) {
    // Without an explicit root, the activity's decor view is searched, so every bound id must
    // exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineJoinActivity_ViewBinding(MineJoinActivity target, View source) {
    this.target = target;

    // Each lookup is required: Utils reports a missing view, or one of another type, with an error
    // naming the quoted field, so a layout without title_text fails here rather than at first use.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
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
    MineJoinActivity target = this.target;
    // target doubles as the bound flag; clearing it before nulling the fields makes a second
    // unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.actionLayout = null;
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
