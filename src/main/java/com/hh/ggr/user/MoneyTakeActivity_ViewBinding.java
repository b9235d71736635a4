/*
 * Connects MoneyTakeActivity's annotated fields to the views in its layout and sends clicks on the
 * back and confirm views to the activity's doClick. Each required lookup fails when the id is
 * absent or the view has a different type. unbind clears the fields and both click listeners and
 * may run only once.
 */
package com.hh.ggr.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class MoneyTakeActivity_ViewBinding implements Unbinder {
  private MoneyTakeActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131296338;

  /**
   * Keeps the confirm view so unbind can remove its listener.
   */
  private View view2131296894;

  @UiThread
  public MoneyTakeActivity_ViewBinding(MoneyTakeActivity target) {
    // Searches the whole decor view, so the layout must already be set, as onCreate does with
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyTakeActivity_ViewBinding(final MoneyTakeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'doClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    view2131296338 = view;
    // The debouncing listener filters rapid repeated taps before passing the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity tells the two views apart by comparing this view with its fields by
        // identity.
        target.doClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'action'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_take_money, "field 'sure_take_money' and method 'doClick'");
    target.sure_take_money = Utils.castView(view, R.id.sure_take_money, "field 'sure_take_money'", ImageButton.class);
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.select_icon = Utils.findRequiredViewAsType(source, R.id.select_icon, "field 'select_icon'", CheckBox.class);
    target.warn_layout = Utils.findRequiredViewAsType(source, R.id.warn_layout, "field 'warn_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTakeActivity target = this.target;
    // The first call nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleText = null;
    target.action = null;
    target.inputText = null;
    target.sure_take_money = null;
    target.select_icon = null;
    target.warn_layout = null;

    // Removing the listeners stops the views from referencing anonymous classes that hold the
    // activity.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
