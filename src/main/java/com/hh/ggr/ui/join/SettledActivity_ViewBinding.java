/*
 * Looks up the title text and the two settlement buttons in the activity's view tree and stores
 * them in the activity's fields. Taps on both buttons go to the activity's single onClick. The two
 * private View fields keep the click sources so that unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.hh.ggr.ui.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of SettledActivity to its fields and routes its clicks; unbind clears them again.
 */
public class SettledActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is also the "already cleared" marker.
   */
  private SettledActivity target;

  private View btnCompanySettledView;

  private View btnWorkerSettledView;

  @UiThread
  public SettledActivity_ViewBinding(SettledActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettledActivity_ViewBinding(final SettledActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Throws if the id is missing from the layout, so a missing button fails at bind time rather
    // than on first use.
    view = Utils.findRequiredView(source, R.id.btn_company_settled, "field 'btnCompanySettled' and method 'onClick'");
    target.btnCompanySettled = Utils.castView(view, R.id.btn_company_settled, "field 'btnCompanySettled'", TextView.class);
    btnCompanySettledView = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks is dropped, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_worker_settled, "field 'btnWorkerSettled' and method 'onClick'");
    target.btnWorkerSettled = Utils.castView(view, R.id.btn_worker_settled, "field 'btnWorkerSettled'", TextView.class);
    btnWorkerSettledView = view;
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
    SettledActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.btnCompanySettled = null;
    target.btnWorkerSettled = null;

    // The anonymous listeners capture target, so clearing them lets go of the activity.
    btnCompanySettledView.setOnClickListener(null);
    btnCompanySettledView = null;
    btnWorkerSettledView.setOnClickListener(null);
    btnWorkerSettledView = null;
  }
}
