package com.hh.ggr.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.model.LatLng;
import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application of the current version. onCreate sets up the SDKs the screens use (push, share
 * and WeChat sign-in, WeChat pay), reads the app's version and restores the
 * signed-in user saved under SharedPreferencesUtil.USER_LOGIN_INFO.
 */
public class MyApplication extends MultiDexApplication {
    private static final String TAG = "MyApplication";
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static MyApplication instance;

    public static int appVersionCode;
    public static String appVersion;
    /** True while UpdateService downloads a new version. */
    public static boolean isLoading;
    public static IWXAPI api;

    private UserBean userBean;
    /** The last location fix; null until the first one. */
    private LatLng latLng;
    /** 是否正在处理消息 (set by OrderTaskActivity; nothing in this version reads it) */
    private boolean msgOpen;

    public static Context getAppContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = info.versionName;
            appVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info: " + e);
        }

        //极光初始化
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
        //分享权限初始化 (WeChat sign-in and share)
        String wxAppId = getString(R.string.APP_ID);
        JShareInterface.init(this, new PlatformConfig().setWechat(wxAppId, WX_APP_SECRET));
        JShareInterface.setDebugMode(false);
        // 将该app注册到微信 (pay and mini-program requests go through api)
        api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        api.registerApp(wxAppId);

        // Must come after JPushInterface.init: with no saved login, pushes stay off until the user
        // signs in (HomeFragment resumes them).
        Object saved = SharedPreferencesUtil.get(this, SharedPreferencesUtil.USER_LOGIN_INFO, null);
        if (saved instanceof UserBean) {
            userBean = (UserBean) saved;
        } else {
            JPushInterface.stopPush(this);
        }
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setMsgOpen(boolean msgOpen) {
        this.msgOpen = msgOpen;
    }
}
