/*
 * Shows the user's credit score and a checklist of five tasks (identity, enterprise, VIP, first
 * order, share), loading the data through the presenter each time the screen resumes. The
 * presenter answers through showDataSuccess or showDataError, and both close the loading dialog
 * that onResume opened. Buttons for unfinished tasks open the matching screens. The share button
 * asks the presenter for share content, which arrives in showShareContentSuccess and opens a share
 * panel; a completed share is reported back to the presenter.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.MineReputationPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.bean.ReputationBean;
import com.hh.ggr.ui.mine.bean.ShareContentBean;
import com.hh.ggr.ui.mine.company.AuthenticationExplainActivity;
import com.hh.ggr.ui.mine.identity.StatusActivity;
import com.hh.ggr.ui.mine.vip.VipActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.share.BroadView;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MineReputationActivity extends BaseActivity<MineReputationPresenter, BaseBean> implements UserContract.ShareView {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_credit_explain)
    TextView tvCreditExplain;
    @BindView(R.id.tv_reputation_number)
    TextView tvReputationNumber;
    @BindView(R.id.li_number)
    LinearLayout liNumber;
    @BindView(R.id.tv_reputation_des)
    TextView tvReputationDes;
    @BindView(R.id.title_id_card)
    TextView titleIdCard;
    @BindView(R.id.tv_id_card_finish)
    TextView tvIdCardFinish;
    @BindView(R.id.btn_id_card_finish)
    TextView btnIdCardFinish;
    @BindView(R.id.title_enterprise)
    TextView titleEnterprise;
    @BindView(R.id.tv_enterprise_finish)
    TextView tvEnterpriseFinish;
    @BindView(R.id.btn_enterprise_finish)
    TextView btnEnterpriseFinish;
    @BindView(R.id.title_vip)
    TextView titleVip;
    @BindView(R.id.tv_vip_finish)
    TextView tvVipFinish;
    @BindView(R.id.btn_vip_finish)
    TextView btnVipFinish;
    @BindView(R.id.title_task)
    TextView titleTask;
    @BindView(R.id.tv_task_finish)
    TextView tvTaskFinish;
    @BindView(R.id.btn_task_finish)
    TextView btnTaskFinish;
    @BindView(R.id.title_share)
    TextView titleShare;
    @BindView(R.id.tv_share_finish)
    TextView tvShareFinish;
    @BindView(R.id.btn_share_finish)
    TextView btnShareFinish;
    private LoadingDialogBuilder builder;
    private DecimalFormat df;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_reputation;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // One decimal place with a mandatory digit before the point: a credit of 85 shows as 85.0,
        // and 0.46 shows as 0.5.
        df = new DecimalFormat("######0.0");
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        titleText.setText("我的信用值");
        // The presenter is attached here and is then used by onResume, doClick and the share
        // callback.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so returning from a certification, VIP or order screen
        // refreshes the checklist.
        builder.showLoadingDialog();
        mPresenter.getCredit();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        // With no data payload, the dialog is closed but the views keep their previous content.
        if (datas.getData() != null) {
            // Any exception inside, such as a payload that is not a ReputationBean or a null
            // status string, is printed and stops the remaining updates; views already set keep
            // their new values.
            try {
                ReputationBean data = (ReputationBean) datas.getData();
                tvCreditExplain.setText(data.getRemark() != null ? data.getRemark() : "信用良好");
                tvReputationNumber.setText(df.format(data.getCredit()));
                tvReputationDes.setText(data.getPercent() != null ? "超过全国" + data.getPercent() + "用户" : "超过全国60%用户");
                // Each status string drives a pair of views: "0" shows the action button and hides
                // the status label, and any other value shows the label instead. For identity and
                // enterprise, the label reads under review for "2" and completed otherwise, so "1"
                // and "3" both show completed.
                tvIdCardFinish.setVisibility(data.getCertification().equals("0") ? View.GONE : View.VISIBLE);
                btnIdCardFinish.setVisibility(data.getCertification().equals("0") ? View.VISIBLE : View.GONE);
                tvIdCardFinish.setText(data.getCertification().equals("2") ? "审核中" : "已完成");
                tvEnterpriseFinish.setVisibility(data.getCompany().equals("0") ? View.GONE : View.VISIBLE);
                btnEnterpriseFinish.setVisibility(data.getCompany().equals("0") ? View.VISIBLE : View.GONE);
                tvEnterpriseFinish.setText(data.getCompany().equals("2") ? "审核中" : "已完成");
                // The VIP, first order and share labels keep their layout text; only their
                // visibility changes.
                tvVipFinish.setVisibility(data.getIsvip().equals("0") ? View.GONE : View.VISIBLE);
                btnVipFinish.setVisibility(data.getIsvip().equals("0") ? View.VISIBLE : View.GONE);
                tvTaskFinish.setVisibility(data.getFirstOrder().equals("0") ? View.GONE : View.VISIBLE);
                btnTaskFinish.setVisibility(data.getFirstOrder().equals("0") ? View.VISIBLE : View.GONE);
                tvShareFinish.setVisibility(data.getShare().equals("0") ? View.GONE : View.VISIBLE);
                btnShareFinish.setVisibility(data.getShare().equals("0") ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @OnClick({R.id.btn_id_card_finish, R.id.btn_enterprise_finish, R.id.btn_vip_finish, R.id.btn_task_finish, R.id.btn_share_finish, R.id.btn_reputation_detail})
    public void doClick(View view) {
        Intent intent;
        // Only the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.btn_reputation_detail:
                intent = new Intent(this, WebTextActivity.class);
                intent.putExtra("title", "广告侠信用值");
                intent.putExtra("url", "https://api.creditapp.example/api/Home/protocol#/discover/credit");
                startActivity(intent);
                break;
            case R.id.btn_id_card_finish:
                // Identity routing reads the cached user from the application, not the loaded
                // ReputationBean. With no cached user the click does nothing; with status "0" it
                // opens certification, and otherwise it opens the status screen.
                if (MyApplication.getInstance().getUserBean() != null) {
                    if (MyApplication.getInstance().getUserBean().getCertification().equals("0")) {
                        intent = new Intent(this, CertificateActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(this, StatusActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btn_enterprise_finish:
                startActivity(new Intent(this, AuthenticationExplainActivity.class));
                break;

            case R.id.btn_vip_finish:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.btn_task_finish:
                // Starts the main screen and then posts the plain string "switch_order" on the
                // default EventBus for any subscriber to String events.
                startActivity(new Intent(this, MainActivity.class));
                EventBus.getDefault().post("switch_order");
                break;
            case R.id.btn_share_finish:
                mPresenter.getShareContent();
                break;
        }
    }

    @Override
    public void showShareContentSuccess(ShareContentBean shareContentBean) {
        // A null result opens no panel; otherwise the panel is shown first and then filled with a
        // webpage-type share of the story link, introduction and title.
        if (shareContentBean != null) {
            BroadView mBroadView = new BroadView(this);
            mBroadView.showBroadView();
            mBroadView.setSharetype(Platform.SHARE_WEBPAGE);
            mBroadView.setUrl(shareContentBean.getStoryurl());
            mBroadView.setContent(shareContentBean.getIntroduce());
            mBroadView.setTitle(shareContentBean.getTitle());
            mBroadView.setcompleteCallback(listner);
        }
    }

    /**
     * Invoked by the share panel on completion; it calls shareEverDay on the presenter whatever
     * the platform, action code or result map.
     */
    private BroadView.completeCallback listner = new BroadView.completeCallback() {
        @Override
        public void complete(Platform platform, int action, HashMap<String, Object> stringObjectHashMap) {
            mPresenter.shareEverDay();
        }
    };
}
