/*
 * Login screen with two routes: a phone number that asks for an SMS code, or WeChat sign-in
 * through the JShare SDK. The phone route checks the number, asks the presenter to send a code,
 * and in sendMsgSuccess passes the number on to VerificationCodeActivity. The WeChat route fetches
 * the user profile through mAuthListener, keeps nickname, avatar, openid and unionid in fields,
 * and sends unionid and openid to the presenter's authLogin. Its answer reaches wxLoginSuccess,
 * which either saves the session and opens MainActivity or hands the kept profile to
 * WXBindTelActivity.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.LoginPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.vip.ProtocolActivity;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter, BaseBean> implements UserContract.LoginView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    // 微信授权登录
    @BindView(R.id.btn_wx_login)
    ImageButton btnWxLogin;
    @BindView(R.id.btn_user_agreement)
    TextView btn_user_agreement;
    @BindView(R.id.btn_privacy_agreement)
    TextView btn_privacy_agreement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mPresenter = getPresenter();
        // The presenter must be attached here before any click calls it, because onClick and the
        // auth listener use mPresenter directly.
        mPresenter.attachView(this, getApplicationContext());

    }

    @OnClick({R.id.btn_wx_login, R.id.btn_get_code, R.id.btn_user_agreement, R.id.btn_privacy_agreement})
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, so ButterKnife.bind in initView
        // must have run first.
        if (v == btnWxLogin) {
            // WeChat login starts only when the SDK reports the client as valid; otherwise the
            // user just gets a toast.
            if (JShareInterface.isClientValid(Wechat.Name)) {
                login(Wechat.Name);
            } else {
                ToastShow.show(getApplicationContext(), "目前您的微信版本过低或未安装微信，需要安装微信才能使用");
            }
        } else if (v == btnGetCode) {
            // Kept in a field because sendMsgSuccess later reads it to pass on. Only emptiness and
            // a length of exactly 11 are checked, so "1380013800" (10 chars) is rejected and any
            // 11-character text is sent.
            phone = edtPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastShow.show(getApplicationContext(), "手机号不能为空！");
            } else if (phone.length() != 11) {
                ToastShow.show(getApplicationContext(), "请填写正确得手机号！");
            } else {
                mPresenter.sendCode(phone);

            }
        } else if (v == btn_user_agreement) {     //用户协议
            Intent intent = new Intent(this, ProtocolActivity.class);
            // ProtocolActivity receives "1" here and "3" for the privacy agreement below.
            intent.putExtra("type", "1");
            startActivity(intent);

        } else if (v == btn_privacy_agreement) {    //隐私协议
            Intent intent = new Intent(this, ProtocolActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);

        }

    }

    private String phone;

    /**
     * 获取微信授权信息
     */

    private String nickName;
    /**
     * The four profile fields are written by mAuthListener and read only in the fallback branch of
     * wxLoginSuccess.
     */
    private String headImg;
    private String openid;
    private String unionid;

    private void login(String plat) {
        // The result arrives asynchronously in mAuthListener, not as a return value.
        JShareInterface.getUserInfo(plat, mAuthListener);
    }

    /**
     * Only a completed ACTION_USER_INFO request moves the login on; onError and onCancel leave the
     * screen as it is and show no message.
     */
    private AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            switch (action) {
                // 获取用户信息
                case Platform.ACTION_USER_INFO:
                    if (data instanceof UserInfo) {
                        nickName = ((UserInfo) data).getName();
                        headImg = ((UserInfo) data).getImageUrl();
                        openid = ((UserInfo) data).getOpenid();
                        // The unionid is read from the raw JSON under the key "unionid", because
                        // UserInfo offers no getter for it.
                        String originData = data.getOriginData();
                        unionid = FastJsonUtil.getNoteString(originData, "unionid");
                        // The server's answer comes back through wxLoginSuccess.
                        mPresenter.authLogin(unionid, openid);

                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(cn.jiguang.share.android.api.Platform platform, int action, int errorCode, Throwable error) {

        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };

    /**
     * 发送验证码
     */
    @Override
    public void sendMsgSuccess() {
        ToastShow.show(getApplicationContext(), "发送成功,请注意查收");
        // Forwards the number captured at click time, then finishes so Back does not return to
        // this screen.
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
        finish();

    }

    @Override
    public void userInfoSuccess(UserBean userBean) {

    }

    @Override
    public void wxLoginSuccess(LoginData loginData) {
        // A non-null uid means the WeChat account is already linked. Otherwise the user goes to
        // WXBindTelActivity with the profile gathered in mAuthListener.
        if (loginData != null && loginData.getUid() != null) {
            ToastShow.show(getApplicationContext(), "登录成功");
            // These keys are the same ones LoginPhoneActivity writes on SMS login.
            SharedPreferencesUtil.put(this, "user_id", loginData.getUid());
            SharedPreferencesUtil.put(this, "token", loginData.getToken());
            SharedPreferencesUtil.put(this, "is_choice", loginData.getIs_choice());

            // Subscribers receive the plain string "loginSuccess" and must compare the text.
            EventBus.getDefault().post("loginSuccess");

            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent intent = new Intent(this, WXBindTelActivity.class);
            intent.putExtra("unionid", unionid);
            intent.putExtra("headimgurl", headImg);
            intent.putExtra("nickname", nickName);
            intent.putExtra("openid", openid);
            startActivity(intent);
        }
        // Runs on both branches, so this screen always closes after a WeChat login answer.
        finish();
    }
}
