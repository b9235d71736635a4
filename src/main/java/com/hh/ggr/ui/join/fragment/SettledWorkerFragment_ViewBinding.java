/*
 * Binds the fragment's layout views into its fields and routes their clicks to one handler. The
 * constructor looks up each required view in the given root and stores it on the fragment. Six
 * views get a debounced listener that forwards to the fragment's dnClick, and this object keeps
 * those six in its own fields. unbind may run once per binding: it nulls the fragment's view
 * fields, then detaches and forgets each listener.
 */
package com.hh.ggr.ui.join.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Barrier;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class SettledWorkerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what makes a second unbind throw.
   */
  private SettledWorkerFragment target;

  /**
   * Views with a click listener are held here because unbind nulls the fragment's fields before
   * detaching, and two of these views have no fragment field at all.
   */
  private View tvAddressView;
  private View btnSelectPayView;
  private View btnSelectNoPayView;
  private View imgUserHeadView;
  private View tvWorkerAddView;
  private View btnSubmitWorkerView;

  @UiThread
  public SettledWorkerFragment_ViewBinding(final SettledWorkerFragment target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.btnSexMan = Utils.findRequiredViewAsType(source, R.id.btn_sex_man, "field 'btnSexMan'", RadioButton.class);
    target.btnSexWoman = Utils.findRequiredViewAsType(source, R.id.btn_sex_woman, "field 'btnSexWoman'", RadioButton.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radio_group_sex, "field 'radioGroupSex'", RadioGroup.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // The view is looked up untyped first so the same instance can be cast into the field and also
    // receive the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'dnClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops a rapid repeat click before doClick, so a double tap calls
    // dnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call this one handler, so the clicked view passed in is the only thing
        // that tells the calls apart.
        target.dnClick(p0);
      }
    });
    target.barrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'barrier'", Barrier.class);
    target.tvWorkerType = Utils.findRequiredViewAsType(source, R.id.tv_worker_type, "field 'tvWorkerType'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.picScrollView = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_pay, "field 'btnSelectPay' and method 'dnClick'");
    target.btnSelectPay = Utils.castView(view, R.id.btn_select_pay, "field 'btnSelectPay'", TextView.class);
    btnSelectPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_no_pay, "field 'btnSelectNoPay' and method 'dnClick'");
    target.btnSelectNoPay = Utils.castView(view, R.id.btn_select_no_pay, "field 'btnSelectNoPay'", TextView.class);
    btnSelectNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dnClick(p0);
      }
    });
    target.imgGuarabteeNews = Utils.findRequiredViewAsType(source, R.id.img_guarantee_news, "field 'imgGuarabteeNews'", ImageView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    // The id is edt_user_head but the field is an ImageView; castView checks the real class and
    // throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.edt_user_head, "field 'imgUserHead' and method 'dnClick'");
    target.imgUserHead = Utils.castView(view, R.id.edt_user_head, "field 'imgUserHead'", ImageView.class);
    imgUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dnClick(p0);
      }
    });
    // Listener-only binding with no fragment field, so the reference kept here is the only way
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_worker_add, "method 'dnClick'");
    tvWorkerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_worker, "method 'dnClick'");
    btnSubmitWorkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettledWorkerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.btnSexMan = null;
    target.btnSexWoman = null;
    target.radioGroupSex = null;
    target.edtIdCard = null;
    target.edtPhone = null;
    target.tvAddress = null;
    target.barrier = null;
    target.tvWorkerType = null;
    target.picLayout = null;
    target.picScrollView = null;
    target.btnSelectPay = null;
    target.btnSelectNoPay = null;
    target.imgGuarabteeNews = null;
    target.view1 = null;
    target.view2 = null;
    target.imgUserHead = null;

    // Each anonymous listener captures the fragment, so a view that outlives the binding would
    // keep the fragment reachable if its listener stayed attached.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnSelectPayView.setOnClickListener(null);
    btnSelectPayView = null;
    btnSelectNoPayView.setOnClickListener(null);
    btnSelectNoPayView = null;
    imgUserHeadView.setOnClickListener(null);
    imgUserHeadView = null;
    tvWorkerAddView.setOnClickListener(null);
    tvWorkerAddView = null;
    btnSubmitWorkerView.setOnClickListener(null);
    btnSubmitWorkerView = null;
  }
}
