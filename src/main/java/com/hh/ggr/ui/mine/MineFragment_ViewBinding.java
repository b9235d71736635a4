/*
 * Looks up MineFragment's views by resource id inside a given root view, stores them in the
 * fragment's fields, and sends clicks on eight of those views to the fragment's single onClick
 * method. The constructor does every lookup and listener setup at once. unbind reverses this by
 * nulling the fragment's view fields and detaching each listener. It works only once per instance,
 * because it clears target first. The private View fields keep the clickable views so unbind can
 * reach them, including btn_edt_info, which has no matching fragment field.
 */
package com.hh.ggr.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private MineFragment target;

  /**
   * Each of these eight fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener; they are non-null from construction until unbind.
   */
  private View mineTitleView;
  private View llWalletView;
  private View llAdvertisingView;
  private View btnMPushOrderListView;
  private View btnMGetOrderListView;
  private View btnWechatBusinessView;
  private View imgCardView;
  private View btnEdtInfoView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mineHeader = Utils.findRequiredViewAsType(source, R.id.mine_header, "field 'mineHeader'", RoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.imgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'imgCertification'", ImageView.class);
    target.imgKetubbah = Utils.findRequiredViewAsType(source, R.id.img_ketubbah, "field 'imgKetubbah'", ImageView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.companyGrade = Utils.findRequiredViewAsType(source, R.id.li_company_grade, "field 'companyGrade'", LinearLayout.class);
    target.starRatingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'starRatingBar'", StarRatingBar.class);
    target.userCRD = Utils.findRequiredViewAsType(source, R.id.tv_user_crd, "field 'userCRD'", TextView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.li_user_grade, "field 'userGrade'", LinearLayout.class);
    target.flUserGrade = Utils.findRequiredViewAsType(source, R.id.fl_user_grade, "field 'flUserGrade'", FrameLayout.class);
    // mine_title is both a field and a click target, so it is first found as a plain View, then
    // cast for the field; the same object gets the listener and is kept in mineTitleView.
    view = Utils.findRequiredView(source, R.id.mine_title, "field 'mineTitle' and method 'onClick'");
    target.mineTitle = Utils.castView(view, R.id.mine_title, "field 'mineTitle'", FrameLayout.class);
    mineTitleView = view;
    // DebouncingOnClickListener ignores further clicks until its pending re-enable runs, so a
    // quick double tap reaches onClick once; every listener passes the clicked view, so the
    // fragment's onClick must tell the eight sources apart by that view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineWallet = Utils.findRequiredViewAsType(source, R.id.mine_wallet, "field 'mineWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onClick'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineAdvertising = Utils.findRequiredViewAsType(source, R.id.mine_advertising, "field 'mineAdvertising'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_advertising, "field 'llAdvertising' and method 'onClick'");
    target.llAdvertising = Utils.castView(view, R.id.ll_advertising, "field 'llAdvertising'", LinearLayout.class);
    llAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_business, "field 'btnWechatBusiness' and method 'onClick'");
    target.btnWechatBusiness = Utils.castView(view, R.id.btn_wechat_business, "field 'btnWechatBusiness'", RelativeLayout.class);
    btnWechatBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_m_push_order_list, "field 'btnMPushOrderList' and method 'onClick'");
    target.btnMPushOrderList = Utils.castView(view, R.id.btn_m_push_order_list, "field 'btnMPushOrderList'", TextView.class);
    btnMPushOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_m_get_order_list, "field 'btnMGetOrderList' and method 'onClick'");
    target.btnMGetOrderList = Utils.castView(view, R.id.btn_m_get_order_list, "field 'btnMGetOrderList'", TextView.class);
    btnMGetOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.baozhang = Utils.findRequiredViewAsType(source, R.id.img_baozhengjin, "field 'baozhang'", ImageView.class);
    // The view with id btn_m_card is stored in the fragment as imgCard and must be an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_m_card, "field 'imgCard' and method 'onClick'");
    target.imgCard = Utils.castView(view, R.id.btn_m_card, "field 'imgCard'", ImageButton.class);
    imgCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_edt_info has a click handler but no fragment field, so the only reference to it is
    // btnEdtInfoView, used by unbind.
    view = Utils.findRequiredView(source, R.id.btn_edt_info, "method 'onClick'");
    btnEdtInfoView = view;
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
    // target is copied to a local and the field is cleared before any other work, so a repeated
    // unbind throws IllegalStateException instead of nulling fields twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any fragment code that reads these view fields gets null, so it must not
    // touch them once unbind has run.
    target.mineHeader = null;
    target.nickName = null;
    target.imgCertification = null;
    target.imgKetubbah = null;
    target.imgRecommend = null;
    target.tvGrade = null;
    target.companyGrade = null;
    target.starRatingBar = null;
    target.userCRD = null;
    target.userGrade = null;
    target.flUserGrade = null;
    target.mineTitle = null;
    target.mineWallet = null;
    target.llWallet = null;
    target.mineAdvertising = null;
    target.llAdvertising = null;
    target.btnWechatBusiness = null;
    target.btnMPushOrderList = null;
    target.btnMGetOrderList = null;
    target.recyclerView = null;
    target.baozhang = null;
    target.imgCard = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment reachable; nulling the local copies then releases the views from this binding.
    mineTitleView.setOnClickListener(null);
    mineTitleView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llAdvertisingView.setOnClickListener(null);
    llAdvertisingView = null;
    btnWechatBusinessView.setOnClickListener(null);
    btnWechatBusinessView = null;
    btnMPushOrderListView.setOnClickListener(null);
    btnMPushOrderListView = null;
    btnMGetOrderListView.setOnClickListener(null);
    btnMGetOrderListView = null;
    imgCardView.setOnClickListener(null);
    imgCardView = null;
    btnEdtInfoView.setOnClickListener(null);
    btnEdtInfoView = null;
  }
}
