/*
 * Shows the progress of one withdrawal. initView reads the withdrawal id from the launching
 * Intent, attaches the presenter, shows a loading dialog and asks the presenter for the detail.
 * The presenter answers through showDataSuccess or showDataError, and both of them dismiss that
 * dialog. showDataSuccess fills in the start time, amount, payout type and account name, then sets
 * the end step's hint, colour, time and icon from the status code. The dialog builder is shared by
 * the request, both callbacks and onDestroy, which dismisses the dialog if the screen closes
 * first.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.wallet.WithdrawSchedulePresenter;
import com.hh.ggr.ui.mine.bean.WithdrawDetailBean;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;

public class WithdrawScheduleActivity extends BaseActivity<WithdrawSchedulePresenter, BaseBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.img_start_withdraw)
    ImageView imgStartWithdraw;
    @BindView(R.id.img_end_withdraw)
    ImageView imgEndWithdraw;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_hint)
    TextView tvEndHint;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_withdraw_type)
    TextView tvWithdrawType;
    @BindView(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @BindView(R.id.btn_call_severs)
    Button btnCallSevers;
    /**
     * Created in initView before the request starts, so that both callbacks and onDestroy can
     * dismiss the same dialog.
     */
    private LoadingDialogBuilder builder;
    /**
     * Stays 0 when the Intent carries no "id" extra, and is passed to the presenter without any
     * check.
     */
    private int id;//提现id

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_schedule;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, because the fields are filled through
        // WithdrawScheduleActivity_ViewBinding.
        ButterKnife.bind(this);
        titleText.setText("提现明细");
        TitleBarColorUtils.setStatusColor(WithdrawScheduleActivity.this, R.color.white);

        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        mPresenter = getPresenter();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }
        // The view is attached before getWithdrawDetail, so the presenter has somewhere to deliver
        // its result.
        mPresenter.attachView(this, getApplicationContext());
        // Shown before the request and closed in whichever callback fires.
        builder.showLoadingDialog();
        mPresenter.getWithdrawDetail(id);

        btnCallSevers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WithdrawScheduleActivity.this, ContactUsActivity.class));
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        // Assumes the presenter put a WithdrawDetailBean in the data field. A null bean leaves
        // every view as the layout defined it.
        WithdrawDetailBean bean = (WithdrawDetailBean) datas.getData();
        if (bean != null) {
            //发起
            if (bean.getCreated_at() != null) {
                tvStartTime.setText(bean.getCreated_at() + "发起");
            } else {
                tvStartTime.setText("");
            }
            //金额
            if (bean.getMoney() != null) {
                tvWithdrawMoney.setText(bean.getMoney() + "元");
            } else {
                tvWithdrawMoney.setText("");
            }
            //提现类型
            if (bean.getType() != null) {
                // Only "0" is matched here, so any other non-null code, such as "1", gets the 微信
                // label. A null type falls back to 支付宝.
                if (bean.getType().equals("0")) {
                    tvWithdrawType.setText("支付宝");
                } else {
                    tvWithdrawType.setText("微信");
                }
            } else {
                tvWithdrawType.setText("支付宝");
            }
            //提现姓名
            if (bean.getAccount_nickname() != null) {
                tvWithdrawName.setText(bean.getAccount_nickname());
            } else {
                tvWithdrawName.setText("");
            }
            //提现状态
            if ("0".equals(bean.getStatus())) {
                //处理中
                tvEndHint.setText("处理中");
                tvEndHint.setTextColor(getResources().getColor(R.color.color_333333));
                if (bean.getTime() != null) {
                    // The estimated time is wrapped in fixed text, so a time value T is shown as
                    // "预计" + T + "到账".
                    tvEndTime.setText("预计" + bean.getTime() + "到账");
                } else {
                    tvEndTime.setText("");
                }
                imgEndWithdraw.setImageResource(R.drawable.ic_tixian_now);
            }
            if ("1".equals(bean.getStatus())) {
                //到账成功
                tvEndHint.setText("到账成功");
                tvEndHint.setTextColor(getResources().getColor(R.color.color_666666));
                if (bean.getUpdated_at() != null) {
                    // Success shows the update time followed by "到账", while the failure branch
                    // below shows the update time alone.
                    tvEndTime.setText(bean.getUpdated_at() + "到账");
                } else {
                    tvEndTime.setText("");
                }
                imgEndWithdraw.setImageResource(R.drawable.ic_tixian_fin);
            }
            if ("2".equals(bean.getStatus())) {
                //提现失败
                tvEndHint.setText("提现失败");
                tvEndHint.setTextColor(getResources().getColor(R.color.red));
                if (bean.getUpdated_at() != null) {
                    tvEndTime.setText(bean.getUpdated_at());
                } else {
                    tvEndTime.setText("");
                }
                // Failure reuses the finished icon, so only the hint text and its red colour set
                // it apart from success.
                imgEndWithdraw.setImageResource(R.drawable.ic_tixian_fin);
            }
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Dismissed here as well, so a failed request does not leave the loading dialog on screen.
        builder.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because the builder only exists after initView has run.
        if (builder != null) {
            builder.dismissDialog();
        }
    }
}
