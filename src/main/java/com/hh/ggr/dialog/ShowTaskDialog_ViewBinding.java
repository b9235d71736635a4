/*
 * Connects the nine view fields of ShowTaskDialog to views under a root view, and clears them
 * again. The one-argument constructor passes the activity window's decor view as that root to the
 * two-argument one. The two-argument constructor fetches each id with findRequiredViewAsType as a
 * TextView or DhImageView, so a missing or mistyped view fails while binding rather than on first
 * use. unbind clears every field and drops the target.
 */
package com.hh.ggr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.DhImageView;

public class ShowTaskDialog_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ShowTaskDialog target;

  @UiThread
  public ShowTaskDialog_ViewBinding(ShowTaskDialog target) {
    // The decor view holds the content view, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowTaskDialog_ViewBinding(ShowTaskDialog target, View source) {
    this.target = target;

    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'taskTitle'", TextView.class);
    target.taskTime = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'taskTime'", TextView.class);
    target.taskTimememo = Utils.findRequiredViewAsType(source, R.id.task_timememo, "field 'taskTimememo'", TextView.class);
    target.taskQdView = Utils.findRequiredViewAsType(source, R.id.task_qd_view, "field 'taskQdView'", DhImageView.class);
    target.taskJl = Utils.findRequiredViewAsType(source, R.id.task_jl, "field 'taskJl'", TextView.class);
    target.taskCallView = Utils.findRequiredViewAsType(source, R.id.task_call_view, "field 'taskCallView'", DhImageView.class);
    target.taskMsgView = Utils.findRequiredViewAsType(source, R.id.task_msg_view, "field 'taskMsgView'", DhImageView.class);
    target.taskCloseView = Utils.findRequiredViewAsType(source, R.id.task_close_view, "field 'taskCloseView'", DhImageView.class);
    target.taskDhView = Utils.findRequiredViewAsType(source, R.id.task_dh_view, "field 'taskDhView'", DhImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowTaskDialog target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskTitle = null;
    target.taskTime = null;
    target.taskTimememo = null;
    target.taskQdView = null;
    target.taskJl = null;
    target.taskCallView = null;
    target.taskMsgView = null;
    target.taskCloseView = null;
    target.taskDhView = null;
  }
}
