/*
 * Wires five ImageButtons from MainActivity's layout into its fields home01 to home05 and sends a
 * click on any of them to MainActivity.onClick. The constructor looks up each view by id, casts
 * it, stores it in both the activity and a private field, and attaches a debouncing listener.
 * unbind undoes all of that. Construction must come before unbind, and unbind may run only once.
 */
package com.hh.ggr.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of MainActivity to its fields and routes its clicks; unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View home01View;

  private View home02View;

  private View home03View;

  private View home04View;

  private View home05View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.home_01, "field 'home01' and method 'onClick'");
    target.home01 = Utils.castView(view, R.id.home_01, "field 'home01'", ImageButton.class);
    // Kept so that unbind can still remove the listener after the activity field has been cleared.
    home01View = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_02, "field 'home02' and method 'onClick'");
    target.home02 = Utils.castView(view, R.id.home_02, "field 'home02'", ImageButton.class);
    home02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_03, "field 'home03' and method 'onClick'");
    target.home03 = Utils.castView(view, R.id.home_03, "field 'home03'", ImageButton.class);
    home03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_04, "field 'home04' and method 'onClick'");
    target.home04 = Utils.castView(view, R.id.home_04, "field 'home04'", ImageButton.class);
    home04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_05, "field 'home05' and method 'onClick'");
    target.home05 = Utils.castView(view, R.id.home_05, "field 'home05'", ImageButton.class);
    home05View = view;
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
    MainActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home01 = null;
    target.home02 = null;
    target.home03 = null;
    target.home04 = null;
    target.home05 = null;

    home01View.setOnClickListener(null);
    home01View = null;
    home02View.setOnClickListener(null);
    home02View = null;
    home03View.setOnClickListener(null);
    home03View = null;
    home04View.setOnClickListener(null);
    home04View = null;
    home05View.setOnClickListener(null);
    home05View = null;
  }
}
