/*
 * Wraps order-related server calls for the app. Each method builds its request parameters, passes
 * them to the HTTP API object returned by RetrofitUtil.getInstance().getHttpApi(), and returns an
 * RxJava Observable of a BaseBean-wrapped result. Most methods read the stored "user_id" and
 * "token" values through SharedPreferencesUtil and put them in a fresh HashMap as "uid" and
 * "token", next to their own arguments. A few methods instead forward a map or multipart parts
 * built by the caller, or send no parameters at all. Every returned Observable subscribes on the
 * io scheduler and delivers on the Android main thread.
 */
package com.hh.ggr.model;

import android.text.TextUtils;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.RetrofitUtil;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.home.bean.ConfigInfo;
import com.hh.ggr.ui.home.bean.ConfigInfo2;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.home.bean.SubsidyReminder;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.order.bean.CancelOrderReasonsBean;
import com.hh.ggr.ui.order.bean.DrawSubsidyBean;
import com.hh.ggr.ui.order.bean.EvaluateOrderTagbean;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;
import com.hh.ggr.ui.order.bean.NearbyOrderBean;
import com.hh.ggr.ui.order.bean.OrderDetailInfo;
import com.hh.ggr.ui.order.bean.OrderGetListBean;
import com.hh.ggr.ui.order.bean.OrderListBean;
import com.hh.ggr.ui.order.bean.OrderPushListBean;
import com.hh.ggr.ui.order.bean.PushSuccessBean;
import com.hh.ggr.ui.order.bean.RepushOrderBean;
import com.hh.ggr.ui.order.bean.RequestGoodsBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.ui.order.bean.SharePicBean;
import com.hh.ggr.ui.order.bean.UrgencyLinkInfo;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields, so calls share no state beyond the stored preferences and the RetrofitUtil
 * singleton. Two instances given the same arguments and the same stored values build identical
 * parameter maps, so callers may create one per screen or share one.
 */
public class OrderModel {


