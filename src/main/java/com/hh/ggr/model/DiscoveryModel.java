/*
 * Wraps the discovery endpoints of the HTTP API from RetrofitUtil as RxJava Observables. Most
 * methods build a fresh HashMap of parameters, many filling uid and token from SharedPreferences
 * under SPKey.USER_ID and SPKey.APP_TOKEN at call time, then pass it to the matching API method.
 * Every returned Observable subscribes on Schedulers.io() and observes on the Android main thread,
 * so the request runs off the UI thread and results reach subscribers where views can be updated.
 * The class holds no state of its own.
 */
package com.hh.ggr.model;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.RetrofitUtil;
import com.hh.ggr.manager.SPKey;
import com.hh.ggr.ui.discovery.bean.CheckIsPushDiscoveryBean;
import com.hh.ggr.ui.discovery.bean.ComDetailBean;
import com.hh.ggr.ui.discovery.bean.ComListBean;
import com.hh.ggr.ui.discovery.bean.DisBannerBean;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.bean.PushDiscoveryTagList;
import com.hh.ggr.ui.discovery.bean.TokenBean;
import com.hh.ggr.ui.discovery.bean.ZanBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发现
 */

public class DiscoveryModel {

    /**
     * 获取标签
     */
    public Observable<BaseBean<List<PushDiscoveryTagList>>> getDiscoveryTags() {
        // No parameters are sent. subscribeOn(io) puts the request on the IO scheduler, and
        // observeOn(mainThread) moves emissions, errors included, to the main thread.
        return RetrofitUtil.getInstance().getHttpApi().getDiscoveryTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 判断身份
     */
    public Observable<BaseBean<CheckIsPushDiscoveryBean>> checkIsPushDisCovery() {
        Map<String, Object> params = new HashMap<>();
        // Only the stored user id is sent, with no token; when no id has been saved, the null
        // default goes into the map, which HashMap accepts as a value.
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        return RetrofitUtil.getInstance().getHttpApi().checkIsPushDisCovery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布案例
     */
    public Observable<BaseBean<Object>> pushDiscovery(String content, String imgs, String city, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        // The id and token are read afresh on each call, so a token saved later is picked up
        // without rebuilding this model.
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        params.put("content", content);
        params.put("imgs", imgs);
        // city and type are passed through unchanged; the caller decides their values.
        params.put("city",city);
        params.put("type",type);
        return RetrofitUtil.getInstance().getHttpApi().pushDiscovery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 编辑案例
     */
    public Observable<BaseBean<Object>> editCase(String content, String imgs) {
        // Unlike pushDiscovery, only content and imgs are sent with the credentials; no case id,
        // city or type goes into the map.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        params.put("content", content);
        params.put("imgs", imgs);
        return RetrofitUtil.getInstance().getHttpApi().editCase(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加案例到好友列表
     */
    public Observable<BaseBean<Object>> disAddFriend(String fid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        // fid is the only field taken from the caller; uid and token identify the acting user.
        params.put("fid", fid);
        return RetrofitUtil.getInstance().getHttpApi().disAddFriend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取发现列表
     */
    public Observable<BaseBean<DisListBean>> getDisList(Map<String, Object> params) {
        // The caller supplies the whole parameter map, so any uid, token or paging fields must
        // already be in it; nothing is added here.
        return RetrofitUtil.getInstance().getHttpApi().getDisList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 经济人名片
     */
    public Observable<BaseBean<ComListBean>> getComList(Map<String, Object> params) {
        // As with getDisList, the map is forwarded untouched.
        return RetrofitUtil.getInstance().getHttpApi().getComList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 经济人名片详情
     */
    public Observable<BaseBean<ComDetailBean>> getComDetail(String uid) {
        Map<String, Object> params = new HashMap<>();
        // Here uid is the caller's argument rather than the stored user id, so the card detail of
        // any user can be requested; no token is sent.
        params.put("uid", uid);
        return RetrofitUtil.getInstance().getHttpApi().getComDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 案例删除
     */
    public Observable<BaseBean<Object>> deleteMyDis(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        // The int id is boxed to Integer when stored in the Object-valued map.
        params.put("id", id);
        return RetrofitUtil.getInstance().getHttpApi().deleteMyDis(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 投诉案例
     */
    public Observable<BaseBean<Object>> complainDis(int id) {
        // complainDis and closeDis build the same uid, token and id map as deleteMyDis and differ
        // only in which API method receives it.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        params.put("id", id);
        return RetrofitUtil.getInstance().getHttpApi().complainDis(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 案例下线
     */
    public Observable<BaseBean<Object>> closeDis(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        params.put("id", id);
        return RetrofitUtil.getInstance().getHttpApi().closeDis(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 案例点赞
     */
    public Observable<BaseBean<ZanBean>> disZan(int id, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        // The item id goes under info_id, not id as in the delete, complain and close calls; type
        // is forwarded alongside it.
        params.put("info_id", id);
        params.put("type",type);
        return RetrofitUtil.getInstance().getHttpApi().disZan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 案例取消点赞
     */
    public Observable<BaseBean<ZanBean>> disZanCancel(int id, int type) {
        // Builds exactly the same map as disZan; only the API method called differs, and both emit
        // a ZanBean.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.USER_ID, null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), SPKey.APP_TOKEN, null));
        params.put("info_id", id);
        params.put("type",type);
        return RetrofitUtil.getInstance().getHttpApi().disZanCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取发现banner
     */
    public Observable<BaseBean<DisBannerBean>> getDisBanner(int type) {
        Map<String, Object> params = new HashMap<>();
        // Only type is sent, with no user credentials.
        params.put("type",type);
        return RetrofitUtil.getInstance().getHttpApi().getDisBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取token
     */
    public Observable<BaseBean<TokenBean>> getToken() {
        // Takes no parameters and no stored credentials; the resulting TokenBean reaches
        // subscribers on the main thread.
        return RetrofitUtil.getInstance().getHttpApi().getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
