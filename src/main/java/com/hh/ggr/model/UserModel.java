/*
 * Wraps each user-side HttpApi call in a method that fills a fresh parameter map, asks
 * RetrofitUtil.getInstance() for the API, and returns an Observable that runs the network call on
 * the io scheduler and delivers results on the main thread. Most calls start from userParams(), so
 * the stored uid and token travel with the request; a few pass no map at all. A request goes out
 * only when a caller subscribes, and each subscription sends its own request. The class keeps no
 * state: every value comes from the arguments or from SharedPreferences at call time.
 */
package com.hh.ggr.model;

import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.RetrofitUtil;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.join.bean.CompanyTypeBean;
import com.hh.ggr.ui.join.bean.DeleteCompanyTagBean;
import com.hh.ggr.ui.mine.bean.AddFriendBean;
import com.hh.ggr.ui.mine.bean.AddressBookBean;
import com.hh.ggr.ui.mine.bean.AdvertisingBean;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.ui.mine.bean.AdvertisingMoneyDetailBean;
import com.hh.ggr.ui.mine.bean.BindAliSign;
import com.hh.ggr.ui.mine.bean.BindAliSuccess;
import com.hh.ggr.ui.mine.bean.CheckIsFirstBean;
import com.hh.ggr.ui.mine.bean.CheckVerisonBean;
import com.hh.ggr.ui.mine.bean.CompanyInfoBean;
import com.hh.ggr.ui.mine.bean.CustomerBean;
import com.hh.ggr.ui.mine.bean.DianzanListBean;
import com.hh.ggr.ui.mine.bean.EditUserInfo;
import com.hh.ggr.ui.mine.bean.EvaluateListBean;
import com.hh.ggr.ui.mine.bean.FriendBean;
import com.hh.ggr.ui.mine.bean.GeneralizeRecordInfo;
import com.hh.ggr.ui.mine.bean.GetDetailsBean;
import com.hh.ggr.ui.mine.bean.InsuOrderList;
import com.hh.ggr.ui.mine.bean.KetubbahListBean;
import com.hh.ggr.ui.mine.bean.KetubbahRefundBean;
import com.hh.ggr.ui.mine.bean.LoginData;
import com.hh.ggr.ui.mine.bean.LoginRcData;
import com.hh.ggr.ui.mine.bean.MineAuthComBean;
import com.hh.ggr.ui.mine.bean.NewFriendsBean;
import com.hh.ggr.ui.mine.bean.NewsActivityBean;
import com.hh.ggr.ui.mine.bean.NewsListBean;
import com.hh.ggr.ui.mine.bean.NewsSystemListBean;
import com.hh.ggr.ui.mine.bean.PutForwardBean;
import com.hh.ggr.ui.mine.bean.RedPackageBean;
import com.hh.ggr.ui.mine.bean.ReputationBean;
import com.hh.ggr.ui.mine.bean.SearchFriendBean;
import com.hh.ggr.ui.mine.bean.ShareContentBean;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.bean.UserCenterBean;
import com.hh.ggr.ui.mine.bean.UserMusicBean;
import com.hh.ggr.ui.mine.bean.UserPhoneBean;
import com.hh.ggr.ui.mine.bean.VipPrices;
import com.hh.ggr.ui.mine.bean.VipPrivilegeBean;
import com.hh.ggr.ui.mine.bean.WalletBean;
import com.hh.ggr.ui.mine.bean.WithdrawDetailBean;
import com.hh.ggr.ui.mine.bean.WorkerInfoBean;
import com.hh.ggr.ui.order.bean.RequestGoodsBean;
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;
import com.hh.ggr.ui.tag.bean.AllTagBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenuDetailBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenubean;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 用户(我的、钱包、标签、入驻)
 * Like HomeModel and OrderModel: the signed-in user's uid and token come from preferences, the
 * other form fields are named below. The sign-in calls (SMS code, login, WeChat login and phone
 * binding) send no uid or token. The Map-taking calls send the caller's map as given.
 */
