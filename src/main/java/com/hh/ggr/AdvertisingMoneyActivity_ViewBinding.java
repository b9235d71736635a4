/*
 * Binds eleven views of an AdvertisingMoneyActivity to its fields by id and clears them again. The
 * constructors look up each view under a root view, cast it to the field's type and assign it.
 * unbind later nulls the same fields and can run only once. No click listeners are set, so the
 * only reference this binding keeps is the activity.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdvertisingMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AdvertisingMoneyActivity target;

  @UiThread
  public AdvertisingMoneyActivity_ViewBinding(AdvertisingMoneyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingMoneyActivity_ViewBinding(AdvertisingMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the requested class. A layout change that drops or retypes one of these views
    // therefore fails here, at bind time.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
    target.menuImg = Utils.findRequiredViewAsType(source, R.id.menu_img, "field 'menuImg'", ImageButton.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.action_layout, "field 'actionLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.tvAdvertisingNews = Utils.findRequiredViewAsType(source, R.id.tv_advertising_news, "field 'tvAdvertisingNews'", TextView.class);
    target.tvAdvertisingM = Utils.findRequiredViewAsType(source, R.id.tv_advertising_m, "field 'tvAdvertisingM'", TextView.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    target.btnShowExplain = Utils.findRequiredViewAsType(source, R.id.btn_show_explain, "field 'btnShowExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.backBtn = null;
    target.titleText = null;
    target.titleLayout = null;
    target.saveTextview = null;
    target.menuImg = null;
    target.actionLayout = null;
    target.title = null;
    target.tvAdvertisingNews = null;
    target.tvAdvertisingM = null;
    target.btnExchange = null;
    target.btnShowExplain = null;
  }
}