    /**
     * 附近订单
     *
     * @return
     */
    public Observable<BaseBean<NearbyOrderBean>> getNearbyOrder(int page, int size) {
        // The map is filled while this method runs, not when the Observable is subscribed, so uid
        // and token reflect the preferences at call time. If the user's stored values change
        // before subscription, the earlier snapshot is still what goes out. Each read passes null
        // as its fallback value.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        // page and size are autoboxed to Integer. For getNearbyOrder(1, 20) the map ends up
        // holding uid, token, page=1 and size=20. Neither number is range-checked here, so zero or
        // negative values are forwarded unchanged.
        params.put("page", page);
        params.put("size", size);
        // subscribeOn(Schedulers.io()) runs the subscription, and with it the request work, on an
        // io thread instead of the caller's thread. observeOn(AndroidSchedulers.mainThread()) then
        // delivers each result and error on the main thread, so subscribers can update views
        // directly. Every method in this class returns its Observable with this same pair of
        // operators.
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getNearbyOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 接收的订单列表
     *
     * @return
     */
    public Observable<BaseBean<OrderGetListBean>> getReciveOrderList(String type, int page, int size) {
        // Builds the same five entries as getPushOrderList below. type is a String here and is
        // forwarded exactly as given, with no check against known values.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getReciveOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推送的订单列表
     *
     * @return
     */
    public Observable<BaseBean<OrderPushListBean>> getPushOrderList(String type, int page, int size) {
        // Identical parameter set to getReciveOrderList. Only the API method called and the result
        // bean differ, so a change to the list paging keys would need to be made in both.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getPushOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的订单列表
     *
     * @param type
     * @param page
     * @return
     */
    public Observable<BaseBean<OrderListBean>> getOrderList(final int type, int page, int size) {
        // Unlike the two list methods above, type is an int here, so it enters the map as an
        // Integer rather than a String. Its final modifier has no effect in this body.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        // Writes the list arguments to standard output on every call. For getOrderList(2, 1, 10)
        // the printed line ends with type=2, page=1, size=10.
        System.out.println("###我的订单列表参数=type=" + type + ", page=" + page + ", size=" + size);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否有进行中订单
     *
     * @return
     */
    public Observable<BaseBean<CheckOrderingBean>> getOrdering() {
        // Sends only the two stored identity entries, uid and token, with nothing order-specific.
        // The answer therefore depends entirely on which user those stored values describe.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getOrdering(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单丢失
     *
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> loseOrder(String oid) {
        // Adds the order id to the identity entries. HashMap accepts null values, so a null oid is
        // put into the map as null rather than rejected here.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .loseOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单详情
     * @param oid
     * @return
     */
    public Observable<BaseBean<OrderDetailInfo>> getOrderDetail(String oid) {
        // Same three-entry shape as loseOrder and deleteOrder: uid, token and oid.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        // These two prints are for tracing. The uid printed on the next line is read from
        // preferences a second time, separately from the read that filled the map above.
        System.out.println("####订单详情参数oid=" + oid);
        System.out.println("####订单详情参数uid=" + SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除订单
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> deleteOrder(String oid) {
        // Sends uid, token and oid and expects an untyped BaseBean<Object>, so callers can inspect
        // only the wrapper, not a typed payload.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .deleteOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看保险信息
     * @param oid
     * @param isInsuOrder
     * @return
     */
    public Observable<BaseBean<LookInsuranceInfo>> lookInsuranceInfo(String oid, String isInsuOrder) {
        // isInsuOrder is a String passed straight through. This method neither validates it nor
        // derives it from the order.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("isInsuOrder", isInsuOrder);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .lookInsuranceInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 填写/修改 保险信息
     * @param oid
     * @param employeeList
     * @param pickUserName
     * @param pickUserPhone
     * @param isInsuOrder
     * @return
     */
    public Observable<BaseBean<Object>> submitInsuranceInfo(String oid, String employeeList, String pickUserName, String pickUserPhone, String isInsuOrder) {
        // employeeList arrives as a single String and is sent as one map entry, so any
        // serialization of several employees has to be done by the caller. The same isInsuOrder
        // flag used by lookInsuranceInfo is forwarded unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("employeeList", employeeList);
        params.put("pickUserName", pickUserName);
        params.put("pickUserPhone", pickUserPhone);
        params.put("isInsuOrder", isInsuOrder);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .submitInsuranceInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取应急联系电话
     * @param oid
     * @param task
     * @param lat
     * @param lon
     * @return
     */
    public Observable<BaseBean<UrgencyLinkInfo>> getUrgencyLinkInfo(String oid, String task, String lat, String lon) {
        // lat and lon are Strings, so the caller chooses how the coordinates are formatted.
        // Nothing here parses them or checks their range.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("task", task);
        params.put("lat", lat);
        params.put("lon", lon);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getUrgencyLinkInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 呼叫支付
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> payCallSpend(String oid) {
        // Sends uid, token and oid only. No amount or payment method is included, so this call
        // carries no price information from the client.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .payCallSpend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 呼叫价格,紧急电话,客服电话查询
     * @param type
     * @param high
     * @return
     */
    public Observable<BaseBean<ConfigInfo>> getOrderConfig(String type, String high) {
        // Both selectors, type and high, are Strings placed unchanged next to the identity
        // entries.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("type", type);
        params.put("high", high);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getOrderConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 收费标准和政策
     * @param typeId
     * @param province
     * @param city
     * @param district
     * @return
     */
    public Observable<BaseBean<ConfigInfo2>> getOrderConfig2(String typeId, String province,String city,String district) {
        // Unlike getOrderConfig, this map holds no uid or token, only the four lookup fields. Its
        // request therefore does not depend on any stored login values, and a null argument is
        // sent as a null entry.
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getOrderConfig2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Forwards a map assembled by the caller. No uid or token is added here, so those entries are
     * present only if the caller put them in.
     */
    public Observable<BaseBean<RequestPersonBean>> requestPerson(Map<String, Object> params) {
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .requestPerson(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pass-through as requestPerson but returns a PushSuccessBean. The caller's map reaches
     * the API unchanged.
     */
    public Observable<BaseBean<PushSuccessBean>> requestNeeds(Map<String, Object> params) {
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .requestNeeds(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pass-through of a caller-built map with an untyped result. As with the other map-taking
     * methods, no identity entries are added here.
     */
    public Observable<BaseBean<Object>> requestNotifyUsers(Map<String, Object> params) {
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .requestNotifyUsers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 重新推单
     * @param oid
     * @return
     */
    public Observable<BaseBean<RepushOrderBean>> repushOrder(String oid) {
        // Returns a RepushOrderBean. republishOrder further down sends the same three entries to a
        // different API method and returns only BaseBean<Object>, so pick the method by the result
        // the caller needs.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .repushOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 补贴提醒
     * @return
     */
    public Observable<BaseBean<SubsidyReminder>> subsidyReminder() {
        // Sends only uid and token, like getOrdering.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .subsidyReminder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 领取补贴
     * @param oid
     * @param index
     * @return
     */
    public Observable<BaseBean<DrawSubsidyBean>> drawSubsidy(String oid, int index) {
        // index is autoboxed to Integer. A call with index 0 sends index=0, and no bound is
        // checked on this side.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("index", index);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .drawSubsidy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分享图片
     * @return
     */
    public Observable<BaseBean<SharePicBean>> drawSharePic() {
        // Sends the stored uid without the token. It is the only method here that reads from
        // preferences yet leaves the token out of its map.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .drawSharePic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Wraps the file as one multipart part with the form field name "Audio" and the file's own
     * name as the filename. OkHttp reads a file-backed body when the request is written, so the
     * file has to stay in place until the upload runs. No uid or token travel with this request.
     */
    public Observable<BaseBean<AudioBean>> pushVoice(File file) {
        // The part's content type is declared as multipart/form-data rather than an audio type.
        // The server receives the file's name exactly as File.getName() returns it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        MultipartBody.Part body = MultipartBody.Part
                .createFormData("Audio", file.getName(), requestBody);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .pushVoice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the caller's map of request bodies through unchanged and returns an AudioBean, the
     * same result type as pushVoice. Building the part names and bodies is left to the caller.
     */
    public Observable<BaseBean<AudioBean>> uploadFile(Map<String, RequestBody> partMap ) {

        return RetrofitUtil.getInstance()
                .getHttpApi()
                .uploadFile(partMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pass-through as uploadFile but returns an UpLoadInfo. Neither method adds identity
     * entries to the parts.
     */
    public Observable<BaseBean<UpLoadInfo>> uploadFiles(Map<String, RequestBody> partMap ) {

        return RetrofitUtil.getInstance()
                .getHttpApi()
                .uploadFiles(partMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * img and bundle are sent as given Strings next to uid and token, so any encoding of them is
     * done by the caller.
     */
    public Observable<BaseBean<RequestGoodsBean>> requestGoods(String img,String bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("img",img);
        params.put("bundle",bundle);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .requestGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 余额支付
     *
     * @param oid
     * @param password
     * @return
     */
    public Observable<BaseBean<Object>> balancePay(String oid, String password, String money) {
        // password and money are placed in the map exactly as passed. money stays a String, so its
        // number format is whatever the caller supplies.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("password", password);
        params.put("money", money);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .balancePay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns a PayBean, unlike balancePay, whose result is untyped. paytype is forwarded
     * unchanged next to uid, token and oid.
     */
    public Observable<BaseBean<PayBean>> payOrder(String oid, String paytype) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("paytype", paytype);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .payOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 抢单
     *
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> getOrder(String oid) {
        // Sends uid, token and oid and yields BaseBean<Object>, so success or failure has to be
        // read from the wrapper alone.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 合作
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> cooperateOrder(String oid) {
        // Same parameter shape and result type as getOrder, but calls cooperateOrder on the API.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .cooperateOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 再次推单
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> republishOrder(String oid) {
        // Compare repushOrder above: the same entries, but a different API method and no typed
        // payload in the result.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .republishOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 完成订单（合作）
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> completeOrder(String oid) {
        // Another uid, token and oid call with an untyped result, sent to completeOrder.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .completeOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 向施救方发送感谢金
     * @param uid
     * @param oid
     * @param emergency
     * @param payType
     * @param password
     * @return
     */
    public Observable<BaseBean<RequestPersonBean>> addEme(String uid, String oid, String emergency, String payType, String password) {
        // uid comes from the argument instead of preferences, while the token is still read from
        // storage. The two are therefore only as consistent as the caller makes them.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("oid", oid);
        params.put("emergency", emergency);
        params.put("payType", payType);
        // TextUtils.isEmpty is true for both null and a zero-length string. In either case the
        // "password" key is left out of the map entirely rather than sent empty, so a call with
        // payType set and password null carries five entries instead of six.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        // The printed line lists uid, oid, emergency and payType but not the password.
        System.out.println("####感谢费参数=uid=" + uid + ", oid=" + oid + ", emergency=" + emergency + ", payType=" + payType);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .addEme(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Pass-through of a caller-built map with no identity entries added. orderComplain below
     * instead builds its own map for a different API method.
     */
    public Observable<BaseBean<Object>> complainOrder(Map<String, Object> params) {
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .complainOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消订单
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> cancelOrder(String oid) {
        // Immediate cancellation with uid, token and oid. applyCancelOrder further down reaches a
        // different API method.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Has no doc comment but follows the same pattern: uid, token and oid sent to finishOrder,
     * with an untyped result.
     */
    public Observable<BaseBean<Object>> finishOrder(String oid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .finishOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 评价标签
     * @param oid
     * @return
     */
    public Observable<BaseBean<EvaluateOrderTagbean>> evaluateTagList(String oid) {
        // Sends uid, token and oid and returns an EvaluateOrderTagbean. evaluateOrder below takes
        // its own caller-built map, so fetching tags first is up to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .evaluateTagList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Forwards the caller's map unchanged. This method adds nothing to it, including uid and
     * token.
     */
    public Observable<BaseBean<Object>> evaluateOrder(Map<String, Object> params) {
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .evaluateOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取取消订单原因
     * @return
     */
    public Observable<BaseBean<CancelOrderReasonsBean>> getCancelOrderReasons() {
        // Takes no arguments and builds no map, so this class attaches neither uid nor token to
        // this request.
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getCancelOrderReasons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 申请取消订单
     * @param oid
     * @param reason
     * @return
     */
    public Observable<BaseBean<Object>> applyCancelOrder(String oid, String reason) {
        // Both applyCancelOrder overloads call the same API method. This one adds a "reason"
        // entry, so passing a null reason still puts the key into the map with a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("reason", reason);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .applyCancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请取消订单（不带原因）
     * @param oid
     * @return
     */
    public Observable<BaseBean<Object>> applyCancelOrder(String oid) {
        // Leaves the "reason" key out entirely, so the map has exactly three entries: uid, token
        // and oid.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .applyCancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单投诉
     * @param oid
     * @param content
     * @param img
     * @return
     */
    public Observable<BaseBean<Object>> orderComplain(String oid, String content, String img) {
        // img is a single String sent as one entry, so several images would have to be combined
        // into it by the caller. content is forwarded unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("oid", oid);
        params.put("content", content);
        params.put("img", img);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .orderComplain(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Reads uid and token only and returns a TopContactsListInfo.
     */
    public Observable<BaseBean<TopContactsListInfo>> getTopContactsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .getTopContactsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * name, phone and certNo are forwarded as given, with no format check on this side.
     */
    public Observable<BaseBean<Object>> addTopContactsList(String name,String phone,String certNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("name",name);
        params.put("phone",phone);
        params.put("certNo",certNo);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .addTopContactsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * id is the contact's identifier, sent next to uid and token. It is not an order id, so it
     * goes under "id" rather than "oid".
     */
    public Observable<BaseBean<Object>> deleteTopContactsList(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("id", id);
        return RetrofitUtil.getInstance()
                .getHttpApi()
                .deleteTopContactsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
