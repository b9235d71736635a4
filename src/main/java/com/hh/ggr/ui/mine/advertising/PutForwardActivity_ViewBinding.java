/*
 * Binds PutForwardActivity's header, amount labels and input, grid and four clickable text views
 * to its fields, and routes taps on btnCheckWx, btnCheckAli, btnSubmit and btnGetAllMoney to the
 * activity's single onClick. The four clicked views are kept in private fields so unbind can
 * detach their listeners after it nulls the activity's fields. Binding must follow setting the
 * layout, since every lookup is required and type-checked.
 */
package com.hh.ggr.ui.mine.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.ParallaxGridView;

/**
 * Binds the views of PutForwardActivity to its fields and routes its clicks; unbind clears them again.
 */
public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  private View btnCheckWxView;

  private View btnCheckAliView;

  private View btnSubmitView;

  private View btnGetAllMoneyView;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Passing the decor view searches the whole window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    // view holds each clickable view between lookup, cast and listener setup, and is reassigned
    // for each of the four.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    target.flMoneyHint = Utils.findRequiredViewAsType(source, R.id.fl_money_hint, "field 'flMoneyHint'", FrameLayout.class);
    // gridView is typed as the app's ParallaxGridView, so the layout must use that class at
    // grid_view or the typed lookup throws.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", ParallaxGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_wx, "field 'btnCheckWx' and method 'onClick'");
    target.btnCheckWx = Utils.castView(view, R.id.btn_check_wx, "field 'btnCheckWx'", TextView.class);
    btnCheckWxView = view;
    // All four listeners forward to the same onClick, so the activity's handler has to branch on
    // p0, the tapped view; the debouncing listener also drops a second tap that arrives before the
    // first tap's re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_ali, "field 'btnCheckAli' and method 'onClick'");
    target.btnCheckAli = Utils.castView(view, R.id.btn_check_ali, "field 'btnCheckAli'", TextView.class);
    btnCheckAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdvertisingNumber = Utils.findRequiredViewAsType(source, R.id.tv_advertising_number, "field 'tvAdvertisingNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    // Field name and id differ here: tvHint reads tv_put_forward_hint, so renaming either side
    // means changing this line.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_put_forward_hint, "field 'tvHint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The quoted description is used only in the exception message when the view is missing or of
    // the wrong type.
    target.tvMoneHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'tvMoneHint'", TextView.class);
    target.liEditMoney = Utils.findRequiredViewAsType(source, R.id.li_edit_money, "field 'liEditMoney'", LinearLayout.class);
    target.editMoneyNumber = Utils.findRequiredViewAsType(source, R.id.edit_money_number, "field 'editMoneyNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_all_money, "field 'btnGetAllMoney' and method 'onClick'");
    target.btnGetAllMoney = Utils.castView(view, R.id.btn_get_all_money, "field 'btnGetAllMoney'", TextView.class);
    btnGetAllMoneyView = view;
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
    PutForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.title = null;
    target.flMoneyHint = null;
    target.gridView = null;
    target.btnCheckWx = null;
    target.btnCheckAli = null;
    target.btnSubmit = null;
    target.tvAdvertisingNumber = null;
    target.tvMoney = null;
    target.flHead = null;
    target.tvHint = null;
    target.tvTitle = null;
    target.tvMoneHint = null;
    target.liEditMoney = null;
    target.editMoneyNumber = null;
    target.btnGetAllMoney = null;

    // The four listeners are removed through the saved views because the activity's fields were
    // nulled just above; each listener captures target, so this also stops the buttons referring
    // to the activity.
    btnCheckWxView.setOnClickListener(null);
    btnCheckWxView = null;
    btnCheckAliView.setOnClickListener(null);
    btnCheckAliView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnGetAllMoneyView.setOnClickListener(null);
    btnGetAllMoneyView = null;
  }
}
