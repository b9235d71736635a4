/*
 * Binds SettledCompanyFragment's form: the name, contact and phone inputs, the picture strip, the
 * address and type labels, the logo image, three payment options, and assorted labels and
 * dividers. Seven views get debounced clicks, and all of them go to the fragment's one onClick,
 * which is handed the tapped view. Four of those seven have no field in the fragment and are held
 * only here; the other three are both fields and click sources. unbind clears all twenty-two
 * fields first, then detaches and drops the seven listeners, and throws if called twice.
 */
package com.hh.ggr.ui.join.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Binds the views of SettledCompanyFragment to its fields and routes its clicks; unbind clears them again.
 */
public class SettledCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as spent.
   */
  private SettledCompanyFragment target;

  /**
   * This and the six View fields below hold click sources only so that unbind can remove their
   * listeners.
   */
  private View btnSubmitWorkerView;

  private View tvAddressView;

  private View imgAddLogoView;

  private View tvComTypeAddView;

  private View liSelectNoPayView;

  private View liSelectPayView;

  private View liSelectStrategyView;

  /**
   * There is no target-only constructor here. The caller supplies the root to search, and every id
   * must be found under it or binding throws.
   */
  @UiThread
  public SettledCompanyFragment_ViewBinding(final SettledCompanyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or holds a different view type, and
    // the message names the field.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    // The submit button is both a field and a click source, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.btn_submit_worker, "field 'btnSubmitWorker' and method 'onClick'");
    target.btnSubmitWorker = Utils.castView(view, R.id.btn_submit_worker, "field 'btnSubmitWorker'", Button.class);
    btnSubmitWorkerView = view;
    // Debounced: a repeat tap before the main thread re-enables clicks is dropped, so a double tap
    // on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.picScrollview = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollview'", HorizontalScrollView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.TextView3 = Utils.findRequiredViewAsType(source, R.id.TextView3, "field 'TextView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Barrier is a ConstraintLayout helper rather than a drawn widget; the lookup still fails if
    // the id is missing.
    target.barrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'barrier'", Barrier.class);
    target.TextView4 = Utils.findRequiredViewAsType(source, R.id.TextView4, "field 'TextView4'", TextView.class);
    target.TextView5 = Utils.findRequiredViewAsType(source, R.id.TextView5, "field 'TextView5'", TextView.class);
    target.TextView1 = Utils.findRequiredViewAsType(source, R.id.TextView1, "field 'TextView1'", TextView.class);
    target.edtLinkName = Utils.findRequiredViewAsType(source, R.id.edt_link_name, "field 'edtLinkName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvComType = Utils.findRequiredViewAsType(source, R.id.tv_com_type, "field 'tvComType'", TextView.class);
    // The field imgLogo is read from the id img_add_logo, and taps on that same view go to
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_add_logo, "field 'imgLogo' and method 'onClick'");
    target.imgLogo = Utils.castView(view, R.id.img_add_logo, "field 'imgLogo'", ImageView.class);
    imgAddLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three select labels are fields only; their taps arrive through the li_select_ views
    // bound further down.
    target.btnSelectNoPay = Utils.findRequiredViewAsType(source, R.id.btn_select_no_pay, "field 'btnSelectNoPay'", TextView.class);
    target.btnSelectPay = Utils.findRequiredViewAsType(source, R.id.btn_select_pay, "field 'btnSelectPay'", TextView.class);
    target.btnSelectStrategy = Utils.findRequiredViewAsType(source, R.id.btn_select_strategy, "field 'btnSelectStrategy'", TextView.class);
    // Typed as plain View, so no cast check is done for the three dividers.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.tvComHint = Utils.findRequiredViewAsType(source, R.id.tv_com_hint, "field 'tvComHint'", TextView.class);
    target.imgGuaranteeNews = Utils.findRequiredViewAsType(source, R.id.img_guarantee_news, "field 'imgGuaranteeNews'", ImageView.class);
    // Click-only: the description names just the method, and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.tv_com_type_add, "method 'onClick'");
    tvComTypeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three li_select_ views call the same onClick, so the view passed in is the only thing
    // that tells the payment options apart.
    view = Utils.findRequiredView(source, R.id.li_select_no_pay, "method 'onClick'");
    liSelectNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_select_pay, "method 'onClick'");
    liSelectPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_select_strategy, "method 'onClick'");
    liSelectStrategyView = view;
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
    SettledCompanyFragment target = this.target;
    // Fails with IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy, because this.target is already null.
    target.edtName = null;
    target.btnSubmitWorker = null;
    target.picScrollview = null;
    target.picLayout = null;
    target.TextView3 = null;
    target.tvAddress = null;
    target.barrier = null;
    target.TextView4 = null;
    target.TextView5 = null;
    target.TextView1 = null;
    target.edtLinkName = null;
    target.edtPhone = null;
    target.tvComType = null;
    target.imgLogo = null;
    target.btnSelectNoPay = null;
    target.btnSelectPay = null;
    target.btnSelectStrategy = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tvComHint = null;
    target.imgGuaranteeNews = null;

    // Each listener captures the fragment, so removing them lets it be released.
    btnSubmitWorkerView.setOnClickListener(null);
    btnSubmitWorkerView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    imgAddLogoView.setOnClickListener(null);
    imgAddLogoView = null;
    tvComTypeAddView.setOnClickListener(null);
    tvComTypeAddView = null;
    liSelectNoPayView.setOnClickListener(null);
    liSelectNoPayView = null;
    liSelectPayView.setOnClickListener(null);
    liSelectPayView = null;
    liSelectStrategyView.setOnClickListener(null);
    liSelectStrategyView = null;
  }
}
