/*
 * Sets or changes the user's payment password. A button sends an SMS code to the phone on the
 * cached UserBean and starts a 60-second lock on that button. Submit checks the two entries and
 * the code locally before calling EditPayPassPresenter.editPassword. On success the cached user is
 * marked as having a payment code, saved to shared preferences and to the application, and the
 * screen closes; on error only the loading dialog closes.
 */
package com.hh.ggr.ui.mine.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.wallet.EditPayPassPresenter;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

/**
 * 设置密码
 */
public class EditPayPassActivity extends BaseActivity<EditPayPassPresenter, BaseBean> {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.send_yzm_btn)
    Button send_yzm_btn;
    @BindView(R.id.submit_btn)
    Button submit;
    @BindView(R.id.new_pass)
    EditText new_pass;
    @BindView(R.id.new_pass_sure)
    EditText new_pass_sure;
    @BindView(R.id.yzm_text)
    EditText yzm_text;

    private LoadingDialogBuilder builder;
    private UserBean userBean;
    private String type;

    /**
     * Runs 60.2 seconds with a tick each second. The first tick fires at about 60200 ms, and
     * integer division shows 60. Without the extra 200 ms a slight delay, for example 59990 ms,
     * would show 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000 + 200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            send_yzm_btn.setEnabled(false);
            send_yzm_btn.setClickable(false);

            // Keeps the disabled button drawn as pressed until onFinish resets it.
            send_yzm_btn.setPressed(true);
            send_yzm_btn.setText((int) (millisUntilFinished / 1000) + "s后获取");
        }

        @Override
        public void onFinish() {
            send_yzm_btn.setEnabled(true);
            send_yzm_btn.setClickable(true);

            send_yzm_btn.setPressed(false);
            send_yzm_btn.setText("获取验证码");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_paypass;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Falls back to an empty bean when no user is cached, so the calls to isPaymentCode and
        // getPhone below have an object to work on.
        userBean = MyApplication.getInstance().getUserBean() != null ? MyApplication.getInstance().getUserBean() : new UserBean();
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // The title depends on whether a payment code already exists.
        if (userBean.isPaymentCode())
            title.setText("修改支付密码");
        else
            title.setText("设置支付密码");
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        // The flag is saved both to shared preferences and to the application, so a later visit
        // shows the change-password title.
        userBean.setPaymentCode(true);
        ToastShow.show(getApplicationContext(), datas.getMessage());
        SharedPreferencesUtil.putBean(this, SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
        MyApplication.getInstance().setUserBean(userBean);
        onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @OnClick({R.id.send_yzm_btn, R.id.submit_btn})
    public void doClick(View view) {
        if (view == send_yzm_btn) {
            // The countdown starts as soon as sending is requested, whatever the request's
            // outcome.
            startClock();
            mPresenter.sendMsg(userBean.getPhone());
        } else if (view == submit) {
            String newpass = new_pass.getText().toString();
            String newpasssure = new_pass_sure.getText().toString();
            String yzm = yzm_text.getText().toString();

            // The password must be exactly 6 characters and both entries must match. Matching
            // entries of another length are told the length; others the mismatch.
            if (newpass.equals(newpasssure) && newpass.length() == 6) {
                // Only an exactly empty string is rejected, so spaces count as a code.
                if (!yzm.equals("")) {
                    builder.showLoadingDialog();
                    mPresenter.editPassword(yzm, newpass);
                } else {
                    ToastShow.show(getApplicationContext(), "请输入验证码", 1000);
                }
            } else {
                ToastShow.show(getApplicationContext(), newpass.equals(newpasssure) ? "请输入6位密码" : "两次输入的密码不一样", 1000);
            }
        }
    }

    private void startClock() {
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before destruction stops onTick and onFinish from touching the button after
        // the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
        fixInputMethodManagerLeak(this);
    }
}
