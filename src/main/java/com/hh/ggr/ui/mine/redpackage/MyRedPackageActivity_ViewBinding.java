/*
 * Binds the views of MyRedPackageActivity's layout into the activity's fields and sends clicks on
 * five of them (refund, recharge, get_details, edit, select_city) to the activity's single onClick
 * method. The constructor looks up every id under the given root and stores each clickable view in
 * a field of its own. unbind later uses those stored views to remove their listeners, after it
 * nulls every activity field. An instance can be unbound only once.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class MyRedPackageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what makes a second unbind
   * fail.
   */
  private MyRedPackageActivity target;

  /**
   * Each of these five fields holds one clickable view. unbind can then detach that view's
   * listener even though the activity's matching field has already been nulled.
   */
  private View view2131297377;

  private View view2131297351;

  private View view2131296738;

  private View view2131296643;

  private View view2131297449;

  @UiThread
  public MyRedPackageActivity_ViewBinding(MyRedPackageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. Call this only after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedPackageActivity_ViewBinding(final MyRedPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or if the view is not of the given class.
    // The quoted string names the field in that error.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.isopen, "field 'aSwitch'", Switch.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.redSwitch = Utils.findRequiredViewAsType(source, R.id.red_switch, "field 'redSwitch'", LinearLayout.class);
    target.hasCost = Utils.findRequiredViewAsType(source, R.id.has_cost, "field 'hasCost'", TextView.class);
    target.surplus = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplus'", TextView.class);
    // Clickable views are found untyped first and cast afterwards, so a missing view's error names
    // both the field and the onClick method that needs it.
    view = Utils.findRequiredView(source, R.id.refund, "field 'refund' and method 'onClick'");
    target.refund = Utils.castView(view, R.id.refund, "field 'refund'", TextView.class);
    view2131297377 = view;
    // Every debounced listener forwards to the same target.onClick, which must tell the views
    // apart by id. DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gain = Utils.findRequiredViewAsType(source, R.id.gain, "field 'gain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_details, "field 'getDetails' and method 'onClick'");
    target.getDetails = Utils.castView(view, R.id.get_details, "field 'getDetails'", TextView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aLottery = Utils.findRequiredViewAsType(source, R.id.a_lottery, "field 'aLottery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dinge = Utils.findRequiredViewAsType(source, R.id.dinge, "field 'dinge'", LinearLayout.class);
    target.suiji = Utils.findRequiredViewAsType(source, R.id.suiji, "field 'suiji'", LinearLayout.class);
    target.maximum = Utils.findRequiredViewAsType(source, R.id.maximum, "field 'maximum'", TextView.class);
    target.minimum = Utils.findRequiredViewAsType(source, R.id.minimum, "field 'minimum'", TextView.class);
    target.redCity = Utils.findRequiredViewAsType(source, R.id.red_city, "field 'redCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onClick'");
    target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", LinearLayout.class);
    view2131297449 = view;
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
    MyRedPackageActivity target = this.target;
    // Clearing target first means a repeated unbind throws here instead of touching already-nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.aSwitch = null;
    target.title = null;
    target.redSwitch = null;
    target.hasCost = null;
    target.surplus = null;
    target.refund = null;
    target.recharge = null;
    target.gain = null;
    target.getDetails = null;
    target.aLottery = null;
    target.edit = null;
    target.dinge = null;
    target.suiji = null;
    target.maximum = null;
    target.minimum = null;
    target.redCity = null;
    target.selectCity = null;

    // Each listener's anonymous class holds a reference to the activity. Setting the listener to
    // null drops that reference from the view.
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
