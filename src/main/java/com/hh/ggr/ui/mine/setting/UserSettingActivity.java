/*
 * Settings menu. On every resume it shows the delivery distance (defaulting to "50") and the app
 * version, and row taps open other screens, check for an update or start logout. The update check
 * answers in showVersionSuccess, which offers a download through UpdateService when the server's
 * version code is higher. Logout runs confirm dialog, loading dialog, presenter.logout, then
 * showDataSuccess. That method clears stored login data, stops push, posts "logoutSuccess" on
 * EventBus, closes the screens and opens the login screen. showDataError only dismisses the
 * loading dialog.
 */
package com.hh.ggr.ui.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.setting.UserSettingPresenter;
import com.hh.ggr.service.UpdateService;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.ProtocolActivity;
import com.hh.ggr.ui.mine.bean.CheckVerisonBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.dialog.CheckVersionDialog;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :设置界面
 */
public class UserSettingActivity extends BaseActivity<UserSettingPresenter, BaseBean> implements UserContract.SettingView {
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Shown while the logout request runs and dismissed on either result.
     */
    private LoadingDialogBuilder builder;
    private UserBean userBean;
    @BindView(R.id.tv_distance_number)
    TextView tvDistanceNumber;
    @BindView(R.id.tv_get_order_number)
    TextView tvGetOrderNumber;
    @BindView(R.id.tv_version_code_number)
    TextView tvVersionCodeNumber;
    /**
     * A single dialog instance is reused for every version check.
     */
    private CheckVersionDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(UserSettingActivity.this, R.color.white);
        titleText.setText("设置");
        mPresenter = getPresenter();
        // Attached here, before any tap can reach the presenter calls in doClick.
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        dialog = new CheckVersionDialog(this);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume makes a distance changed on another screen show when this one
        // returns to the front.
        super.onResume();
        initData();
    }

    private void initData() {
        // When the app holds no user, a new UserBean is used so the getters below can be called; a
        // null distance shows as "50".
        userBean = MyApplication.getInstance().getUserBean() != null ? MyApplication.getInstance().getUserBean() : new UserBean();

        tvDistanceNumber.setText(userBean.getDistance() != null ? userBean.getDistance() : "50");
        tvVersionCodeNumber.setText("v" + MyApplication.appVersion);
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Any success result is treated as a finished logout; the steps run in order, with the
        // login screen opened last.
        builder.dismissDialog();
        clearCache();
        MyApplication.getInstance().setUserBean(null);
        JPushInterface.stopPush(this);
        EventBus.getDefault().post("logoutSuccess");
        AppManager.finishAllActivity();
        startActivity(new Intent(UserSettingActivity.this, LoginActivity.class));
    }

    /**
     * 清除用户信息
     */
    private void clearCache() {
        // Ids, tokens and the stored login info are removed, while the two first-run flags are
        // reset to "0" rather than removed.
        SharedPreferencesUtil.remove(getApplicationContext(), "user_id");
        SharedPreferencesUtil.remove(getApplicationContext(), "token");
        SharedPreferencesUtil.remove(getApplicationContext(), "rc_token");
        SharedPreferencesUtil.remove(getApplicationContext(), SharedPreferencesUtil.USER_LOGIN_INFO);
        SharedPreferencesUtil.put(getApplicationContext(), "is_first_push", "0");
        SharedPreferencesUtil.put(getApplicationContext(), "is_first_add", "0");
    }

    @Override
    public void showVersionSuccess(final CheckVerisonBean verisonBean) {
        if (null != verisonBean) {
            System.out.println("####getVersionCode()=" + verisonBean.getVersionCode() + "###appVersionCode=" + MyApplication.appVersionCode);
            // Compares integer version codes: server 12 against app 11 shows the dialog, while
            // equal or lower shows the up-to-date toast.
            if (verisonBean.getVersionCode() > MyApplication.appVersionCode) {//需要升级
                dialog.show();


                dialog.setForced(verisonBean.getForced());
                dialog.setLoadApkListener(new CheckVersionDialog.DownLoadApkListener() {
                    @Override
                    public void downLoadApk() {
                        // The download URL comes from the response captured by this listener.
                        startService(verisonBean.getUrl());
                    }
                });

            } else {
                ToastShow.show(getApplicationContext(), "您已是最新版本");
            }
        }
    }

    /**
     * 开启下载服务
     *
     * @param url
     */
    private void startService(String url) {
        dialog.dismiss();
        // Sets the app-wide loading flag before the service starts.
        MyApplication.isLoading = true;
        Intent intent = new Intent(getApplicationContext(), UpdateService.class);
        // The apk name is the text after the last slash, e.g. ".../files/app.apk" gives "app.apk";
        // with no slash, lastIndexOf returns -1 and the whole URL is used.
        intent.putExtra("apkName", url.substring(url.lastIndexOf("/") + 1, url.length()));
        intent.putExtra("downloadUrl", url);
        // This is the framework's startService(Intent); the String overload above is this class's
        // own helper.
        startService(intent);
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();

    }

    /**
     * The ids here are raw integers, while the switch uses R.id names; a tap reaches a case only
     * when its view id is in this list and equals that case, and any other listed id falls to
     * default.
     */
    @OnClick({2131296471, 2131296351, 2131296431, 2131296394, 2131296421, 2131296468, 2131296429, 2131296340,
            2131297794, 2131296412, 2131296361})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_user_info:
                startActivity(new Intent(UserSettingActivity.this, EditUserInfoActivity.class));
                break;
            case R.id.btn_music_setting:  //音效设置
                startActivity(new Intent(UserSettingActivity.this, SelectVoiceActivity.class));
                break;
            case R.id.btn_check_version_code: //检查版本更新
                // The result arrives in showVersionSuccess.
                mPresenter.checkVersion();
                break;
            case R.id.btn_user_agreement://用户协议
                startActivity(new Intent(UserSettingActivity.this, ProtocolActivity.class));
                break;
            case R.id.btn_about_us:  //关于我们
                startActivity(new Intent(UserSettingActivity.this, AboutActivity.class));
                break;
            case R.id.btn_opinion:  //意见反馈
                startActivity(new Intent(UserSettingActivity.this, AdviseActivity.class));
                break;

            case R.id.btn_order_distance:  //配送距离
                startActivity(new Intent(UserSettingActivity.this, DistanceSettingActivity.class));
                break;
            case R.id.btn_bind_wx: //绑定微信
                startActivity(new Intent(UserSettingActivity.this, AccountNumberAboutActivity.class));
                break;
            case R.id.btn_logout:  //退出登录


                // Logout runs only after the user confirms in this dialog.
                creatDialog();

                break;

            default:
                break;
        }

    }

    public void creatDialog() {

        final Mydialog mydialog = new Mydialog(this, "确认退出登录？", getString(R.string.dialog_confirm));
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                mydialog.dismiss();
                // The loading dialog stays up until showDataSuccess or showDataError dismisses it.
                builder.showLoadingDialog();
                mPresenter.logout();
            }


            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();


    }


}
