/*
 * Account management screen that shows the user's phone and lets them link or unlink WeChat and
 * Alipay. It keeps the cached UserBean in MyApplication and SharedPreferences in step with server
 * responses. WeChat linking first fetches the profile through JShare. Alipay linking fetches a
 * sign from the presenter, runs the Alipay auth on a worker thread and posts the result back
 * through mHandler before asking the presenter to bind. Presenter callbacks update userBean, save
 * it to both stores and call initData to redraw the labels.
 */
package com.hh.ggr.ui.mine.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.setting.AccountNumberAboutPresenter;
import com.hh.ggr.ui.mine.activity.EditPhoneActivity;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.alipay.AuthResult;

import java.util.Map;

/**
 * 账号管理
 */
public class AccountNumberAboutActivity extends BaseActivity<AccountNumberAboutPresenter, BaseBean> implements View.OnClickListener, UserContract.AccountNumberAboutView {
    private UserBean userBean;
    private String nickName = "";
    private String headImg;
    private String openid;
    private String unionid;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_change_phone)
    TextView btnChangePhone;
    @BindView(R.id.wx_head_img)
    RoundImageView wxHeadImg;
    @BindView(R.id.btn_bind_wx)
    TextView btnBindWx;
    /**
     * Set to true when a WeChat profile arrives and to false when an unbind starts.
     * showDataSuccess reads it to decide whether userid becomes unionid or empty.
     */
    private boolean isBindWx;
    /**
     * Message.what value marking Alipay auth results posted to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.btn_bind_ali)
    TextView btnBindAli;
    private LoadingDialogBuilder builder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_number_about;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleText.setText("账号管理");
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // The presenter is attached before initData and before any click can reach it.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
         btnChangePhone.setOnClickListener(this);
        btnBindWx.setOnClickListener(this);
        btnBindAli.setOnClickListener(this);
        initData();
    }

    private void initData() {
        try {
            // Falls back to an empty UserBean when none is cached, so the getters below run on a
            // non-null object. Any exception is printed, and the remaining views keep their
            // previous content.
            userBean = MyApplication.getInstance().getUserBean()!=null?MyApplication.getInstance().getUserBean() : new UserBean();
            tvPhone.setText(userBean.getPhone()!=null?userBean.getPhone():"");
            // An empty userid means WeChat is not linked, so the default wechat drawable is shown
            // and the button reads as bind. Otherwise the stored userphoto is loaded, with the
            // same drawable used if loading fails.
            Glide.with(AccountNumberAboutActivity.this).load(TextUtils.isEmpty(userBean.getUserid())?R.drawable.wechat: userBean.getUserphoto()).error(R.drawable.wechat).into(wxHeadImg);
            btnBindWx.setText(TextUtils.isEmpty(userBean.getUserid())?"绑定":"解绑");
            btnBindAli.setText(TextUtils.isEmpty(userBean.getAlipay_user_id())?"绑定":"解绑");
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_change_phone:
                Intent intent = new Intent(this, EditPhoneActivity.class);
                startActivityForResult(intent,CoderManager.EDIT_USER_PHONE_SUCCESS);
                break;
            case R.id.btn_bind_wx:
                // Links when no userid is stored and unlinks otherwise, the same rule initData
                // uses for the button label.
                if (TextUtils.isEmpty(userBean.getUserid())){
                    if (!JShareInterface.isClientValid(Wechat.Name)){
                        ToastShow.show(getApplicationContext(),"目前您的微信版本过低或未安装微信，需要安装微信才能使用");
                        return;
                    }
                    // The profile comes back asynchronously in mAuthListener; no loading dialog is
                    // shown for this step.
                    JShareInterface.getUserInfo(Wechat.Name,mAuthListener);
                } else {
                    isBindWx = false;
                    builder.showLoadingDialog();
                    mPresenter.unBind();
                }

                break;
            case R.id.btn_bind_ali:
                // The loading dialog opened here is closed in showGetAliSignSuccess,
                // showUnBindAliSuccess or showDataError.
                builder.showLoadingDialog();
                if (TextUtils.isEmpty(userBean.getAlipay_user_id())){
                    mPresenter.getAliSign();
                } else {
                    mPresenter.unBindAli();
                }
                break;
        }
    }

    /**
     * Receives the Alipay auth result from the worker thread started in showGetAliSignSuccess and
     * calls the presenter on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Binding goes ahead only when the status is 9000, the code is 200 and an auth
                    // code is present. For example, status 9000 with code 200 but a null auth code
                    // still shows the failure toast.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(),"200")) {
                        if (authResult.getAuthCode() == null){
                            Toast.makeText(getApplicationContext(),"授权失败,请稍后重试",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mPresenter.bindAli(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(),"授权失败,请稍后重试",Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Handles the WeChat bind and unbind responses. It toasts the server message or a default
     * text, sets userid from isBindWx, then saves the bean and redraws.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),datas.getMessage()!=null?datas.getMessage():"操作成功");
        if (userBean!=null){
            if (!isBindWx){
                userBean.setUserid("");
            } else {
                userBean.setUserid(unionid);
            }
            MyApplication.getInstance().setUserBean(userBean);
            SharedPreferencesUtil.putBean(this,SharedPreferencesUtil.USER_LOGIN_INFO,userBean);
            initData();
        }
    }

    /**
     * Only the user-info action with a UserInfo payload leads to a bind request; errors and
     * cancellations are ignored and leave the screen unchanged.
     */
    private AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            switch (action) {
                // 获取用户信息
                case Platform.ACTION_USER_INFO:
                    if(data instanceof UserInfo) {
                        nickName = ((UserInfo) data).getName();
                        headImg = ((UserInfo) data).getImageUrl();
                        openid = ((UserInfo) data).getOpenid();
                        String originData = data.getOriginData();
                        // unionid is read from the raw response JSON and is the value
                        // showDataSuccess later stores as userid.
                        unionid = FastJsonUtil.getNoteString(originData, "unionid");
                        isBindWx = true;
                        mPresenter.bindWechat(unionid,headImg,nickName,openid);
                    }
                    break;
            }

        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {

        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    };

    @Override
    public void showBindAliSuccess(BindAliSuccess bindAliSuccess) {
        if (userBean!=null){
            userBean.setAlipay_user_id(bindAliSuccess.getUser_id());
            MyApplication.getInstance().setUserBean(userBean);
            SharedPreferencesUtil.putBean(this,SharedPreferencesUtil.USER_LOGIN_INFO,userBean);
            initData();
        }
    }

    @Override
    public void showGetAliSignSuccess(final BindAliSign aliSign) {
        builder.dismissDialog();
        if (aliSign.getSign()==null){
            ToastShow.show(getApplicationContext(),"绑定失败，请稍后重试");
            return;
        }
        // 在子线程中发起授权
        ThreadManager.execute(new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(AccountNumberAboutActivity.this);
                final Map<String, String> result = authTask.authV2(aliSign.getSign(), true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // mHandler was created on the main thread, so handleMessage and its presenter call
                // run there.
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void showUnBindAliSuccess() {
        builder.dismissDialog();
        if (userBean!=null){
            userBean.setAlipay_user_id("");
            MyApplication.getInstance().setUserBean(userBean);
            SharedPreferencesUtil.putBean(this,SharedPreferencesUtil.USER_LOGIN_INFO,userBean);
            initData();
        }

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         initData();
    }
}
