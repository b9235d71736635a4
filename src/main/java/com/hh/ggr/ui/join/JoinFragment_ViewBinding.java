/*
 * Binds two image views, the worker and company sign-up entries, to the fragment's fields. Both
 * clicks go to one onClick, which must branch on the view id. unbind clears the fields and the
 * listeners.
 */
package com.hh.ggr.ui.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of JoinFragment to its fields and routes its clicks; unbind clears them again.
 */
public class JoinFragment_ViewBinding implements Unbinder {
  private JoinFragment target;

  private View settledWorkerView;

  private View settledCompanyView;

  @UiThread
  public JoinFragment_ViewBinding(final JoinFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settled_worker, "field 'settledWorker' and method 'onClick'");
    target.settledWorker = Utils.castView(view, R.id.settled_worker, "field 'settledWorker'", ImageView.class);
    settledWorkerView = view;
    // Debounced, so a quick double tap on either entry reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settled_company, "field 'settledCompany' and method 'onClick'");
    target.settledCompany = Utils.castView(view, R.id.settled_company, "field 'settledCompany'", ImageView.class);
    settledCompanyView = view;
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
    JoinFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settledWorker = null;
    target.settledCompany = null;

    // Listeners are removed through the saved views, because the fragment's fields were nulled
    // just above.
    settledWorkerView.setOnClickListener(null);
    settledWorkerView = null;
    settledCompanyView.setOnClickListener(null);
    settledCompanyView = null;
  }
}
