/*
 * Connects MineReputationActivity to its layout: twenty views are found by id and stored in the
 * activity's fields, and six buttons get debounced click listeners that forward to the activity's
 * doClick. The five task buttons are both a field and a click target, while the reputation-detail
 * button only gets a listener. Each clickable view is also kept in this binding, so that unbind
 * can detach its listener after the activity fields are nulled; unbind works once per binding.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class MineReputationActivity_ViewBinding implements Unbinder {
  private MineReputationActivity target;

  /**
   * These are held only so unbind can remove the listeners. The activity has no field for the
   * detail button, so reputationDetailView is its sole reference here.
   */
  private View idCardFinishView;
  private View enterpriseFinishView;
  private View vipFinishView;
  private View taskFinishView;
  private View shareFinishView;
  private View reputationDetailView;

  @UiThread
  public MineReputationActivity_ViewBinding(MineReputationActivity target) {
    // Searches the window's decor view, so all bound ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReputationActivity_ViewBinding(final MineReputationActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.tvCreditExplain = Utils.findRequiredViewAsType(source, R.id.tv_credit_explain, "field 'tvCreditExplain'", TextView.class);
    target.tvReputationNumber = Utils.findRequiredViewAsType(source, R.id.tv_reputation_number, "field 'tvReputationNumber'", TextView.class);
    target.liNumber = Utils.findRequiredViewAsType(source, R.id.li_number, "field 'liNumber'", LinearLayout.class);
    target.tvReputationDes = Utils.findRequiredViewAsType(source, R.id.tv_reputation_des, "field 'tvReputationDes'", TextView.class);
    target.titleIdCard = Utils.findRequiredViewAsType(source, R.id.title_id_card, "field 'titleIdCard'", TextView.class);
    target.tvIdCardFinish = Utils.findRequiredViewAsType(source, R.id.tv_id_card_finish, "field 'tvIdCardFinish'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same instance receives the listener; the description names both uses for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_id_card_finish, "field 'btnIdCardFinish' and method 'doClick'");
    target.btnIdCardFinish = Utils.castView(view, R.id.btn_id_card_finish, "field 'btnIdCardFinish'", TextView.class);
    idCardFinishView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap normally reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.titleEnterprise = Utils.findRequiredViewAsType(source, R.id.title_enterprise, "field 'titleEnterprise'", TextView.class);
    target.tvEnterpriseFinish = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_finish, "field 'tvEnterpriseFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_enterprise_finish, "field 'btnEnterpriseFinish' and method 'doClick'");
    target.btnEnterpriseFinish = Utils.castView(view, R.id.btn_enterprise_finish, "field 'btnEnterpriseFinish'", TextView.class);
    enterpriseFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.titleVip = Utils.findRequiredViewAsType(source, R.id.title_vip, "field 'titleVip'", TextView.class);
    target.tvVipFinish = Utils.findRequiredViewAsType(source, R.id.tv_vip_finish, "field 'tvVipFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vip_finish, "field 'btnVipFinish' and method 'doClick'");
    target.btnVipFinish = Utils.castView(view, R.id.btn_vip_finish, "field 'btnVipFinish'", TextView.class);
    vipFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.titleTask = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'titleTask'", TextView.class);
    target.tvTaskFinish = Utils.findRequiredViewAsType(source, R.id.tv_task_finish, "field 'tvTaskFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_task_finish, "field 'btnTaskFinish' and method 'doClick'");
    target.btnTaskFinish = Utils.castView(view, R.id.btn_task_finish, "field 'btnTaskFinish'", TextView.class);
    taskFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.titleShare = Utils.findRequiredViewAsType(source, R.id.title_share, "field 'titleShare'", TextView.class);
    target.tvShareFinish = Utils.findRequiredViewAsType(source, R.id.tv_share_finish, "field 'tvShareFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_finish, "field 'btnShareFinish' and method 'doClick'");
    target.btnShareFinish = Utils.castView(view, R.id.btn_share_finish, "field 'btnShareFinish'", TextView.class);
    shareFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // No field is stored for this view, so only a click listener is bound, and its error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.btn_reputation_detail, "method 'doClick'");
    reputationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReputationActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first; the listener views are held by this binding and are
    // cleaned up below.
    target.titleText = null;
    target.tvCreditExplain = null;
    target.tvReputationNumber = null;
    target.liNumber = null;
    target.tvReputationDes = null;
    target.titleIdCard = null;
    target.tvIdCardFinish = null;
    target.btnIdCardFinish = null;
    target.titleEnterprise = null;
    target.tvEnterpriseFinish = null;
    target.btnEnterpriseFinish = null;
    target.titleVip = null;
    target.tvVipFinish = null;
    target.btnVipFinish = null;
    target.titleTask = null;
    target.tvTaskFinish = null;
    target.btnTaskFinish = null;
    target.titleShare = null;
    target.tvShareFinish = null;
    target.btnShareFinish = null;

    // Removing the listeners means these views, if kept alive elsewhere, no longer call into the
    // released activity.
    idCardFinishView.setOnClickListener(null);
    idCardFinishView = null;
    enterpriseFinishView.setOnClickListener(null);
    enterpriseFinishView = null;
    vipFinishView.setOnClickListener(null);
    vipFinishView = null;
    taskFinishView.setOnClickListener(null);
    taskFinishView = null;
    shareFinishView.setOnClickListener(null);
    shareFinishView = null;
    reputationDetailView.setOnClickListener(null);
    reputationDetailView = null;
  }
}
