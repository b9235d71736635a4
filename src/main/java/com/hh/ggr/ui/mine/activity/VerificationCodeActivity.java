/*
 * Verifies a phone login by SMS code. The number arrives in the "phone" intent extra, and
 * completing the code input sends the phone and code to LoginPresenter.phoneLogin. A successful
 * response stores the session in shared preferences and opens the main screen. A 60-second
 * CountDownTimer hides the resend button while a code is fresh; it starts when the extra is
 * present and again after each successful resend, and onDestroy cancels it. The loading dialog is
 * shown before each presenter call and is dismissed in both the success and error callbacks.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.LoginPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.identity.IdentityActivity;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.VerCodeInputView;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeActivity extends BaseActivity<LoginPresenter, BaseBean> implements UserContract.LoginView {

    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.edt_code)
    VerCodeInputView edt_code;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_stopwatch)
    TextView tvStopwatch;


    private LoadingDialogBuilder builder;
    /**
     * Set only from the intent extra; if none was passed it stays null and goes as-is to
     * phoneLogin and sendCode.
     */
    private String phone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        mPresenter = getPresenter();
        // The presenter is attached before the input listener is installed, since onComplete,
        // onClick and the callbacks all use it.
        mPresenter.attachView(this, getApplicationContext());

        getIntentData();
        edt_code.setAutoWidth();
        // onComplete starts a login attempt every time it fires, with no local length or format
        // check on the code.
        edt_code.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                builder.showLoadingDialog();
                mPresenter.phoneLogin(phone, content);

            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        builder.dismissDialog();
        // A null payload leaves the screen open with no toast, because the dialog has already been
        // dismissed above.
        LoginData data = (LoginData) datas.getData();
        if (data!=null){
            ToastShow.show(getApplicationContext(), datas.getMessage());
            SharedPreferencesUtil.put(this, "user_phone", phone);
            //保存登录id
            SharedPreferencesUtil.put(this, "user_id", data.getUid());
            SharedPreferencesUtil.put(this, "token", data.getToken());
            SharedPreferencesUtil.put(this, "is_choice", data.getIs_choice());
            // MainActivity is started before IdentityActivity, so IdentityActivity sits above it
            // and leaving it lands on the main screen.
            startActivity(new Intent(VerificationCodeActivity.this, MainActivity.class));
            // A user who has not chosen a role yet goes through onboarding on top of it, as after
            // WeChat binding.
            if ("0".equals(data.getIs_choice())) {
                startActivity(new Intent(this, IdentityActivity.class));
            }
            // Other screens subscribed through EventBus receive the plain string "loginSuccess" as
            // the signal that a session now exists.
            EventBus.getDefault().post("loginSuccess");
            finish();
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Override
    public void wxLoginSuccess(LoginData data) {

    }

    @Override
    public void userInfoSuccess(UserBean userBean) {

    }

    /*
     * 获取传递过来的数据
     */
    private void getIntentData() {
        if (getIntent() != null) {
            phone = getIntent().getStringExtra("phone");
            if (phone != null) {
                tvUserPhone.setText("验证码已发送至+86  " + phone);
                // The countdown starts here with no call to sendCode, and only when a phone number
                // was passed.
                countDownTimer.start();
            }
        }

    }

    //倒计时获取验证码
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {

        // Each tick shows whole seconds by integer division. The total of 60200 ms makes the first
        // tick read 60200/1000 = 60 rather than 59, and a tick near 1200 ms reads 1.
        @Override
        public void onTick(long millisUntilFinished) {

            tvStopwatch.setVisibility(View.VISIBLE);
            btnGetCode.setVisibility(View.GONE);
            tvStopwatch.setText( (int) millisUntilFinished / 1000 + "s后重新获取验证码");
        }

        @Override
        public void onFinish() {
            // When the timer runs out, the resend button comes back in place of the countdown
            // text.
            tvStopwatch.setVisibility(View.GONE);
            btnGetCode.setVisibility(View.VISIBLE);
        }
    };

    @OnClick(R.id.btn_get_code)
    public void onClick(View view) {
        if (view == btnGetCode) {
            builder.showLoadingDialog();
            // A successful send ends in sendMsgSuccess, which restarts the countdown.
            mPresenter.sendCode(phone);
        }
    }

    @Override
    public void sendMsgSuccess() {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "发送成功,请注意查收");
        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from touching this activity's views after it is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