public class UserModel {

    // uid and token of the signed-in user, null when none is stored (as in HomeModel)
    private Map<String, Object> userParams() {
        // A new map on each call, so keys one method adds never reach another request. HashMap
        // accepts null values, so when nothing is stored the map holds uid and token entries whose
        // values are null rather than leaving the keys out.
        Map<String, Object> params = new HashMap<>();
        // The uid is read from the preference key user_id but sent under uid. Both values are read
        // on every call, so a new sign-in shows up on the very next request without building a new
        // UserModel.
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        return params;
    }

    // ---------- 登录 ----------

    // 获取验证码 type: "0" 登录/绑定, "1" 支付密码, "2" 修改手机号
    public Observable<BaseBean<Object>> sendCode(String phone, String type) {
        // A bare map with no uid or token, so exactly two keys are sent, phone and type.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        // getInstance() re-reads the ggr.api.url property here, so a changed base takes effect on
        // this call. subscribeOn puts the HTTP call on an io thread, and observeOn delivers
        // onNext, onError and onCompleted on the main thread. Any operator a caller chains after
        // the returned Observable also runs on the main thread. Every method below ends the same
        // way.
        return RetrofitUtil.getInstance().getHttpApi().sendCodes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 手机号码登录
    public Observable<BaseBean<LoginData>> phoneLogin(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // Sends exactly the keys phone and code. The LoginData in the reply is not stored by this
        // method; a caller that needs it must keep it.
        return RetrofitUtil.getInstance().getHttpApi().phoneLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 微信登录
    public Observable<BaseBean<LoginData>> authLogin(String unionid, String openid) {
        Map<String, Object> params = new HashMap<>();
        params.put("unionid", unionid);
        params.put("openid", openid);
        // The two WeChat ids go in as unionid and openid with no token, so this call does not
        // depend on a stored session.
        return RetrofitUtil.getInstance().getHttpApi().authLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 微信登录后绑定手机号
    public Observable<BaseBean<LoginData>> bindingPhone(String phone, String unionid, String headimgurl,
                                                        String nickname, String vcode, String openid) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("unionid", unionid);
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("code", vcode);
        params.put("openid", openid);
        // vcode is sent under the key code, the same key phoneLogin uses. The other five arguments
        // go under their own names, and a null argument is still put into the map as a null value.
        return RetrofitUtil.getInstance().getHttpApi().bindingPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 退出登录
    public Observable<BaseBean<Object>> logout() {
        // Sends only uid and token. This method does not clear the stored uid or token itself.
        return RetrofitUtil.getInstance().getHttpApi().logout(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 选择身份完成
    public Observable<BaseBean<Object>> updateChoice() {
        // Sends only uid and token, with no field saying which identity was chosen.
        return RetrofitUtil.getInstance().getHttpApi().updateChoice(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 用户信息 ----------

    public Observable<BaseBean<UserBean>> getUserInfo() {
        return RetrofitUtil.getInstance().getHttpApi().getUserInfo(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 个人中心 targetUid: 被查看的用户
    public Observable<BaseBean<UserCenterBean>> getUserCenterData(String uid) {
        // The argument is the profile being viewed and goes under targetUid, while the map's own
        // uid is the signed-in user. Signed in as 7 and viewing 42, the map is uid=7, token,
        // targetUid=42; viewing oneself sends the same id under both keys.
        Map<String, Object> params = userParams();
        params.put("targetUid", uid);
        return RetrofitUtil.getInstance().getHttpApi().getUserCenterData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 评价列表 targetUid: 被评价的用户
    public Observable<BaseBean<List<EvaluateListBean>>> getEvaluateList(String uid, int page, int size) {
        Map<String, Object> params = userParams();
        params.put("targetUid", uid);
        // page and size are Integers here, while several other list calls pass Strings. The map
        // holds each value as whatever type the caller passed.
        params.put("page", page);
        params.put("size", size);
        return RetrofitUtil.getInstance().getHttpApi().getEvaluateList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 聊天对方的手机号
    public Observable<BaseBean<UserPhoneBean>> getUserPhone(String targetUid) {
        Map<String, Object> params = userParams();
        params.put("targetUid", targetUid);
        return RetrofitUtil.getInstance().getHttpApi().getUserPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 修改用户信息 (HttpApi takes Map<String, String>; keys as UserBean's)
    public Observable<BaseBean<EditUserInfo>> editUserInfo(String nickname, String userPhoto, String birthday, String workAge,
                                                           String sex, String averagePayment, String majorBusiness) {
        // Builds its own String-valued map instead of calling userParams(), whose map is
        // Object-valued. uid and token are therefore read here with the same preference keys, and
        // any change to how userParams reads them has to be repeated here.
        Map<String, String> params = new HashMap<>();
        params.put("uid", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null));
        params.put("token", SharedPreferencesUtil.getString(MyApplication.getAppContext(), "token", null));
        params.put("nickname", nickname);
        // The Java names and the keys differ: userPhoto goes as userphoto, workAge as work_age,
        // averagePayment as average_payment and majorBusiness as major_business.
        params.put("userphoto", userPhoto);
        params.put("birthday", birthday);
        params.put("work_age", workAge);
        params.put("sex", sex);
        params.put("average_payment", averagePayment);
        params.put("major_business", majorBusiness);
        // All seven profile fields are always put into the map, null ones included. Nothing here
        // fills an unchanged field from the current profile.
        return RetrofitUtil.getInstance().getHttpApi().editUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 修改手机号 (code: 发到新手机号的验证码)
    public Observable<BaseBean<Object>> editUserPhone(String code, String newPhone) {
        Map<String, Object> params = userParams();
        // newPhone goes under phone and the code under code, beside the signed-in uid and token.
        params.put("code", code);
        params.put("phone", newPhone);
        return RetrofitUtil.getInstance().getHttpApi().editUserPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 实名认证
    public Observable<BaseBean<Object>> identity(String realName, String identityCard, String takeOne, String takeFour) {
        Map<String, Object> params = userParams();
        // The keys are real_name, identity_card, take_one and take_four. All four are passed
        // through as the Strings the caller holds, unchecked.
        params.put("real_name", realName);
        params.put("identity_card", identityCard);
        params.put("take_one", takeOne);
        params.put("take_four", takeFour);
        return RetrofitUtil.getInstance().getHttpApi().identity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 信誉分
    public Observable<BaseBean<ReputationBean>> getCredit() {
        return RetrofitUtil.getInstance().getHttpApi().getCredit(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 每日分享
    public Observable<BaseBean<Object>> userShare() {
        // Sends only uid and token. The reply data is typed Object, so a caller gets nothing typed
        // back beyond BaseBean itself.
        return RetrofitUtil.getInstance().getHttpApi().userShare(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<ShareContentBean>> getShareContent() {
        // No map is passed, so neither uid nor token is sent and the request is the same whether
        // anyone is signed in or not.
        return RetrofitUtil.getInstance().getHttpApi().getShareContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 邀请通知
    public Observable<BaseBean<CheckIsFirstBean>> getCheckData() {
        return RetrofitUtil.getInstance().getHttpApi().getCheck(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 推广二维码
    public Observable<BaseBean<String>> getQrCode() {
        // The reply data is a plain String rather than a bean.
        return RetrofitUtil.getInstance().getHttpApi().getQrCode(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 推广记录
    public Observable<BaseBean<GeneralizeRecordInfo>> getPushList(int page, int len) {
        Map<String, Object> params = userParams();
        params.put("page", page);
        // len is sent under size, and page is passed on unchanged with whatever numbering the
        // caller uses.
        params.put("size", len);
        return RetrofitUtil.getInstance().getHttpApi().getPushList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 设置 ----------

    public Observable<BaseBean<CheckVerisonBean>> checkVersion() {
        // No map is passed: neither the user nor the installed version goes in as a parameter.
        return RetrofitUtil.getInstance().getHttpApi().checkVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 意见反馈
    public Observable<BaseBean<Object>> feedbookIdea(String idea) {
        Map<String, Object> params = userParams();
        // The free text is sent as given; no length check or trimming is done here.
        params.put("idea", idea);
        return RetrofitUtil.getInstance().getHttpApi().feedbookIdea(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 接单距离
    public Observable<BaseBean<Object>> setDistance(String distance) {
        Map<String, Object> params = userParams();
        // distance is a String put unchanged, and no unit or range is enforced here.
        params.put("distance", distance);
        return RetrofitUtil.getInstance().getHttpApi().setDistance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<UserMusicBean>> musicList() {
        // Like getShareContent, it passes no map and so sends neither uid nor token.
        return RetrofitUtil.getInstance().getHttpApi().musicList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> setMusic(String music) {
        Map<String, Object> params = userParams();
        // The choice is sent with uid and token, so it is tied to the signed-in user.
        params.put("music", music);
        return RetrofitUtil.getInstance().getHttpApi().setMusic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<CustomerBean>> getCustomerServiceInfo() {
        return RetrofitUtil.getInstance().getHttpApi().getCustomerServiceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 绑定微信/支付宝 ----------

    public Observable<BaseBean<Object>> bindWechat(String unionid, String headimgurl, String nickname, String openid) {
        Map<String, Object> params = userParams();
        params.put("unionid", unionid);
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        params.put("openid", openid);
        // Uses the same WeChat keys as bindingPhone, without phone and code and with uid and token
        // added, so the ids are tied to the user already signed in.
        return RetrofitUtil.getInstance().getHttpApi().bindWechat(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> unbindWx() {
        return RetrofitUtil.getInstance().getHttpApi().unbindWx(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 支付宝授权签名
    public Observable<BaseBean<BindAliSign>> getAliSgin() {
        // Sends only uid and token; the signed data comes back in the BindAliSign reply.
        return RetrofitUtil.getInstance().getHttpApi().getAliSgin(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<BindAliSuccess>> bindAli(String authCode) {
        Map<String, Object> params = userParams();
        // authCode goes under auth_code, the only field beside uid and token.
        params.put("auth_code", authCode);
        return RetrofitUtil.getInstance().getHttpApi().bindAli(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> unBindAli() {
        return RetrofitUtil.getInstance().getHttpApi().unBindAli(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 入驻支付 (BindAliPresenter)
    public Observable<BaseBean<Object>> enteringPay(String phone) {
        // Only phone is added to uid and token, and the reply data is typed Object.
        Map<String, Object> params = userParams();
        params.put("phone", phone);
        return RetrofitUtil.getInstance().getHttpApi().enteringPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 钱包 ----------

    public Observable<BaseBean<WalletBean>> getMineWallet() {
        return RetrofitUtil.getInstance().getHttpApi().getMineWallet(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 收支明细 kind: "0" 余额, "1" 广告币
    public Observable<BaseBean<AdvertisingDetailInfo>> getMyExpense(String page, String size, String kind) {
        // page, size and kind are Strings here, whereas getAdvertisingMoneyDetail sends the same
        // three keys as ints.
        Map<String, Object> params = userParams();
        params.put("page", page);
        params.put("size", size);
        params.put("kind", kind);
        return RetrofitUtil.getInstance().getHttpApi().getMyExpense(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 充值
    public Observable<BaseBean<PayBean>> recharge(String money, String paytype) {
        Map<String, Object> params = userParams();
        params.put("money", money);
        // This only asks the server for a PayBean; no payment is started by this method.
        params.put("paytype", paytype);
        return RetrofitUtil.getInstance().getHttpApi().recharge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 设置支付密码
    public Observable<BaseBean<Object>> paymentCode(String vcode, String newpwd) {
        Map<String, Object> params = userParams();
        // vcode goes under code and newpwd under password. withdrawMoney, putForward and the
        // balance payments send the payment password under the same key password.
        params.put("code", vcode);
        params.put("password", newpwd);
        return RetrofitUtil.getInstance().getHttpApi().paymentCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> withdrawMoney(String money, String password) {
        // money and password are both Strings and are sent exactly as given.
        Map<String, Object> params = userParams();
        params.put("money", money);
        params.put("password", password);
        return RetrofitUtil.getInstance().getHttpApi().withdrawMoney(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<WithdrawDetailBean>> getWithdrawDetail(int id) {
        Map<String, Object> params = userParams();
        // id is an int and names the record to look up; it is the only field beside uid and token.
        params.put("id", id);
        return RetrofitUtil.getInstance().getHttpApi().getWithdrawDetailBeanL(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 我的广告币
    public Observable<BaseBean<AdvertisingBean>> getAdvertising() {
        return RetrofitUtil.getInstance().getHttpApi().getAdvertising(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 提现明细
    public Observable<BaseBean<AdvertisingMoneyDetailBean>> getAdvertisingMoneyDetail(int kind, int currentPage, int pageSize) {
        Map<String, Object> params = userParams();
        // Three ints, so getAdvertisingMoneyDetail(1, 2, 20) puts kind=1, page=2 and size=20 into
        // the map as Integers.
        params.put("kind", kind);
        params.put("page", currentPage);
        params.put("size", pageSize);
        return RetrofitUtil.getInstance().getHttpApi().getAdvertisingMoneyDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 提现 kind: 1 广告币, 0 人民币; type: paytype (1 微信, 0 支付宝)
    public Observable<BaseBean<PutForwardBean>> putForward(String money, int kind, int type, String pay_password, String fee) {
        // type goes under paytype and pay_password under password. fee is passed through as a
        // String and is not computed here. For example, putForward("100", 0, 1, pwd, "1") sends
        // money "100", kind 0, paytype 1, password pwd and fee "1".
        Map<String, Object> params = userParams();
        params.put("money", money);
        params.put("kind", kind);
        params.put("paytype", type);
        params.put("password", pay_password);
        params.put("fee", fee);
        return RetrofitUtil.getInstance().getHttpApi().putForward(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 保证金 ----------

    public Observable<BaseBean<KetubbahListBean>> ketubbahList(String page, String size) {
        Map<String, Object> params = userParams();
        // page and size are Strings, as in getMyExpense.
        params.put("page", page);
        params.put("size", size);
        return RetrofitUtil.getInstance().getHttpApi().ketubbahList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<PayBean>> ketubbahPay(String money, String paytype) {
        // Same keys as recharge, money and paytype, sent to a different endpoint, with a PayBean
        // reply.
        Map<String, Object> params = userParams();
        params.put("money", money);
        params.put("paytype", paytype);
        return RetrofitUtil.getInstance().getHttpApi().ketubbahPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<KetubbahRefundBean>> ketubbahRefund() {
        // Only uid and token are sent; no amount goes out from here.
        return RetrofitUtil.getInstance().getHttpApi().ketubbahRefund(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 保险 ----------

    public Observable<BaseBean<InsuOrderList>> getInsuOrderList(String page, String pageSize) {
        Map<String, Object> params = userParams();
        params.put("page", page);
        // pageSize is sent under size.
        params.put("size", pageSize);
        return RetrofitUtil.getInstance().getHttpApi().getInsuOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<RequestGoodsBean>> addInsuranceOrder(String bundle) {
        Map<String, Object> params = userParams();
        // bundle is one String passed through untouched; its content is up to the caller.
        params.put("bundle", bundle);
        return RetrofitUtil.getInstance().getHttpApi().addInsuranceOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<PayBean>> insuranceRousePay(String oid, String paytype) {
        Map<String, Object> params = userParams();
        // oid names the insurance order and paytype picks an outside payment route.
        // insuranceBalancePay pays by password instead and sends the same oid key.
        params.put("oid", oid);
        params.put("paytype", paytype);
        return RetrofitUtil.getInstance().getHttpApi().insuranceRousePay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> insuranceBalancePay(String oid, String pwd) {
        Map<String, Object> params = userParams();
        params.put("oid", oid);
        // pwd goes under password, the key paymentCode sets.
        params.put("password", pwd);
        return RetrofitUtil.getInstance().getHttpApi().insuranceBalancePay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- VIP ----------

    public Observable<BaseBean<VipPrivilegeBean>> getVipInfo() {
        return RetrofitUtil.getInstance().getHttpApi().getVipInfo(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<VipPrices>> getVipPrice() {
        return RetrofitUtil.getInstance().getHttpApi().getVipPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<PayBean>> payVip(String payType, String vipFee, String level) {
        Map<String, Object> params = userParams();
        // vipFee goes under price and payType under paytype; level is sent as a String.
        params.put("paytype", payType);
        params.put("price", vipFee);
        params.put("level", level);
        return RetrofitUtil.getInstance().getHttpApi().payVip(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // id: the VIP level (VIpCardListActivity passes bean.getLevel())
    public Observable<BaseBean<Object>> vipBalancePay(String password, String id, String price) {
        Map<String, Object> params = userParams();
        params.put("password", password);
        params.put("level", id);
        params.put("price", price);
        return RetrofitUtil.getInstance().getHttpApi().vipBalancePay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 红包推广 ----------

    public Observable<BaseBean<RedPackageBean>> getRedInfo() {
        return RetrofitUtil.getInstance().getHttpApi().getRedInfo(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 红包开关 mswitch: "1" 开, "0" 关 (HttpApi answers a raw BaseBean)
    public Observable<BaseBean> getIsOpen(String mswitch) {
        Map<String, Object> params = userParams();
        // switch is a Java keyword, so the parameter cannot be named after its key. The raw
        // BaseBean return type leaves the reply data untyped for callers.
        params.put("switch", mswitch);
        return RetrofitUtil.getInstance().getHttpApi().red_isopen(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 退款 priceId: 红包 id
    public Observable<BaseBean<Object>> refund(int priceId) {
        Map<String, Object> params = userParams();
        // priceId goes under the plain key id.
        params.put("id", priceId);
        return RetrofitUtil.getInstance().getHttpApi().refund(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> editCity(String city) {
        Map<String, Object> params = userParams();
        // Only city is added to uid and token.
        params.put("city", city);
        return RetrofitUtil.getInstance().getHttpApi().editCity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 红包充值 (微信/支付宝)
    public Observable<BaseBean<PayBean>> redrecharge(String money, String payType) {
        Map<String, Object> params = userParams();
        params.put("money", money);
        // payType goes under paytype, as in recharge and ketubbahPay.
        params.put("paytype", payType);
        return RetrofitUtil.getInstance().getHttpApi().redRecharge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 红包余额支付 (v3/generalize/balancePay; HttpApi.workerBalancePay is the worker-contact payment HomeModel uses)
    public Observable<BaseBean<Object>> workerBalancePay(String money, String password, String form, String quota,
                                                         String randMin, String randMax) {
        // All six arguments are Strings put as given. form, quota, rand_min and rand_max are the
        // same four keys rechargeSave sends, so both calls carry the same settings fields.
        Map<String, Object> params = userParams();
        params.put("money", money);
        params.put("password", password);
        params.put("form", form);
        params.put("quota", quota);
        params.put("rand_min", randMin);
        params.put("rand_max", randMax);
        return RetrofitUtil.getInstance().getHttpApi().balanceRecharge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 保存红包设置
    public Observable<BaseBean<Object>> rechargeSave(String form, String quota, String randMin, String randMax) {
        Map<String, Object> params = userParams();
        // Same four settings keys as workerBalancePay, without money or password.
        params.put("form", form);
        params.put("quota", quota);
        params.put("rand_min", randMin);
        params.put("rand_max", randMax);
        return RetrofitUtil.getInstance().getHttpApi().rechargeSave(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 领取记录
    public Observable<BaseBean<GetDetailsBean>> getLotteryRecord(int id, int page, int pageSize) {
        Map<String, Object> params = userParams();
        // id picks the red packet whose records are listed, and pageSize goes under size.
        params.put("id", id);
        params.put("page", page);
        params.put("size", pageSize);
        return RetrofitUtil.getInstance().getHttpApi().lotteryRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 好友、消息 ----------

    public Observable<BaseBean<FriendBean>> getFriend() {
        return RetrofitUtil.getInstance().getHttpApi().getFriend(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<NewFriendsBean>> getNewFriend(String page, String size) {
        Map<String, Object> params = userParams();
        params.put("page", page);
        // page and size are Strings here, unlike getSupportList, which passes ints.
        params.put("size", size);
        return RetrofitUtil.getInstance().getHttpApi().getNewFriend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<SearchFriendBean>> searchFriend(String key) {
        Map<String, Object> params = userParams();
        // key goes under keyword.
        params.put("keyword", key);
        return RetrofitUtil.getInstance().getHttpApi().searchFriend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 通讯录 fridens: 联系人列表的 JSON
    public Observable<BaseBean<AddressBookBean>> getAddressFriend(String fridens) {
        Map<String, Object> params = userParams();
        // The parameter is named fridens but the key is friends. The whole string is sent as one
        // field and is not split or checked.
        params.put("friends", fridens);
        return RetrofitUtil.getInstance().getHttpApi().getAddressFriend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 短信邀请好友
    public Observable<BaseBean<AddFriendBean>> addFriend(String phone) {
        Map<String, Object> params = userParams();
        // phone goes under phone, the same key sendCode and enteringPay use.
        params.put("phone", phone);
        return RetrofitUtil.getInstance().getHttpApi().addFriend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<LoginRcData>> rcGetToken() {
        // Sends only uid and token; the reply type is LoginRcData.
        return RetrofitUtil.getInstance().getHttpApi().rcGetToken(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<NewsListBean>> getNewsList() {
        return RetrofitUtil.getInstance().getHttpApi().getNewsList(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<NewsSystemListBean>> getNewsSystemList(String page, String len) {
        Map<String, Object> params = userParams();
        params.put("page", page);
        // len goes under size, as in getPushList and getNewsActivityList.
        params.put("size", len);
        return RetrofitUtil.getInstance().getHttpApi().getNewsSystemList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<NewsActivityBean>> getNewsActivityList(String page, String len) {
        Map<String, Object> params = userParams();
        params.put("page", page);
        params.put("size", len);
        return RetrofitUtil.getInstance().getHttpApi().getNewsActivityList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 点赞列表
    public Observable<BaseBean<DianzanListBean>> getSupportList(int page, int pageSize) {
        Map<String, Object> params = userParams();
        params.put("page", page);
        // page and pageSize are ints, and pageSize goes under size.
        params.put("size", pageSize);
        return RetrofitUtil.getInstance().getHttpApi().getSupportList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 标签 ----------

    public Observable<BaseBean<MyHaveTagsBean>> getMineTag() {
        return RetrofitUtil.getInstance().getHttpApi().getMineTag(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 证书图片 imgs: JSON
    public Observable<BaseBean<Object>> saveImgTag(String imgs) {
        Map<String, Object> params = userParams();
        // imgs is one String of JSON built by the caller; it is not parsed or checked here.
        params.put("imgs", imgs);
        return RetrofitUtil.getInstance().getHttpApi().saveImgTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 加入专长 matter, imgs: JSON
    public Observable<BaseBean<Object>> joinTag(String type, String matter, String imgs) {
        Map<String, Object> params = userParams();
        params.put("type", type);
        params.put("matter", matter);
        params.put("imgs", imgs);
        return RetrofitUtil.getInstance().getHttpApi().joinTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> deleteMineTag(String sid) {
        Map<String, Object> params = userParams();
        // sid names the tag to remove, next to uid and token.
        params.put("sid", sid);
        return RetrofitUtil.getInstance().getHttpApi().deleteMineTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<AllTagBean>> getAllTag(int type) {
        Map<String, Object> params = userParams();
        // type is an int here, while addType and getSearchTag send type as a String.
        params.put("type", type);
        return RetrofitUtil.getInstance().getHttpApi().getAllTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 保存专长 task: JSON
    public Observable<BaseBean<Object>> saveTag(int type, String task) {
        Map<String, Object> params = userParams();
        params.put("type", type);
        // type is an int and task a String of JSON, both passed through unchanged.
        params.put("task", task);
        return RetrofitUtil.getInstance().getHttpApi().saveTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<Object>> addType(String content, String type) {
        Map<String, Object> params = userParams();
        params.put("content", content);
        params.put("type", type);
        return RetrofitUtil.getInstance().getHttpApi().addType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<List<SearchTagBean>>> getSearchTag(String title, String type) {
        Map<String, Object> params = userParams();
        // The reply data is a List of SearchTagBean rather than a single bean.
        params.put("title", title);
        params.put("type", type);
        return RetrofitUtil.getInstance().getHttpApi().getSearchTag(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<CategoriesMenubean>> getTypeSecond(int tid) {
        Map<String, Object> params = userParams();
        // getTypeSecond and getTypeThird both send the single key tid and differ only in endpoint
        // and reply type.
        params.put("tid", tid);
        return RetrofitUtil.getInstance().getHttpApi().getTypeSecond(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<CategoriesMenuDetailBean>> getTypeThird(int tid) {
        Map<String, Object> params = userParams();
        params.put("tid", tid);
        return RetrofitUtil.getInstance().getHttpApi().getTypeThird(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------- 公司、入驻 ----------

    // 认证公司 (the caller's map, with uid and token)
    public Observable<BaseBean<Object>> companyAuthen(Map<String, Object> params) {
        // The map goes out as the caller built it. No uid or token is added here, so a key the
        // caller left out is simply absent from the request.
        return RetrofitUtil.getInstance().getHttpApi().companyAuthen(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<MineAuthComBean>> getCompanyAuthen() {
        return RetrofitUtil.getInstance().getHttpApi().getCompanyAuthen(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<CompanyInfoBean>> companyInfo() {
        return RetrofitUtil.getInstance().getHttpApi().companyInfo(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 公司入驻 (the caller's map, with uid and token)
    public Observable<BaseBean<Object>> companySettle(Map<String, Object> params) {
        // As in companyAuthen, nothing is added to or removed from params.
        return RetrofitUtil.getInstance().getHttpApi().companySettle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<WorkerInfoBean>> workerInfo() {
        return RetrofitUtil.getInstance().getHttpApi().workerInfo(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 工人入驻 (the caller's map, with uid and token)
    public Observable<BaseBean<Object>> workerSettle(Map<String, Object> params) {
        // As in companyAuthen, params is passed on without adding uid or token.
        return RetrofitUtil.getInstance().getHttpApi().workerSettle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<CompanyTypeBean>> getCompanyType() {
        return RetrofitUtil.getInstance().getHttpApi().getCompanyType(userParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // 自定义公司标签
    public Observable<BaseBean<AddCompanyTypeBean>> addCompanyType(String name) {
        Map<String, Object> params = userParams();
        // name is the text of the new label and the only field beside uid and token.
        params.put("name", name);
        return RetrofitUtil.getInstance().getHttpApi().addCompanyType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseBean<DeleteCompanyTagBean>> deleteCompanyTagBean(int id) {
        Map<String, Object> params = userParams();
        // The method is named deleteCompanyTagBean but calls HttpApi's deleteCompanyType; id is
        // sent as an int.
        params.put("id", id);
        return RetrofitUtil.getInstance().getHttpApi().deleteCompanyType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
