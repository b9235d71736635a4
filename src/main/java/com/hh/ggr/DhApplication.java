/*
 * Acts as the process-wide Application object. onCreate sets up the AMap location client, the
 * shared OkHttp client, JPush, JShare and the WeChat API, then restores any saved login from
 * shared preferences. The constructor records the instance in mInstance, and screens reach it
 * through getApp() to read or replace the logged-in UserBean, the login flag, the last stored map
 * position and the message-handling flag. Login state is settled in two steps inside onCreate:
 * islogin is reset first and getLoginInfo runs last, so a stored user turns it back on. The order
 * and distance screens read the user id and token from here for their server calls.
 */
package com.hh.ggr;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatformConfig;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DhApplication extends Application {

    /**
     * appContext is only set once onCreate runs, whereas mInstance below is set as soon as the
     * object is constructed, so mInstance is available earlier.
     */
    public static DhApplication appContext;
    private NotificationManager notiManager;

    private UserBean userBean;

    private int dcdist = 0;
    private int hbcount = 10;
    private Double dcmoney = 3.0;

    private String shareurl = "";
    private String sharetitle = "";
    private String sharetext = "";

    private String downpage = "";
    private String revtaskimg = "";

    private Boolean islogin = false;

    private String usericondir;
    //地图定位相关
    public AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Starts at 0.0, 0.0 and changes only through setlatLng, so getLatLng returns that origin
     * until a caller stores a position.
     */
    private LatLng latLng = new LatLng(0.0, 0.0);
    public String currentcity;
    public LatLng currentLatlng;
    public String city;
    //我的appkey信息
    public String wxappid = "YOUR_WECHAT_APP_ID";
    String wxappsecret = "YOUR_WECHAT_APP_SECRET";

    protected static DhApplication mInstance = null;

    public IWXAPI api;

    public String status = "0";

    /**
     * Storing this before onCreate runs lets getApp return the instance as soon as Android
     * constructs it.
     */
    public DhApplication() {
        mInstance = this;
    }

    /**
     * Returns the instance recorded by the constructor when one exists.
     */
    public static DhApplication getApp() {
        if (mInstance != null && mInstance instanceof DhApplication) {
            return mInstance;
        } else {
            mInstance = new DhApplication();
            mInstance.onCreate();
            return mInstance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        MultiDex.install(this);
        //init location
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());

        // Every request sent through OkHttpUtils after initClient uses this client, which gives up
        // after 10000 ms (10 s) trying to connect or 10 s waiting to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(10000L, TimeUnit.MILLISECONDS).build();
        OkHttpUtils.initClient(client);

        //极光初始化
        JPushInterface.init(this);
        //输出日志的开关
        JPushInterface.setDebugMode(false);
        //分享权限初始化
        JShareInterface.init(this, new PlatformConfig()
                .setWechat(wxappid, wxappsecret)
                .setQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"));
        JShareInterface.setDebugMode(true);

        // Only the path string is built here, in the form "<external storage root>/<package
        // name>/UserIcon"; nothing in this class creates the folder.
        usericondir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getPackageName() + "/UserIcon";

        islogin = false;
        notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        // The API object is created without an app id, and the id is bound by registerApp on the
        // next line. That id is the same one given to JShare above.
        api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp(wxappid);
        // Must stay after the islogin = false reset above; if the two were swapped, a restored
        // user would end up marked as logged out.
        getLoginInfo();
        Logger.e("Application oncreate");
    }



    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for a single high-accuracy fix with a reverse-geocoded address. It allows a cached
        // result and Wi-Fi scanning, but does not put GPS first or use sensors. onCreate hands
        // these options to the client, but nothing in this class starts it.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }


    public NotificationManager getNotiManager() {
        return notiManager;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
    public void setIslogin(Boolean islogin) {
        this.islogin = islogin;
    }

    public Boolean getIslogin() {
        return islogin;
    }

    public String getUsericondir() {
        return usericondir;
    }

    public String getFilesDirPath() {
        return getFilesDir().getAbsolutePath();
    }

    public String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }



    public void setlatLng(LatLng latlng) {
        this.latLng = latlng;
    }

    public LatLng getLatLng() {
        return latLng;
    }



    /**
     * A UserBean stored under USER_LOGIN_INFO becomes the current user and sets islogin to true.
     * Without one, push delivery is stopped and the key is removed from preferences.
     */
    private void getLoginInfo() {

        UserBean infoBean = (UserBean) SharedPreferencesUtil.get(this, SharedPreferencesUtil.USER_LOGIN_INFO, null);
        if (infoBean != null) {
            userBean = infoBean;
            islogin = true;
        } else {
            JPushInterface.stopPush(this);
            SharedPreferencesUtil.remove(this, SharedPreferencesUtil.USER_LOGIN_INFO);
        }
    }


    /**
     * 是否正在处理消息
     */
    private boolean msgOpen;


    /**
     * 处理消息
     */
    public boolean isMsgOpen() {
        return msgOpen;
    }

    /**
     * The write happens while holding the lock on mInstance, the object getApp returns.
     */
    public void setMsgOpen(boolean isopen) {
        synchronized (mInstance) {
            this.msgOpen = isopen;
        }
    }

    /**
     * 判断网络连接
     */
    public boolean isNetworkConnected(Context context) {
        // Returns true only when the context is non-null and there is an active network that
        // reports itself available. A null context or no active network gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


}
