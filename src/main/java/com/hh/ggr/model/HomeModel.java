/*
 * Builds the request parameters for the home screen's server calls and sends each one through the
 * shared HTTP API from RetrofitUtil. Each method returns an RxJava Observable that does its
 * request work on the io scheduler and delivers results on the Android main thread, so subscribers
 * can update views directly. Many methods add the stored user's "user_id" and "token" from
 * SharedPreferencesUtil, each falling back to null when nothing is stored. The class keeps no
 * fields, so calls share no state and can be made in any order. A few methods print a copy of
 * their parameters with secret entries removed.
 */
package com.hh.ggr.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.RetrofitUtil;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.home.bean.CityInfoBean;
import com.hh.ggr.ui.home.bean.CompanyDialogInfo;
import com.hh.ggr.ui.home.bean.GoldCompanyListBean;
import com.hh.ggr.ui.home.bean.GoldCompanyTypes;
import com.hh.ggr.ui.home.bean.GoldWorkerListBean;
import com.hh.ggr.ui.home.bean.HomeBannerBean;
import com.hh.ggr.ui.home.bean.HomeDialogBean;
import com.hh.ggr.ui.home.bean.HomeHintAdBean;
import com.hh.ggr.ui.home.bean.HomeHintBean;
import com.hh.ggr.ui.home.bean.HomeMapDialogBean;
import com.hh.ggr.ui.home.bean.HomeOrderList;
import com.hh.ggr.ui.home.bean.HomePushComBean;
import com.hh.ggr.ui.home.bean.HotTypes;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.home.bean.SearchAdBean;
import com.hh.ggr.ui.home.bean.SearchCityBean;
import com.hh.ggr.ui.home.bean.SearchCompanyBean;
import com.hh.ggr.ui.home.bean.SplashUrlBean;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;
import com.hh.ggr.ui.home.bean.YouZanBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.util.AppUtils;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 首页
 */
public class HomeModel {

