/*
 * Changes the account phone number in two requests through EditPhonePresenter: sending a
 * verification code to the new number, then submitting that code together with the number. Both
 * actions check the trimmed number with Utils.isMobileNO first. Both responses arrive in the same
 * showDataSuccess, so isSendCode, set just before each request, decides which one was answered. A
 * successful send starts the 60-second countdown. A successful submit writes the new number to the
 * cached UserBean in the application and in shared preferences, sets RESULT_OK and closes the
 * screen.
 */
package com.hh.ggr.ui.mine.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.hh.ggr.presenter.user.setting.EditPhonePresenter;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;

public class EditPhoneActivity extends BaseActivity<EditPhonePresenter, BaseBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.new_number)
    EditText newNumber;
    @BindView(R.id.send_yzm_btn)
    Button sendYzmBtn;
    @BindView(R.id.yzm_text)
    EditText yzmText;
    /**
     * 判断是获取验证码还是提交
     */
    private boolean isSendCode;
    /**
     * Assigned only when a submit succeeds.
     */
    private UserBean userBean;

    LoadingDialogBuilder builder;

    /**
     * The extra 200 ms makes the first tick show 60 rather than 59, because the seconds are
     * truncated by integer division.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000 + 200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendYzmBtn.setEnabled(false);
            sendYzmBtn.setClickable(false);

            sendYzmBtn.setPressed(true);
            sendYzmBtn.setText((int) (millisUntilFinished / 1000) + "s后获取");
        }

        @Override
        public void onFinish() {
            sendYzmBtn.setEnabled(true);
            sendYzmBtn.setClickable(true);

            sendYzmBtn.setPressed(false);
            sendYzmBtn.setText("获取验证码");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("修改手机号");
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        //提示
        ToastShow.show(getApplicationContext(), datas.getMessage());
        builder.dismissDialog();
        // Unlike the payment password screen, the countdown starts only after the server accepts
        // the send.
        if (isSendCode) {
            startClock();
        } else {
            // The cached user is read when the response arrives, with an empty bean as a fallback
            // so setPhone has a target.
            userBean = MyApplication.getInstance().getUserBean() != null ?
                    MyApplication.getInstance().getUserBean() : new UserBean();
            userBean.setPhone(newNumber.getText().toString().trim());
            //修改本地的缓存 ，个人信息缓存和本地变量都要修改
            MyApplication.getInstance().setUserBean(userBean);
            SharedPreferencesUtil.putBean(EditPhoneActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
            // Tells the calling activity that the number was changed.
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @OnClick({R.id.send_yzm_btn, R.id.submit_btn})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.send_yzm_btn:
                // The text is trimmed first, so a number made only of spaces counts as empty.
                if (TextUtils.isEmpty(newNumber.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请输入手机号码");
                    // Focus goes back to the number field here; the submit branch shows the same
                    // messages without moving focus.
                    newNumber.requestFocus();
                } else if (!Utils.isMobileNO(newNumber.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "手机号码格式不正确");
                    newNumber.requestFocus();
                } else {
                    isSendCode = true;
                    builder.showLoadingDialog();
                    mPresenter.sendVCode(newNumber.getText().toString().trim());
                }
                break;
            case R.id.submit_btn:
                if (TextUtils.isEmpty(newNumber.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请输入手机号码");
                } else if (!Utils.isMobileNO(newNumber.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "手机号码格式不正确");
                } else if (TextUtils.isEmpty(yzmText.getText().toString().trim())) {
                    ToastShow.show(getApplicationContext(), "请输入验证码");
                } else {
                    // Cleared so the coming success is handled as a phone change, not as a sent
                    // code.
                    isSendCode = false;
                    builder.showLoadingDialog();
                    mPresenter.editPhone(yzmText.getText().toString().trim(), newNumber.getText().toString().trim());
                }
                break;
            default:
                break;
        }

    }

    // 验证码倒计时
    private void startClock() {
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before destruction stops the countdown from updating sendYzmBtn after the
        // activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
