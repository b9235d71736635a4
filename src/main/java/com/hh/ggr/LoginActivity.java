/*
 * Signs a user in either by phone number and SMS code or through WeChat authorization, then
 * records the session on the application object and in shared preferences. On the SMS path, the
 * send button checks the number, requests a code and starts a 60-second countdown on itself. The
 * login button then posts the phone and code, and logincallback handles the reply. On the WeChat
 * path, JShare fetches the profile and the name, avatar and unionid are kept in fields. The server
 * is then asked whether that unionid has a bound phone, and authTelCallback either signs in or
 * opens the bind-phone screen. Each successful path finishes the activity after opening
 * NewMainActivity or posting "loginend" on EventBus, depending on the type extra.
 */
package com.hh.ggr;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.hh.ggr.bean.UserBean;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.RoundImageView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener{

    @BindView(R.id.animation_icon)
    ImageView animationIcon;
    @BindView(R.id.agree_protocal)
    TextView agreeProtocal;
    /**
     * Set in onCreate; the callbacks store the login flag and the signed-in UserBean on it.
     */
    private DhApplication app;
    @BindView(R.id.yzm_text)
    EditText yzm;
    @BindView(R.id.user_number)
    EditText userNumber;
    /**
     * 获取验证码
     */
    @BindView(R.id.send_yzm_btn)
    Button sendYzm;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Kept by onFocusChange to decide which background animationIcon shows.
     */
    private boolean codeHasFocus;
    private boolean numberHasFocus;
    //菊花布局
    private LoadingDialogBuilder builder;
    @BindView(R.id.wechat_icon)
    RoundImageView wechat;
    /**
     * Set by the auth listener before the bind check, so authTelCallback can forward them to
     * WXBindTelActivity when the server reports no bound phone.
     */
    private String nickName;
    private String headImg;
    private String uid;
    private AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {
            // Acts only when the action code is 8 and the response is a UserInfo; every other
            // completion, and every error or cancel, is ignored.
            if (i == 8 && baseResponseInfo instanceof UserInfo) {
                UserInfo info = (UserInfo) baseResponseInfo;
                nickName = info.getName();
                headImg = info.getImageUrl();
                String userJson = baseResponseInfo.getOriginData();
                // The unionid comes from the raw JSON the platform returned rather than from
                // UserInfo, and it is the key for the server's bind check.
                uid = FastJsonUtil.getNoteString(userJson, "unionid");
                GetServer.verificationIsBindTel(uid, authTelCallback);
            }
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };
    StringCallback authTelCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int i) {
            showToast("连接服务器失败，三方登录失败");
        }

        @Override
        public void onResponse(String s, int i) {
            // Code 0 signs in the first user in info, code 1 sends the user to bind a phone with
            // the WeChat data attached, and any other code does nothing.
            int code = FastJsonUtil.getNoteInteger(s, "code");
            if (code == 0) {
                showToast("登录成功");
                ArrayList<UserBean> users = (ArrayList<UserBean>) FastJsonUtil.parserNoteArray(s, "info", UserBean.class);
                UserBean user = users.get(0);
                boolean paymentCode = FastJsonUtil.getNoteBoolean(s, "PaymentCode");
                user.setPaymentCode(paymentCode);
                app.setIslogin(true);
                app.setUserBean(user);
                // Unlike the SMS path, this one also stores islogin and a username taken from the
                // user's phone in preferences.
                SharedPreferencesUtil.putBean(getApplicationContext(), SharedPreferencesUtil.USER_LOGIN_INFO, user);
                SharedPreferencesUtil.put(getApplicationContext(), "islogin", true);
                SharedPreferencesUtil.put(getApplicationContext(), "username", app.getUserBean().phone);
                // A caller that passed type 65432 gets NewMainActivity opened; any other caller,
                // including one that passed no type (default 0), receives the "loginend" event
                // instead.
                if (type == 65432) {
                    Intent intent = new Intent(LoginActivity.this, NewMainActivity.class);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post("loginend");
                }
                finish();
            } else if (code == 1) {
                Intent intent = new Intent(LoginActivity.this, WXBindTelActivity.class);
                intent.putExtra("unionid", uid);
                intent.putExtra("head_img_url", headImg);
                intent.putExtra("nick_name", nickName);
                startActivity(intent);
            }
        }
    };

    //三方登录成功后的通讯
    public StringCallback authlogincallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            showToast("连接服务器失败，三方登录失败");
        }

        // On ret 0, marks the app logged in with a new UserBean holding only the token, stores
        // islogin, returns result code 2 and closes; any other ret is ignored without a message.
        @Override
        public void onResponse(String response, int id) {
            int ret = FastJsonUtil.getNoteInteger(response, "ret");
            if (ret == 0) {
                FastJsonUtil.getNoteString(response, "data");
                app.setIslogin(true);
                UserBean user = new UserBean();
                String token = FastJsonUtil.getNoteString(response, "token");
                user.token = token;
                app.setUserBean(user);
                SharedPreferencesUtil.put(getApplicationContext(), "islogin", true);
                SharedPreferencesUtil.put(getApplicationContext(), "username", app.getUserBean().phone);
                setResult(2);
                finish();
            }
        }
    };


    public StringCallback logincallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Closes the dialog shown by the login button, and a network failure leaves the app
            // logged out.
            builder.dismissDialog();
            showToast("连接服务器失败");
            app.setIslogin(false);
        }

        @Override
        public void onResponse(String response, int id) {
            // the response carries the user's token, so it is only logged in debug builds
            if (CoderManager.debug) Logger.e(response);
            builder.dismissDialog();
            // Cleared first, so any reply that does not yield a user with a non-empty username
            // leaves the app logged out.
            app.setIslogin(false);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String info = FastJsonUtil.getNoteString(response, "msg");
            if (code == 0) {
                ArrayList<UserBean> users = (ArrayList<UserBean>) FastJsonUtil.parserNoteArray(response, "info", UserBean.class);
                UserBean user = users.get(0);
                boolean paymentCode = FastJsonUtil.getNoteBoolean(response, "PaymentCode");
                user.setPaymentCode(paymentCode);
                // A user with an empty username is not marked logged in, though it is still saved
                // to preferences below.
                if (!user.getUsername().equals("")) {
                    app.setIslogin(true);
                    app.setUserBean(user);
                }
                // Saving the username under "phone" lets onCreate prefill the number field on the
                // next visit.
                SharedPreferencesUtil.put(getApplicationContext(), "phone", user.getUsername());
                SharedPreferencesUtil.putBean(getApplicationContext(), SharedPreferencesUtil.USER_LOGIN_INFO, user);
                String clientid = (String) SharedPreferencesUtil.get(getApplicationContext(), "myalias", "");
                // Same routing by type as in authTelCallback.
                if (type == 65432) {
                    Intent intent = new Intent(LoginActivity.this, NewMainActivity.class);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post("loginend");
                }
                finish();
                if (CoderManager.debug) Log.e("zl", "onResponse: "+response );
            } else {
                // A non-zero code shows the server's msg for one second and keeps the screen open
                // for another try.
                ToastShow.show(LoginActivity.this, info, 1000);
            }
        }
    };
    /**
     * Read once in onCreate from the type extra, default 0, and compared with 65432 by both login
     * callbacks.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        app = (DhApplication) getApplication();
        sendYzm.setText("获取验证码");
        sendYzm.setEnabled(true);
        type = getIntent().getIntExtra("type", 0);
        yzm.setOnFocusChangeListener(this);
        userNumber.setOnFocusChangeListener(this);
        // Clearing focus after the listeners are attached makes any initial focus report as lost,
        // so both flags start false.
        yzm.clearFocus();
        userNumber.clearFocus();
        builder = new LoadingDialogBuilder(this, "登录中");
        String phone=((String) SharedPreferencesUtil.get(this.getApplicationContext(), "phone",""));
        userNumber.setText(phone);

    }

    @OnClick({R.id.wechat_icon, R.id.send_yzm_btn, R.id.login_btn, R.id.yzm_text, R.id.user_number})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_icon:
                // If the WeChat client is not usable on the device, only a message is shown;
                // otherwise authorization starts through login.
                if (!JShareInterface.isClientValid(Wechat.Name)) {
                    showToast(getResources().getString(R.string.wechat_client_inavailable));
                } else {
                    login(Wechat.Name);
                }
                break;
            // Taps on the two input fields reach this method but need no action; their background
            // changes come from onFocusChange.
            case R.id.user_number:
                break;
            case R.id.yzm_text:
                break;
            case R.id.login_btn:
                String phone = userNumber.getText().toString();
                // The number must pass Utils.isMobileNO and the code must be non-empty before the
                // request goes out; a failure of either returns with a toast and shows no dialog.
                if (phone.equals("") || !Utils.isMobileNO(phone)) {
                    showToast("请输入正确的用户名");
                    return;
                }
                if (yzm.getText().toString().equals("")) {
                    showToast("请输入验证码");
                    return;
                }
                GetServer.UserLogin(phone, yzm.getText().toString(), logincallback);
                // Shown after the request is queued, and closed by logincallback on either outcome
                // or by the back key.
                builder.showLoadingDialog();
                animationIcon.setImageResource(R.drawable.login_bg);
                break;
            case R.id.send_yzm_btn:
                if (userNumber.getText().toString().equals("")) {
                    ToastShow.show(LoginActivity.this, "请输入手机号码", 1000);
                    userNumber.requestFocus();
                    return;
                }
                // Checks run in order: empty, then a length other than 11, then Utils.isMobileNO;
                // each failure toasts, refocuses the field and sends nothing.
                if (userNumber.getText().toString().length() != 11) {
                    ToastShow.show(LoginActivity.this, "请输入完整的手机号码", 1000);
                    userNumber.requestFocus();
                    return;
                }
                if (!Utils.isMobileNO(userNumber.getText().toString())) {
                    ToastShow.show(LoginActivity.this, "请输入准确的手机号码", 1000);
                    userNumber.requestFocus();
                    return;
                }
                // The countdown starts at once; getSMScallback stops it when the request fails or
                // is refused.
                GetServer.getSms(userNumber.getText().toString(), "0", getSMScallback);
                startClock();
                break;
        }
    }

    private void login(String platform) {
        JShareInterface.getUserInfo(platform, mAuthListener);
    }

    private void startClock() {
        countDownTimer.start();
    }

    /**
     * Runs 60200 ms with a tick every 1000 ms: the first tick gets about 60200 and integer
     * division shows 60s, then 59, 58 and so on. The button stays disabled until onFinish restores
     * it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000 + 200, 1000) {
        @Override
        public void onTick(long l) {
            sendYzm.setEnabled(false);
            sendYzm.setClickable(false);
            sendYzm.setPressed(true);
            sendYzm.setText(((int) (l / 1000) + "s" + "后获取"));
        }

        @Override
        public void onFinish() {
            sendYzm.setEnabled(true);
            sendYzm.setClickable(true);
            sendYzm.setPressed(false);
            sendYzm.setText("获取验证码");
        }
    };
    StringCallback getSMScallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            if (CoderManager.debug) Logger.e(e.getMessage());
            // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to
            // re-enable the button and reset its label.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            ToastShow.show(LoginActivity.this, "验证码获取失败，请检查网络", 1000);
        }

        @Override
        public void onResponse(String response, int i) {
            if (CoderManager.debug) Logger.e(response);
            // Any code other than 0 stops the countdown the same way and shows the server's msg;
            // code 0 lets the countdown run on.
            if (FastJsonUtil.getNoteInteger(response, "code") != 0) {
                countDownTimer.cancel();
                countDownTimer.onFinish();
                ToastShow.show(LoginActivity.this, FastJsonUtil.getNoteString(response, "msg"), 1000);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The dialog may not exist yet, so it is dismissed only when present.
        if (builder.dialog != null) {
            builder.dismissDialog();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer update the button once the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * codeHasFocus tracks yzm and numberHasFocus tracks user_number. login_bg2 shows while either field has
     * focus, and login_bg comes back only when neither does.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.yzm_text) {
            if (hasFocus) {
                animationIcon.setImageResource(R.drawable.login_bg2);
            }
            codeHasFocus = hasFocus;
        }

        if (v.getId() == R.id.user_number) {
            if (hasFocus) {
                animationIcon.setImageResource(R.drawable.login_bg2);
            }
            numberHasFocus = hasFocus;
        }
        if (!codeHasFocus && !numberHasFocus) {
            animationIcon.setImageResource(R.drawable.login_bg);
        }
    }
}
