/*
 * Binds a phone number to a WeChat identity. The unionid, openid, nickname and avatar URL come in
 * through intent extras. The user enters a phone number and SMS code, which are validated locally
 * and sent with those fields to WXBindTelPresenter.bindingPhone. A successful bind stores the
 * returned session in shared preferences, posts "loginSuccess" and routes to IdentityActivity or
 * MainActivity. Requesting a code checks the number the same way, and a successful send starts a
 * 60-second countdown that disables the send button until it ends; onDestroy cancels the timer.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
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
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.WXBindTelPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.ui.mine.identity.IdentityActivity;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;

import org.greenrobot.eventbus.EventBus;

public class WXBindTelActivity extends BaseActivity<WXBindTelPresenter,BaseBean> implements UserContract.BindPhoneView{
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.new_number)
    EditText userNumber;
    @BindView(R.id.send_yzm_btn)
    Button sendYzmBtn;
    @BindView(R.id.yzm_text)
    EditText yzmText;
    private LoadingDialogBuilder builder;
    private String unionid;
    private String headimgurl;
    private String nickname;
    /**
     * Each of the four WeChat fields is null when its extra is absent, and is passed to
     * bindingPhone unchanged.
     */
    private String openid;

    //倒计时获取验证码
    private CountDownTimer countDownTimer=new CountDownTimer(60200, 1000) {
        // While counting, the button stays disabled and drawn as pressed. Its label shows whole
        // seconds, starting at 60200/1000 = 60.
        @Override
        public void onTick(long millisUntilFinished) {
            sendYzmBtn.setEnabled(false);
            sendYzmBtn.setClickable(false);
            sendYzmBtn.setPressed(true);
            sendYzmBtn.setText((int) millisUntilFinished / 1000 + "s后获取");
        }

        @Override
        public void onFinish() {
            // onFinish resets all three button states and the label, so the number can be used to
            // request another code.
            sendYzmBtn.setEnabled(true);
            sendYzmBtn.setClickable(true);
            sendYzmBtn.setPressed(false);
            sendYzmBtn.setText("获取验证码");

        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_wxbind_tel;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleText.setText("绑定手机号");
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        // The send button is enabled explicitly so it works before any countdown has run.
        sendYzmBtn.setEnabled(true);
        getIntentData();

    }
    /**
     * 获取传递过来的数据
     */
    private void getIntentData() {
        if (getIntent()!=null){
            unionid = getIntent().getStringExtra("unionid");
            headimgurl = getIntent().getStringExtra("headimgurl");
            nickname = getIntent().getStringExtra("nickname");
            openid = getIntent().getStringExtra("openid");
        }
    }
    @Override
    public void sendMsgSuccess() {
        // The send path never shows the loading dialog, so this callback has none to dismiss.
        ToastShow.show(getApplicationContext(), "发送成功,请注意查收");
        countDownTimer.start();
    }

    @Override
    public void bindPhoneSuccess(LoginData data) {
        builder.dismissDialog();
        if (data!=null){
            ToastShow.show(getApplicationContext(),"绑定成功");
            // The number is read from the input field when the callback runs, not when the request
            // was made.
            SharedPreferencesUtil.put(this, "user_phone", userNumber.getText().toString());
            //保存登录id
            SharedPreferencesUtil.put(this, "user_id", data.getUid());
            SharedPreferencesUtil.put(this, "token", data.getToken());
            SharedPreferencesUtil.put(this, "is_choice", data.getIs_choice());
            EventBus.getDefault().post("loginSuccess");
            // An is_choice of "0" opens IdentityActivity and keeps this screen. Any other value,
            // including null, opens the main screen in place of this one, as the other sign-ins do.
            if ("0".equals(data.getIs_choice())){
                startActivity(new Intent(this, IdentityActivity.class));
            }else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // This closes the loading dialog that submit opened before calling bindingPhone.
        builder.dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the timer from updating the button after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.send_yzm_btn, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                //绑定手机号
                if ((userNumber.getText().toString()).equals("")){
                    ToastShow.show(getApplicationContext(), "请输入手机号码",1000);
                    userNumber.requestFocus();
                    return;
                }
                if (userNumber.getText().toString().length() != 11){
                    ToastShow.show(getApplicationContext(),"请输入完整的手机号码",1000);
                    userNumber.requestFocus();
                    return;
                }
                if(!Utils.isMobileNO(userNumber.getText().toString())){
                    ToastShow.show(getApplicationContext(),"请输入准确的手机号码",1000);
                    userNumber.requestFocus();
                    return;
                }

                // The code is trimmed and must be at least 4 characters long; no upper limit is
                // checked.
                if (TextUtils.isEmpty(yzmText.getText().toString().trim())){
                    ToastShow.show(getApplicationContext(),"请输入验证码");
                    return;
                }
                if (yzmText.getText().toString().trim().length() < 4){
                    ToastShow.show(getApplicationContext(),"请输入完整的验证码");
                    return;
                }
                builder.showLoadingDialog();
                // The loading dialog is shown first; bindPhoneSuccess or showDataError dismisses
                // it.
                mPresenter.bindingPhone(userNumber.getText().toString().trim(),unionid,headimgurl,nickname,yzmText.getText().toString().trim(),openid);
                break;
            case R.id.send_yzm_btn:
                // Same three phone checks as for submit; the SMS code is not required to request
                // one.
                if ((userNumber.getText().toString()).equals("")){
                    ToastShow.show(getApplicationContext(), "请输入手机号码",1000);
                    userNumber.requestFocus();
                    return;
                }
                if (userNumber.getText().toString().length() != 11){
                    ToastShow.show(getApplicationContext(),"请输入完整的手机号码",1000);
                    userNumber.requestFocus();
                    return;
                }
                if(!Utils.isMobileNO(userNumber.getText().toString())){
                    ToastShow.show(getApplicationContext(),"请输入准确的手机号码",1000);
                    userNumber.requestFocus();
                    return;
                }
                // The untrimmed field text is sent here, while submit sends the trimmed value.
                mPresenter.sendCode(userNumber.getText().toString());
                break;
        }
    }
}
