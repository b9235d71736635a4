/*
 * Binds a MoneyTakeActivity's views into the activity's fields, routes clicks on the confirm
 * button to the activity's doClick, and undoes both in unbind. The one-argument constructor looks
 * views up under the window's decor view, while the two-argument one accepts any root view. unbind
 * clears target first, so it works once per binding.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class MoneyTakeActivity_ViewBinding implements Unbinder {
  private MoneyTakeActivity target;

  /**
   * Keeps the button whose listener is set below, so unbind can detach that listener after
   * target's field is nulled.
   */
  private View view2131297499;

  @UiThread
  public MoneyTakeActivity_ViewBinding(MoneyTakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyTakeActivity_ViewBinding(final MoneyTakeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.sure_take_money, "field 'sureTakeMoney' and method 'doClick'");
    target.sureTakeMoney = Utils.castView(view, R.id.sure_take_money, "field 'sureTakeMoney'", Button.class);
    view2131297499 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.select_icon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'select_icon'", CheckBox.class);
    target.warnLayout = Utils.findRequiredViewAsType(source, R.id.warn_layout, "field 'warnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTakeActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.inputText = null;
    target.sureTakeMoney = null;
    target.select_icon = null;
    target.warnLayout = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
  }
}