    //首页广告获取
    public Observable<BaseBean<List<HomeBannerBean>>> getHomeBanner(String province) {
        // HashMap accepts null values, so a null province is kept in the map under its key rather
        // than being dropped.
        Map<String, Object> params = new HashMap<>();
        params.put("province", province);
        // Each method ends with this same chain: subscribeOn moves the request work to an io
        // thread when subscribed, and observeOn brings results back to the main thread for UI
        // updates.
        return RetrofitUtil.getInstance().getHttpApi().getHomeBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

//    活动弹窗
    public Observable<BaseBean<HomeDialogBean>> getDialogData() {
        Map<String, Object> params = new HashMap<>();
        // The os and version entries together tell the endpoint which client build is asking for
        // the dialog.
        params.put("os","android");
        params.put("version",AppUtils.getVersionCode(MyApplication.getAppContext()));

        return RetrofitUtil.getInstance().getHttpApi().getDialogData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    接收可接单通知
    public Observable<BaseBean<Object>> setStatus (String status) {
        Map<String, Object> params = new HashMap<>();
        // When no user is signed in, the stored lookups return the null default, so "uid" and
        // "token" are sent as null-valued entries rather than being left out.
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        // status is passed through unchanged as a string; this method does not check its value.
        params.put("status", status);

        return RetrofitUtil.getInstance().getHttpApi().setStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    更新经纬度
    public Observable<BaseBean<Object>> updataLotlng (String locationLon,String locationLat,
                                                      String locationdesc,String province,String city,String county) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        // The coordinates arrive here as strings, unlike getRimCompany, which takes doubles; each
        // value is put into the map exactly as the caller formatted it.
        params.put("locationLon",locationLon);
        params.put("locationLat",locationLat);
        // The key "locationdesc" is all lower case and must match the server's parameter name
        // exactly.
        params.put("locationdesc",locationdesc);
        params.put("province",province);
        params.put("city",city);
        params.put("county",county);

        return RetrofitUtil.getInstance().getHttpApi().updataLotlng(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取周边企业
    public Observable<BaseBean<UpdataLotlngbean>> getRimCompany (double locationLat,double locationLon,String distance,int type) {
        Map<String, Object> params = new HashMap<>();
        // The double arguments are autoboxed to Double when they are stored in the Object-valued
        // map.
        params.put("locationLat", locationLat);
        params.put("locationLon", locationLon);
        params.put("distance", distance);
        // type is an int filter passed straight through; distance stays a string.
        params.put("type", type);

        return RetrofitUtil.getInstance().getHttpApi().getRimCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取订单
    public Observable<BaseBean<CheckOrderingBean>> getOrdering () {
        // getOrdering and checkOrdering build identical uid/token maps and differ only in the
        // endpoint they call.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));

        return RetrofitUtil.getInstance().getHttpApi().getOrdering(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    核验订单
    public Observable<BaseBean<CheckOrderingBean>> checkOrdering () {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));

        return RetrofitUtil.getInstance().getHttpApi().checkOrdering(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    绑定极光id
    public Observable<BaseBean<Object>> bindJpushId (String registrationID,String deviceID) {
        Map<String, Object> params = new HashMap<>();
        // Only the Jpush registration id is required here; it is put even when null.
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("registrationID", registrationID);
        // deviceID is added only when it is non-null, so a missing device id leaves the key out
        // instead of sending a null value.
        if (deviceID != null) {
            params.put("deviceID", deviceID);
        }

        return RetrofitUtil.getInstance().getHttpApi().bindJpushId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    首页地图获取点击头像后的信息
    public Observable<BaseBean<HomeMapDialogBean>> getHomeMapUserData (int uid) {
        Map<String, Object> params = new HashMap<>();
        // uid here is the int id of the tapped user on the map, not the stored signed-in user, and
        // no token is sent.
        params.put("uid", uid);

        return RetrofitUtil.getInstance().getHttpApi().getHomeMapUserData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //    首页地图获取点击企业后的信息
    public Observable<BaseBean<CompanyDialogInfo>> getCompanyInfo(int id) {
        Map<String, Object> params = new HashMap<>();
        // id identifies the company that was tapped; no user credentials are sent.
        params.put("id", id);

        return RetrofitUtil.getInstance().getHttpApi().getCompanyInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //首页地图获取点击广告模块数据
    public Observable<BaseBean<List<HomeHintAdBean>>> getHomeHintAd (int type,String province) {
        Map<String, Object> params = new HashMap<>();
        // type and province are both passed through unchanged.
        params.put("type", type);
        params.put("province",province);

        return RetrofitUtil.getInstance().getHttpApi().getHomeHintAd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    搜索界面广告
    public Observable<BaseBean<List<SearchAdBean>>> getSearchAd(String label, String province) {
        Map<String, Object> params = new HashMap<>();
        // label and province go to the search advertisement endpoint without checks.
        params.put("label", label);
        params.put("province", province);
        return RetrofitUtil.getInstance().getHttpApi().getSearchAd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 首页公告通知获取
     */
    public Observable<BaseBean<List<HomeHintBean>>> getHomeHintNews(String province, String city, String district) {
        Map<String, Object> params = new HashMap<>();
        // All three region levels are sent as given, and any of them may be null.
        params.put("province",province);
        params.put("city",city);
        params.put("district", district);
        return RetrofitUtil.getInstance().getHttpApi().getHomeHintNews(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 微信支付宝添加平台应急金
     */
    public Observable<BaseBean<RequestPersonBean>> addEme( String uid, String oid, String emergency, String payType, String password) {

        Map<String,Object> params = new HashMap<>();
        // uid comes from the caller rather than from stored preferences, although the token is
        // still read from storage.
        params.put("uid",uid);
        params.put("oid",oid);
        params.put("emergency",emergency);
        params.put("payType",payType);
        // TextUtils.isEmpty is true for both null and "", so the password entry is added only for
        // a non-empty value.
        if (!TextUtils.isEmpty(password)) {
            //余额支付
            params.put("password", password);
        }

        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        // The log uses a copy so that removing entries does not change the map sent to the server;
        // for example, the six entries uid, oid, emergency, payType, password and token print as
        // just the first four.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        logParams.remove("password");
        System.out.println("####感谢费参数=" + logParams.toString());
        return RetrofitUtil.getInstance().getHttpApi().addEme(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 工人付费
     */
    public Observable<BaseBean<PayBean>> workerPay(int uid,String payType,String money) {

        Map<String,Object> params = new HashMap<>();
        // The uid argument is an int and is boxed; no token is added.
        params.put("uid",uid);
        // The key is "paytype" in lower case, unlike "payType" in addEme, and each must match its
        // own endpoint's name exactly.
        params.put("paytype",payType);
        params.put("money",money);

        return RetrofitUtil.getInstance().getHttpApi().workerPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pays from the stored signed-in user's balance to targetUid, with the password needed for
     * balance payment; these parameters are never logged.
     */
    public Observable<BaseBean<Object>> workerBalancePay(String password, String targetUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("password", password);
        params.put("targetUid", targetUid);
        return RetrofitUtil.getInstance().getHttpApi().workerBalancePay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    首页轮训
    public Observable<BaseBean<HomePushComBean>> getHomePushData(double startLat, double startLon,
                                                                 double endLat, double endLon, String city) {
        Map<String, Object> params = new HashMap<>();
        // The four values give two opposite corners of a rectangle, top-left and bottom-right, in
        // latitude and longitude, such as the visible map area.
        params.put("left_top_lat", startLat);
        params.put("left_top_lng", startLon);
        params.put("right_bottom_lat", endLat);
        params.put("right_bottom_lng", endLon);
        // A null city is replaced with "", so this key always carries a non-null string.
        params.put("city", city==null? "":city);
        return RetrofitUtil.getInstance().getHttpApi().getHomePushData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    //    获取splash页面相关配置
    public Observable<BaseBean<SplashUrlBean>> getSplashUrl(String type) {
        Map<String, Object> params = new HashMap<>();
        // type is a string that chooses which splash configuration to fetch.
        params.put("type", type);
        return RetrofitUtil.getInstance().getHttpApi().getSplashUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取城市
    public Observable<BaseBean<CityInfoBean>> getCityData(int type) {
        Map<String, Object> params = new HashMap<>();
        // Unlike getSplashUrl, type is an int here.
        params.put("type", type);
        return RetrofitUtil.getInstance().getHttpApi().getCityData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    根据前缀查找城市
    public Observable<BaseBean<SearchCityBean>> searchCity(String key) {
        Map<String, Object> params = new HashMap<>();
        // The search key is sent under the parameter name "city".
        params.put("city", key);
        return RetrofitUtil.getInstance().getHttpApi().searchCity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取热门职位
    public Observable<BaseBean<HotTypes>> getHotType() {
        // This endpoint takes no parameters, so no map is built.
        return RetrofitUtil.getInstance().getHttpApi().getHotType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取首页列表数据
    public Observable<BaseBean<HomeOrderList>> getHomeList(double locationLat, double locationLon,
                                                           String province, String city, String district, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        // Latitude and longitude are sent under the short keys "lat" and "lon", not the
        // "locationLat"/"locationLon" names used elsewhere.
        params.put("lat", locationLat);
        params.put("lon", locationLon);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        // page is sent as given, with no lower bound enforced here.
        params.put("page", page);
        // The copy drops only the token before printing; the uid, location and page are still
        // written to standard output.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        System.out.println("###首页参数=" + logParams.toString());
        return RetrofitUtil.getInstance().getHttpApi().getHomeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //    获取金牌工人列表
    public Observable<BaseBean<GoldWorkerListBean>> getGoldWorker(double locationLat, double locationLon,
                                                                  int page, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("lat", locationLat);
        params.put("lon", locationLon);
        // page and size are sent as given, with no range checks.
        params.put("page", page);
        params.put("size", size);
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        // The log copy without the token is serialized to JSON with Gson and logged under the tag
        // "test".
        Log.i("test", "==============getGoldWorker: " + new Gson().toJson(logParams));
        return RetrofitUtil.getInstance().getHttpApi().getGoldWorker(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //    获取金牌企业列表
    public Observable<BaseBean<GoldCompanyListBean>> getGoldCompany(double locationLat, double locationLon,
                                                                    int page, int size, String labelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("lat", locationLat);
        params.put("lon", locationLon);
        params.put("page", page);
        params.put("size", size);
        // labelId is optional: a null value leaves the key out, so the request is not filtered by
        // label.
        if (labelId != null) {
            params.put("labelId", labelId);
        }
        return RetrofitUtil.getInstance().getHttpApi().getGoldCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //    搜索企业
    public Observable<BaseBean<SearchCompanyBean>> getSearchCompany(double locationLat, double locationLon,
                                                                    int page, String province, String city, String district,String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("lat", locationLat);
        params.put("lon", locationLon);
        // The page is sent as given, and the keyword is put even when null or empty.
        params.put("page", page);
        params.put("province",province);
        params.put("city",city);
        params.put("district",district);
        params.put("keyword", keyword);
        return RetrofitUtil.getInstance().getHttpApi().getSearchCompany(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取金牌企业类型
    public Observable<BaseBean<GoldCompanyTypes>> getGoldCompanyTypes () {
        // This call takes no parameters, like getHotType.
        return RetrofitUtil.getInstance().getHttpApi().getGoldCompanyTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //    获取有赞token和userid
    public Observable<BaseBean<YouZanBean>> youZanToken() {
        Map<String, Object> params = new HashMap<>();
        // Only the stored uid and token are sent; the returned bean holds the values for the
        // YouZan service.
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        return RetrofitUtil.getInstance().getHttpApi().youZanToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
