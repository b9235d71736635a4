/*
 * SMS-code login screen. The phone field is prefilled from the saved "user_phone". The send button
 * checks the number, asks the presenter for a code, and only when sendMsgSuccess arrives starts a
 * 60-second countdown that locks the button. Submit checks the number and code, shows a loading
 * dialog and calls phoneLogin. showDataSuccess stores the session, posts "loginSuccess" and
 * requests user info, and userInfoSuccess then opens IdentityActivity or goes back. The loading
 * dialog is dismissed on the success path and on the error path.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.LoginPresenter;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.identity.IdentityActivity;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;

import org.greenrobot.eventbus.EventBus;

public class LoginPhoneActivity extends BaseActivity<LoginPresenter, BaseBean> implements UserContract.LoginView {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.new_number)
    EditText userNumber;
    @BindView(R.id.send_yzm_btn)
    Button sendYzmBtn;
    @BindView(R.id.yzm_text)
    EditText yzm;

    private LoadingDialogBuilder builder;

    /**
     * Copied in showDataSuccess and read in userInfoSuccess, so it holds a value only after a
     * login response that carried data.
     */
    private String Is_choice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleText.setText("短信登录");
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        sendYzmBtn.setEnabled(true);
        builder = new LoadingDialogBuilder(this, "登录中");

        // With no saved number the default null is passed to setText, which leaves the field
        // empty.
        String phone = SharedPreferencesUtil.getString(getApplicationContext(), "user_phone", null);
        userNumber.setText(phone);
    }

    @OnClick({R.id.btn_submit, R.id.send_yzm_btn, R.id.title_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String username = userNumber.getText().toString();
                // Both an empty field and a number rejected by Utils.isMobileNO stop the login
                // before any request.
                if (username.equals("")
                        || !Utils.isMobileNO(username)) {
                    ToastShow.show(getApplicationContext(), "请输入正确的用户名");
                    return;
                }
                if (yzm.getText().toString().equals("")) {
                    ToastShow.show(getApplicationContext(), "请输入验证码");
                    return;
                }
                // The dialog stays up until showDataSuccess or showDataError dismisses it.
                builder.showLoadingDialog();
                mPresenter.phoneLogin(userNumber.getText().toString(), yzm.getText().toString());
                break;
            case R.id.send_yzm_btn:
                // The checks run in order (empty, exactly 11 characters, then Utils.isMobileNO).
                // Each failure refocuses the field and shows a toast with duration 1000.
                if (userNumber.getText().toString().equals("")) {
                    ToastShow.show(getApplicationContext(), "请输入手机号码", 1000);
                    userNumber.requestFocus();
                    return;
                }

                if (userNumber.getText().toString().length() != 11) {
                    ToastShow.show(getApplicationContext(), "请输入完整的手机号码", 1000);
                    userNumber.requestFocus();
                    return;
                }
                if (!Utils.isMobileNO(userNumber.getText().toString())) {
                    ToastShow.show(this, "请输入准确的手机号码", 1000);
                    userNumber.requestFocus();
                    return;
                }
                // The countdown is not started here; it starts only after the presenter reports
                // the code was sent.
                mPresenter.sendCode(userNumber.getText().toString());
                break;
        }
    }

    /**
     * The extra 200 ms keeps the first label at 60. The first tick reports a little under 60200
     * ms, and integer division gives 60. A bare 60000 would report just under 60000 and show 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000 + 200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Reapplied on every tick, so the button stays locked for the whole countdown.
            sendYzmBtn.setEnabled(false);
            sendYzmBtn.setClickable(false);
            sendYzmBtn.setPressed(true);
            sendYzmBtn.setText(((int) (millisUntilFinished / 1000)) + "s后获取");
        }

        @Override
        public void onFinish() {
            // Restores the button so a new code can be requested.
            sendYzmBtn.setEnabled(true);
            sendYzmBtn.setClickable(true);
            sendYzmBtn.setPressed(false);
            sendYzmBtn.setText("获取验证码");
        }
    };

    @Override
    public void showDataSuccess(BaseBean datas) {
        builder.dismissDialog();
        // The payload is cast to LoginData. If it is null, only the dialog is dismissed and
        // nothing is stored.
        LoginData data = (LoginData) datas.getData();
        if (data != null) {
            ToastShow.show(getApplicationContext(), datas.getMessage());
            // Saved so the next visit prefills the field from "user_phone" in initView.
            SharedPreferencesUtil.put(this, "user_phone", userNumber.getText().toString());
            SharedPreferencesUtil.put(this, "user_id", data.getUid());
            SharedPreferencesUtil.put(this, "token", data.getToken());
            SharedPreferencesUtil.put(this, "is_choice", data.getIs_choice());

            EventBus.getDefault().post("loginSuccess");
            Is_choice = data.getIs_choice();

            // The answer arrives in userInfoSuccess, which uses the Is_choice just stored.
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void wxLoginSuccess(LoginData datas) {
    }

    @Override
    public void userInfoSuccess(UserBean userBean) {
        // IdentityActivity opens only when both is_choice and certification are "0". That branch
        // does not close this screen; every other case leaves it through onBackPressed.
        if ("0".equals(Is_choice) && "0".equals(userBean.getCertification())) {
            startActivity(new Intent(this, IdentityActivity.class));
        } else {
            onBackPressed();
        }
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendMsgSuccess() {
        ToastShow.show(getApplicationContext(), "发送成功,请注意查收");
        // The timer starts only once the server has confirmed the SMS was sent.
        countDownTimer.start();

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so no tick updates the button after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
