/*
 * Declares the app's server calls as Retrofit endpoints, each a POST to a path relative to the
 * client's base URL. Each call yields an RxJava Observable that carries a BaseBean wrapping the
 * typed payload. Most calls send a caller-built map as form fields. Calls with no parameters send
 * an empty body, and the three upload calls send multipart bodies. Some paths are shared by
 * several methods (for example v3/order/complain, v3/user/payVip, v3/home/ordersing,
 * v3/common/fileUpload), so those methods send identical requests and differ only in name.
 */
package com.hh.ggr.http.api;

import com.hh.ggr.base.BaseBean;
import com.hh.ggr.ui.discovery.bean.CheckIsPushDiscoveryBean;
import com.hh.ggr.ui.discovery.bean.ComDetailBean;
import com.hh.ggr.ui.discovery.bean.ComListBean;
import com.hh.ggr.ui.discovery.bean.DisBannerBean;
import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.ui.discovery.bean.PushDiscoveryTagList;
import com.hh.ggr.ui.discovery.bean.TokenBean;
import com.hh.ggr.ui.discovery.bean.ZanBean;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.home.bean.CityInfoBean;
import com.hh.ggr.ui.home.bean.CompanyDialogInfo;
import com.hh.ggr.ui.home.bean.ConfigInfo;
import com.hh.ggr.ui.home.bean.ConfigInfo2;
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
import com.hh.ggr.ui.home.bean.SubsidyReminder;
import com.hh.ggr.ui.home.bean.UpLoadInfo;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;
import com.hh.ggr.ui.home.bean.YouZanBean;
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
import com.hh.ggr.ui.mine.bean.ExtensionMineDataBean;
import com.hh.ggr.ui.mine.bean.FriendBean;
import com.hh.ggr.ui.mine.bean.GeneralizeRecordInfo;
import com.hh.ggr.ui.mine.bean.GetDetailsBean;
import com.hh.ggr.ui.mine.bean.GetRedPacketBean;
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
import com.hh.ggr.ui.mine.bean.RechargePopBean;
import com.hh.ggr.ui.mine.bean.RedPackageBean;
import com.hh.ggr.ui.mine.bean.ReputationBean;
import com.hh.ggr.ui.mine.bean.SearchFriendBean;
import com.hh.ggr.ui.mine.bean.ShareContentBean;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.bean.UserCenterBean;
import com.hh.ggr.ui.mine.bean.UserMusicBean;
import com.hh.ggr.ui.mine.bean.UserPhoneBean;
import com.hh.ggr.ui.mine.bean.VipPrices;
import com.hh.ggr.ui.mine.bean.VipPrivilegeBean;
import com.hh.ggr.ui.mine.bean.WalletBean;
import com.hh.ggr.ui.mine.bean.WithdrawDetailBean;
import com.hh.ggr.ui.mine.bean.WorkerInfoBean;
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
import com.hh.ggr.ui.tag.bean.AddCompanyTypeBean;
import com.hh.ggr.ui.tag.bean.AllTagBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenuDetailBean;
import com.hh.ggr.ui.tag.bean.CategoriesMenubean;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;
import com.hh.ggr.ui.tag.bean.SearchTagBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface HttpApi {
    // 登录(微信/QQ)
    @FormUrlEncoded
    @POST("v3/user/authLogin")
    Observable<BaseBean<LoginData>> authLogin(@FieldMap Map<String, Object> map);

    // 手机号码登录
    @FormUrlEncoded
    @POST("v3/user/login")
    Observable<BaseBean<LoginData>> phoneLogin(@FieldMap Map<String, Object> map);

    // 绑定手机号
    @FormUrlEncoded
    @POST("v3/user/bindingPhone")
    Observable<BaseBean<LoginData>> bindingPhone(@FieldMap Map<String, Object> map);

    // 获取验证码
    @FormUrlEncoded
    @POST("v3/user/sendSMS")
    Observable<BaseBean<Object>> sendCodes(@FieldMap Map<String, Object> map);

    // 邀请通知
    @FormUrlEncoded
    @POST("v3/invite/inviteNotice")
    Observable<BaseBean<CheckIsFirstBean>> getCheck(@FieldMap Map<String, Object> map);

    // 入驻支付
    @FormUrlEncoded
    @POST("v3/user/enteringPay")
    Observable<BaseBean<Object>> enteringPay(@FieldMap Map<String, Object> map);

    // 工人联系方式余额支付
    @FormUrlEncoded
    @POST("v3/user/workerContactBalancePay")
    Observable<BaseBean<Object>> workerBalancePay(@FieldMap Map<String, Object> map);

    // 获取工单配置
    @FormUrlEncoded
    @POST("v3/order/orderConfigInfo")
    Observable<BaseBean<ConfigInfo>> getOrderConfig(@FieldMap Map<String, Object> map);

    // 获取工单配置
    @FormUrlEncoded
    @POST("v3/tag/typeInfo")
    Observable<BaseBean<ConfigInfo2>> getOrderConfig2(@FieldMap Map<String, Object> map);

    @POST("v3/order/orderCancelReasons")
    Observable<BaseBean<CancelOrderReasonsBean>> getCancelOrderReasons();

    // 加入专长标签
    @FormUrlEncoded
    @POST("v3/tag/speciality")
    Observable<BaseBean<Object>> joinTag(@FieldMap Map<String, Object> map);

    // 保存专长标签
    @FormUrlEncoded
    @POST("v3/tag/addSpeciality")
    Observable<BaseBean<Object>> saveTag(@FieldMap Map<String, Object> map);

    // 添加类型
    @FormUrlEncoded
    @POST("v3/tag/addType")
    Observable<BaseBean<Object>> addType(@FieldMap Map<String, Object> map);

    // 提交标签证书图片
    @FormUrlEncoded
    @POST("v3/tag/certificate")
    Observable<BaseBean<Object>> saveImgTag(@FieldMap Map<String, Object> map);

    // 搜索标签
    @FormUrlEncoded
    @POST("v3/tag/searchType")
    Observable<BaseBean<List<SearchTagBean>>> getSearchTag(@FieldMap Map<String, Object> map);

    // 获取我拥有的标签列表
    @FormUrlEncoded
    @POST("v3/tag/getSpeciality")
    Observable<BaseBean<MyHaveTagsBean>> getMineTag(@FieldMap Map<String, Object> map);

    // 删除我拥有的标签
    @FormUrlEncoded
    @POST("v3/tag/removeSpeciality")
    Observable<BaseBean<Object>> deleteMineTag(@FieldMap Map<String, Object> map);

    // 获取全部标签
    @FormUrlEncoded
    @POST("v3/tag/typeList")
    Observable<BaseBean<AllTagBean>> getAllTag(@FieldMap Map<String, Object> map);

    // 获取公司标签
    @FormUrlEncoded
    @POST("v3/tag/companyLabels")
    Observable<BaseBean<CompanyTypeBean>> getCompanyType(@FieldMap Map<String, Object> map);

    // 自定义标签
    @FormUrlEncoded
    @POST("v3/tag/companyCustomLabel")
    Observable<BaseBean<AddCompanyTypeBean>> addCompanyType(@FieldMap Map<String, Object> map);

    // 删除标签
    @FormUrlEncoded
    @POST("v3/tag/rmCompanyCustomLabel")
    Observable<BaseBean<DeleteCompanyTagBean>> deleteCompanyType(@FieldMap Map<String, Object> map);

    // 申请取消订单
    @FormUrlEncoded
    @POST("v3/order/applyCancel")
    Observable<BaseBean<Object>> applyCancelOrder(@FieldMap Map<String, Object> map);

    // 获取二级分类
    @FormUrlEncoded
    @POST("v3/tag/typeSecond")
    Observable<BaseBean<CategoriesMenubean>> getTypeSecond(@FieldMap Map<String, Object> map);

    // 获取三级分类
    @FormUrlEncoded
    @POST("v3/tag/typeThird")
    Observable<BaseBean<CategoriesMenuDetailBean>> getTypeThird(@FieldMap Map<String, Object> map);

    // 通知附近用户
    @FormUrlEncoded
    @POST("v3/order/notifyUsers")
    Observable<BaseBean<Object>> requestNotifyUsers(@FieldMap Map<String, Object> map);

    // 发布需求
    @FormUrlEncoded
    @POST("v3/order/publishNeeds")
    Observable<BaseBean<PushSuccessBean>> requestNeeds(@FieldMap Map<String, Object> map);

    // 设置接单状态
    @FormUrlEncoded
    @POST("v3/user/setOrderTaking")
    Observable<BaseBean<Object>> setStatus(@FieldMap Map<String, Object> map);

    // 获取首页列表
    @FormUrlEncoded
    @POST("v3/home/orders")
    Observable<BaseBean<HomeOrderList>> getHomeList(@FieldMap Map<String, Object> map);

    // 添加/修改城市
    @FormUrlEncoded
    @POST("v3/generalize/editCity")
    Observable<BaseBean<Object>> editCity(@FieldMap Map<String, Object> map);

    // 订单列表
    @FormUrlEncoded
    @POST("v3/order/list")
    Observable<BaseBean<OrderListBean>> getOrderList(@FieldMap Map<String, Object> map);

    // 获取订单详情
    @FormUrlEncoded
    @POST("v3/order/detail")
    Observable<BaseBean<OrderDetailInfo>> getOrderDetail(@FieldMap Map<String, Object> map);

    // 获取所有已发布订单
    @FormUrlEncoded
    @POST("v3/order/releasedOrders")
    Observable<BaseBean<OrderPushListBean>> getPushOrderList(@FieldMap Map<String, Object> map);

    // 抢单
    @FormUrlEncoded
    @POST("v3/order/snatch")
    Observable<BaseBean<Object>> getOrder(@FieldMap Map<String, Object> map);

    // 获取附近订单信息
    @FormUrlEncoded
    @POST("v3/order/nearbyOrders")
    Observable<BaseBean<NearbyOrderBean>> getNearbyOrder(@FieldMap Map<String, Object> map);

    // 工单支付
    @FormUrlEncoded
    @POST("v3/order/rousePay")
    Observable<BaseBean<PayBean>> payOrder(@FieldMap Map<String, Object> map);

    // 工单余额支付
    @FormUrlEncoded
    @POST("v3/order/balancePay")
    Observable<BaseBean<Object>> balancePay(@FieldMap Map<String, Object> map);

    // 添加紧急联系人/编辑
    @FormUrlEncoded
    @POST("v3/order/addEme")
    Observable<BaseBean<RequestPersonBean>> addEme(@FieldMap Map<String, Object> map);

    // 发布需求
    @FormUrlEncoded
    @POST("v3/order/publish")
    Observable<BaseBean<RequestPersonBean>> requestPerson(@FieldMap Map<String, Object> map);

    // 重新发布
    @FormUrlEncoded
    @POST("v3/order/republish")
    Observable<BaseBean<Object>> republishOrder(@FieldMap Map<String, Object> map);

    // 原单重发
    @FormUrlEncoded
    @POST("v3/order/originOrder")
    Observable<BaseBean<RepushOrderBean>> repushOrder(@FieldMap Map<String, Object> map);

    // 撮合成交
    @FormUrlEncoded
    @POST("v3/order/cooperate")
    Observable<BaseBean<Object>> cooperateOrder(@FieldMap Map<String, Object> map);

    // 取消工单
    @FormUrlEncoded
    @POST("v3/order/cancel")
    Observable<BaseBean<Object>> cancelOrder(@FieldMap Map<String, Object> map);

    // 忽略订单
    @FormUrlEncoded
    @POST("v3/order/ignoreOrder")
    Observable<BaseBean<Object>> loseOrder(@FieldMap Map<String, Object> map);

    // 完成工单
    @FormUrlEncoded
    @POST("v3/order/complete")
    Observable<BaseBean<Object>> completeOrder(@FieldMap Map<String, Object> map);

    // 订单完成
    @FormUrlEncoded
    @POST("v3/order/orderComplete")
    Observable<BaseBean<Object>> finishOrder(@FieldMap Map<String, Object> map);

    // 删除已完成订单
    @FormUrlEncoded
    @POST("v3/order/deleteCompleteOrder")
    Observable<BaseBean<Object>> deleteOrder(@FieldMap Map<String, Object> map);

    // 申诉订单
    @FormUrlEncoded
    @POST("v3/order/complain")
    Observable<BaseBean<Object>> complainOrder(@FieldMap Map<String, Object> map);

    // 投诉订单
    @FormUrlEncoded
    @POST("v3/order/complain")
    Observable<BaseBean<Object>> orderComplain(@FieldMap Map<String, Object> map);

    // 保险订单 订单列表
    @FormUrlEncoded
    @POST("v3/insuOrder/insuOrderList")
    Observable<BaseBean<InsuOrderList>> getInsuOrderList(@FieldMap Map<String, Object> map);

    // 点击【查看投保信息】
    @FormUrlEncoded
    @POST("v3/order/viewInsuEmployee")
    Observable<BaseBean<LookInsuranceInfo>> lookInsuranceInfo(@FieldMap Map<String, Object> map);

    // App提交保险信息
    @FormUrlEncoded
    @POST("v3/order/addInsuEmployee")
    Observable<BaseBean<Object>> submitInsuranceInfo(@FieldMap Map<String, Object> map);

    // 添加保险订单
    @FormUrlEncoded
    @POST("v3/insuOrder/addInsuranceOrder")
    Observable<BaseBean<RequestGoodsBean>> addInsuranceOrder(@FieldMap Map<String, Object> map);

    // 保险余额支付
    @FormUrlEncoded
    @POST("v3/insuOrder/balancePay")
    Observable<BaseBean<Object>> insuranceBalancePay(@FieldMap Map<String, Object> map);

    // 保险补齐支付
    @FormUrlEncoded
    @POST("v3/insuOrder/rousePay")
    Observable<BaseBean<PayBean>> insuranceRousePay(@FieldMap Map<String, Object> map);

    // 红包余额支付
    @FormUrlEncoded
    @POST("v3/generalize/balancePay")
    Observable<BaseBean<Object>> balanceRecharge(@FieldMap Map<String, Object> map);

    // 用户认证
    @FormUrlEncoded
    @POST("v3/user/certification")
    Observable<BaseBean<Object>> identity(@FieldMap Map<String, Object> map);

    // 获取用户信息
    @FormUrlEncoded
    @POST("v3/user/userInfo")
    Observable<BaseBean<UserBean>> getUserInfo(@FieldMap Map<String, Object> map);

    // 获取个人中心数据
    @FormUrlEncoded
    @POST("v4/user/newInfo")
    Observable<BaseBean<UserCenterBean>> getUserCenterData(@FieldMap Map<String, Object> map);

    // 解绑微信
    @FormUrlEncoded
    @POST("v3/user/unbindWechat")
    Observable<BaseBean<Object>> unbindWx(@FieldMap Map<String, Object> map);

    // 解绑支付宝
    @FormUrlEncoded
    @POST("v3/user/unbindAlipay")
    Observable<BaseBean<Object>> unBindAli(@FieldMap Map<String, Object> map);

    // 支付宝申请签名
    @FormUrlEncoded
    @POST("v3/user/alipaySign")
    Observable<BaseBean<BindAliSign>> getAliSgin(@FieldMap Map<String, Object> map);

    // 我的金额/广告费详情
    @FormUrlEncoded
    @POST("v3/user/myExpense")
    Observable<BaseBean<AdvertisingDetailInfo>> getMyExpense(@FieldMap Map<String, Object> map);

    // 设置页  检查版本
    @POST("v3/home/updateAndroid")
    Observable<BaseBean<CheckVerisonBean>> checkVersion();

    // 我的钱包
    @FormUrlEncoded
    @POST("v3/user/walletBalance")
    Observable<BaseBean<WalletBean>> getMineWallet(@FieldMap Map<String, Object> map);

    // 充值
    @FormUrlEncoded
    @POST("v3/user/recharge")
    Observable<BaseBean<PayBean>> recharge(@FieldMap Map<String, Object> map);

    // 钱包绑定支付宝
    @FormUrlEncoded
    @POST("v3/user/bindAlipay")
    Observable<BaseBean<BindAliSuccess>> bindAli(@FieldMap Map<String, Object> map);

    // 钱包绑定微信
    @FormUrlEncoded
    @POST("v3/user/bindWechat")
    Observable<BaseBean<Object>> bindWechat(@FieldMap Map<String, Object> map);

    // 我的虚拟币
    @FormUrlEncoded
    @POST("v3/user/myVirtualCoin")
    Observable<BaseBean<AdvertisingBean>> getAdvertising(@FieldMap Map<String, Object> map);

    // 提现明细
    @FormUrlEncoded
    @POST("v3/user/withdrawList")
    Observable<BaseBean<AdvertisingMoneyDetailBean>> getAdvertisingMoneyDetail(@FieldMap Map<String, Object> map);

    // 信誉分
    @FormUrlEncoded
    @POST("v3/user/myCredit")
    Observable<BaseBean<ReputationBean>> getCredit(@FieldMap Map<String, Object> map);

    // 意见反馈
    @FormUrlEncoded
    @POST("v3/user/opinion")
    Observable<BaseBean<Object>> feedbookIdea(@FieldMap Map<String, Object> map);

    // 通讯录短信添加好友
    @FormUrlEncoded
    @POST("v3/friend/friendSMSAndroid")
    Observable<BaseBean<AddFriendBean>> addFriend(@FieldMap Map<String, Object> map);

    // 好友列表
    @FormUrlEncoded
    @POST("v3/friend/friendList")
    Observable<BaseBean<FriendBean>> getFriend(@FieldMap Map<String, Object> map);

    //  分享
    @FormUrlEncoded
    @POST("v3/user/share")
    Observable<BaseBean<Object>> userShare(@FieldMap Map<String, Object> map);

    // 消息-消息列表
    @FormUrlEncoded
    @POST("v3/message/messageList")
    Observable<BaseBean<NewsListBean>> getNewsList(@FieldMap Map<String, Object> map);

    // 系统消息
    @FormUrlEncoded
    @POST("v3/message/systemMessage")
    Observable<BaseBean<NewsSystemListBean>> getNewsSystemList(@FieldMap Map<String, Object> map);

    // 点赞列表
    @FormUrlEncoded
    @POST("v3/message/supportList")
    Observable<BaseBean<DianzanListBean>> getSupportList(@FieldMap Map<String, Object> map);

    // 通知消息
    @FormUrlEncoded
    @POST("v3/message/noticeMessage")
    Observable<BaseBean<NewsActivityBean>> getNewsActivityList(@FieldMap Map<String, Object> map);

    // 获取分享内容
    @POST("v3/home/getShare")
    Observable<BaseBean<ShareContentBean>> getShareContent();

    // 获取上传token
    @POST("v3/uc/getToken")
    Observable<BaseBean<TokenBean>> getToken();

    // 获取公司信息
    @FormUrlEncoded
    @POST("v3/user/companyInfo")
    Observable<BaseBean<CompanyDialogInfo>> getCompanyInfo(@FieldMap Map<String, Object> map);

    // 搜索城市
    @FormUrlEncoded
    @POST("v3/home/seekCity")
    Observable<BaseBean<SearchCityBean>> searchCity(@FieldMap Map<String, Object> map);

    // 城市排序
    @FormUrlEncoded
    @POST("v3/home/citySort")
    Observable<BaseBean<CityInfoBean>> getCityData(@FieldMap Map<String, Object> map);

    // 搜索公司
    @FormUrlEncoded
    @POST("v3/home/searchCompanies")
    Observable<BaseBean<SearchCompanyBean>> getSearchCompany(@FieldMap Map<String, Object> map);

    // 热门类型
    @POST("v3/home/hotTypes")
    Observable<BaseBean<HotTypes>> getHotType();

    // 修改用户信息
    @FormUrlEncoded
    @POST("v3/user/updateUserInfo")
    Observable<BaseBean<EditUserInfo>> editUserInfo(@FieldMap Map<String, String> map);

    // 设置里面修改提现信息的手机号
    @FormUrlEncoded
    @POST("v3/user/editUserPhone")
    Observable<BaseBean<Object>> editUserPhone(@FieldMap Map<String, Object> map);

    // 获取提现信息的手机号
    @FormUrlEncoded
    @POST("v3/user/userPhone")
    Observable<BaseBean<UserPhoneBean>> getUserPhone(@FieldMap Map<String, Object> map);

    // 判断是否需要发布信息
    @FormUrlEncoded
    @POST("v3/discover/checkInfo")
    Observable<BaseBean<CheckIsPushDiscoveryBean>> checkIsPushDisCovery(@FieldMap Map<String, Object> map);

    // 获取Banner
    @FormUrlEncoded
    @POST("v3/discover/getBanner")
    Observable<BaseBean<DisBannerBean>> getDisBanner(@FieldMap Map<String, Object> map);

    // 关闭发现信息
    @FormUrlEncoded
    @POST("v3/discover/closeInfo")
    Observable<BaseBean<Object>> closeDis(@FieldMap Map<String, Object> map);

    // 认证公司
    @FormUrlEncoded
    @POST("v3/discover/attestCompany")
    Observable<BaseBean<Object>> companyAuthen(@FieldMap Map<String, Object> map);

    // 获取认证公司
    @FormUrlEncoded
    @POST("v3/discover/getCompany")
    Observable<BaseBean<MineAuthComBean>> getCompanyAuthen(@FieldMap Map<String, Object> map);

    // 发布信息
    @FormUrlEncoded
    @POST("v3/discover/addInfo")
    Observable<BaseBean<Object>> pushDiscovery(@FieldMap Map<String, Object> map);

    // 获取发现信息类型
    @POST("v3/discover/infoType")
    Observable<BaseBean<List<PushDiscoveryTagList>>> getDiscoveryTags();

    // 获取发现发布列表
    @FormUrlEncoded
    @POST("v3/discover/publishList")
    Observable<BaseBean<DisListBean>> getDisList(@FieldMap Map<String, Object> map);

    // 赞
    @FormUrlEncoded
    @POST("v3/discover/support")
    Observable<BaseBean<ZanBean>> disZan(@FieldMap Map<String, Object> map);

    // 赞取消
    @FormUrlEncoded
    @POST("v3/discover/cancelSupport")
    Observable<BaseBean<ZanBean>> disZanCancel(@FieldMap Map<String, Object> map);

    // 投诉
    @FormUrlEncoded
    @POST("v3/discover/complainInfo")
    Observable<BaseBean<Object>> complainDis(@FieldMap Map<String, Object> map);

    // 获取公司列表
    @FormUrlEncoded
    @POST("v3/discover/companyList")
    Observable<BaseBean<ComListBean>> getComList(@FieldMap Map<String, Object> map);

    // 获取公司详情
    @FormUrlEncoded
    @POST("v3/discover/companyDetail")
    Observable<BaseBean<ComDetailBean>> getComDetail(@FieldMap Map<String, Object> map);

    // 更新当前坐标
    @FormUrlEncoded
    @POST("v3/user/updateLocation")
    Observable<BaseBean<Object>> updataLotlng(@FieldMap Map<String, Object> map);

    // 获取红包
    @FormUrlEncoded
    @POST("v3/generalize/bonus")
    Observable<BaseBean<GetRedPacketBean>> getRedPacket(@FieldMap Map<String, Object> map);

    // 红包开关
    @FormUrlEncoded
    @POST("v3/generalize/switch")
    Observable<BaseBean> red_isopen(@FieldMap Map<String, Object> map);

    // 地图上获取周边公司信息
    @FormUrlEncoded
    @POST("v3/user/getCompany")
    Observable<BaseBean<UpdataLotlngbean>> getRimCompany(@FieldMap Map<String, Object> map);

    // 首页获取地图推送公司列表
    @FormUrlEncoded
    @POST("v3/user/getAdvCompany")
    Observable<BaseBean<HomePushComBean>> getHomePushData(@FieldMap Map<String, Object> map);

    // 首页获取地图推送对话框
    @FormUrlEncoded
    @POST("v3/user/briefInfo")
    Observable<BaseBean<HomeMapDialogBean>> getHomeMapUserData(@FieldMap Map<String, Object> map);

    // 黄金公司列表
    @FormUrlEncoded
    @POST("v3/home/companies")
    Observable<BaseBean<GoldCompanyListBean>> getGoldCompany(@FieldMap Map<String, Object> map);

    // 黄金公司类型
    @POST("v3/home/companyLabels")
    Observable<BaseBean<GoldCompanyTypes>> getGoldCompanyTypes();

    // 工人排行榜
    @FormUrlEncoded
    @POST("v3/home/workerRanking")
    Observable<BaseBean<GoldWorkerListBean>> getGoldWorker(@FieldMap Map<String, Object> map);

    // 首页获取banner
    @FormUrlEncoded
    @POST("v3/home/banner")
    Observable<BaseBean<List<HomeBannerBean>>> getHomeBanner(@FieldMap Map<String, Object> map);

    // 获取启动页图片
    @FormUrlEncoded
    @POST("v3/home/bootPicture")
    Observable<BaseBean<SplashUrlBean>> getSplashUrl(@FieldMap Map<String, Object> map);

    // 获取工人信息
    @FormUrlEncoded
    @POST("v3/user/workerInfo")
    Observable<BaseBean<WorkerInfoBean>> workerInfo(@FieldMap Map<String, Object> map);

    // 补贴提醒
    @FormUrlEncoded
    @POST("v3/order/subsidyReminder")
    Observable<BaseBean<SubsidyReminder>> subsidyReminder(@FieldMap Map<String, Object> map);

    // VIP余额支付
    @FormUrlEncoded
    @POST("v3/user/vipBalancePay")
    Observable<BaseBean<Object>> vipBalancePay(@FieldMap Map<String, Object> map);

    // 退出登录
    @FormUrlEncoded
    @POST("v3/user/loginOut")
    Observable<BaseBean<Object>> logout(@FieldMap Map<String, Object> map);


    // 获取聊天需要的token
    @FormUrlEncoded
    @POST("v3/rongcloud/getToken")
    Observable<BaseBean<LoginRcData>> rcGetToken(@FieldMap Map<String, Object> map);

    // 绑定极光推送id
    @FormUrlEncoded
    @POST("v3/user/bindRegistrationID")
    Observable<BaseBean<Object>> bindJpushId(@FieldMap Map<String, Object> map);

    // 获取vip特权信息
    @FormUrlEncoded
    @POST("v3/user/vipPrivilege")
    Observable<BaseBean<VipPrivilegeBean>> getVipInfo(@FieldMap Map<String, Object> map);

    // 获取vip价格
    @POST("v3/user/vipPrice")
    Observable<BaseBean<VipPrices>> getVipPrice();

    // 获取抽奖记录
    @FormUrlEncoded
    @POST("v3/generalize/lotteryRecord")
    Observable<BaseBean<GetDetailsBean>> lotteryRecord(@FieldMap Map<String, Object> map);

    // 获取公司资料
    @FormUrlEncoded
    @POST("v3/user/companyInformation")
    Observable<BaseBean<CompanyInfoBean>> companyInfo(@FieldMap Map<String, Object> map);

    // 公司入驻
    @FormUrlEncoded
    @POST("v3/user/companySettleIn")
    Observable<BaseBean<Object>> companySettle(@FieldMap Map<String, Object> map);

    // 工人入驻
    @FormUrlEncoded
    @POST("v3/user/workerSettleIn")
    Observable<BaseBean<Object>> workerSettle(@FieldMap Map<String, Object> map);

    // 公司或工人 入驻付款
    @FormUrlEncoded
    @POST("v3/user/workerContactRousePay")
    Observable<BaseBean<PayBean>> workerPay(@FieldMap Map<String, Object> map);

    // 购买VIP
    @FormUrlEncoded
    @POST("v3/user/payVip")
    Observable<BaseBean<PayBean>> buyVip(@FieldMap Map<String, Object> map);

    // VIP支付
    @FormUrlEncoded
    @POST("v3/user/payVip")
    Observable<BaseBean<PayBean>> payVip(@FieldMap Map<String, Object> map);

    // 退款
    @FormUrlEncoded
    @POST("v3/generalize/refund")
    Observable<BaseBean<Object>> refund(@FieldMap Map<String, Object> map);

    // 红包分享
    @FormUrlEncoded
    @POST("v3/generalize/sharePool")
    Observable<BaseBean<Object>> redPacketShare(@FieldMap Map<String, Object> map);

    // 获取通讯录的自然人列表
    @FormUrlEncoded
    @POST("v3/friend/addressList")
    Observable<BaseBean<AddressBookBean>> getAddressFriend(@FieldMap Map<String, Object> map);

    // 搜自然人
    @FormUrlEncoded
    @POST("v3/friend/searchFriend")
    Observable<BaseBean<SearchFriendBean>> searchFriend(@FieldMap Map<String, Object> map);

    // 新添加的朋友
    @FormUrlEncoded
    @POST("v3/friend/newFriendList")
    Observable<BaseBean<NewFriendsBean>> getNewFriend(@FieldMap Map<String, Object> map);

    // 通讯录添加好友
    @FormUrlEncoded
    @POST("v3/friend/addFriend")
    Observable<BaseBean<Object>> disAddFriend(@FieldMap Map<String, Object> map);

    // 获取红包信息
    @FormUrlEncoded
    @POST("v3/generalize/index")
    Observable<BaseBean<RedPackageBean>> getRedInfo(@FieldMap Map<String, Object> map);

    // 商品下单
    @FormUrlEncoded
    @POST("v3/order/addGoodsOrder")
    Observable<BaseBean<RequestGoodsBean>> requestGoods(@FieldMap Map<String, Object> map);

    // 上传文件
    @Multipart
    @POST("v3/common/fileUpload")
    Observable<BaseBean<AudioBean>> uploadFile(@PartMap Map<String, RequestBody> params);

    // 上传多个文件
    @Multipart
    @POST("v3/common/multiFileUpload")
    Observable<BaseBean<UpLoadInfo>> uploadFiles(@PartMap Map<String, RequestBody> params);

    // 上传语音
    @Multipart
    @POST("v3/common/fileUpload")
    Observable<BaseBean<AudioBean>> pushVoice(@Part MultipartBody.Part params);

    // 更新选择
    @FormUrlEncoded
    @POST("v3/user/updateChoice")
    Observable<BaseBean<Object>> updateChoice(@FieldMap Map<String, Object> map);

    // 提现
    @FormUrlEncoded
    @POST("v4/user/withdraw")
    Observable<BaseBean<PutForwardBean>> putForward(@FieldMap Map<String, Object> map);

    // 设置距离
    @FormUrlEncoded
    @POST("v3/user/editDistance")
    Observable<BaseBean<Object>> setDistance(@FieldMap Map<String, Object> map);

    // 充值弹窗
    @FormUrlEncoded
    @POST("v3/generalize/rechargePop")
    Observable<BaseBean<RechargePopBean>> getRechargePopBean(@FieldMap Map<String, Object> map);

    // 提现金额
    @FormUrlEncoded
    @POST("v4/user/withdrawMoney")
    Observable<BaseBean<Object>> withdrawMoney(@FieldMap Map<String, Object> map);

    // 提现明细详情
    @FormUrlEncoded
    @POST("v3/user/withdrawDetail")
    Observable<BaseBean<WithdrawDetailBean>> getWithdrawDetailBeanL(@FieldMap Map<String, Object> map);

    // 获取评价标签
    @FormUrlEncoded
    @POST("v3/order/evaluationInfo")
    Observable<BaseBean<EvaluateOrderTagbean>> evaluateTagList(@FieldMap Map<String, Object> map);

    // 评价用户
    @FormUrlEncoded
    @POST("v3/order/evaluate")
    Observable<BaseBean<Object>> evaluateOrder(@FieldMap Map<String, Object> map);

    // 设置支付密码
    @FormUrlEncoded
    @POST("v3/user/paymentCode")
    Observable<BaseBean<Object>> paymentCode(@FieldMap Map<String, Object> map);

    // 检查进行中的订单
    @FormUrlEncoded
    @POST("v3/home/ordersing")
    Observable<BaseBean<CheckOrderingBean>> checkOrdering(@FieldMap Map<String, Object> map);

    //添加常用人
    @FormUrlEncoded
    @POST("v3/insuOrder/addMostUseEmployee")
    Observable<BaseBean<Object>> addTopContactsList(@FieldMap Map<String, Object> map);

    //常用人信息
    @FormUrlEncoded
    @POST("v3/insuOrder/mostUseEmployeeInfo")
    Observable<BaseBean<TopContactsListInfo>> getTopContactsList(@FieldMap Map<String, Object> map);

    //删除常用人信息
    @FormUrlEncoded
    @POST("v3/insuOrder/rmMostUseEmployee")
    Observable<BaseBean<Object>> deleteTopContactsList(@FieldMap Map<String, Object> map);

    // 保存充值
    @FormUrlEncoded
    @POST("v3/generalize/recharge")
    Observable<BaseBean<Object>> rechargeSave(@FieldMap Map<String, Object> map);

    // 获取补贴分享图片
    @FormUrlEncoded
    @POST("v3/order/subsidySharePic")
    Observable<BaseBean<SharePicBean>> drawSharePic(@FieldMap Map<String, Object> map);

    // 领取补贴
    @FormUrlEncoded
    @POST("v3/order/drawSubsidy")
    Observable<BaseBean<DrawSubsidyBean>> drawSubsidy(@FieldMap Map<String, Object> map);

    // 获取紧急联系人信息
    @FormUrlEncoded
    @POST("order/emergencyList")
    Observable<BaseBean<UrgencyLinkInfo>> getUrgencyLinkInfo(@FieldMap Map<String, Object> map);

    // 支付紧急呼叫费用
    @FormUrlEncoded
    @POST("v3/order/emergencyCallSpend")
    Observable<BaseBean<Object>> payCallSpend(@FieldMap Map<String, Object> map);

    // 删除我的发现
    @FormUrlEncoded
    @POST("v3/discover/delInfo")
    Observable<BaseBean<Object>> deleteMyDis(@FieldMap Map<String, Object> map);

    // 编辑发现
    @FormUrlEncoded
    @POST("v3/discover/editCase")
    Observable<BaseBean<Object>> editCase(@FieldMap Map<String, Object> map);

    // 获取二维码图片
    @FormUrlEncoded
    @POST("v3/user/getQrCode")
    Observable<BaseBean<String>> getQrCode(@FieldMap Map<String, Object> map);

    // 获取推广图片
    @POST("v3/user/userFissionPicture")
    Observable<BaseBean<ExtensionMineDataBean>> getExtension();

    // 推送日志
    @FormUrlEncoded
    @POST("v3/user/getGroundPushLog")
    Observable<BaseBean<GeneralizeRecordInfo>> getPushList(@FieldMap Map<String, Object> map);

    // 我接到的订单
    @FormUrlEncoded
    @POST("v3/order/receivedOrders")
    Observable<BaseBean<OrderGetListBean>> getReciveOrderList(@FieldMap Map<String, Object> map);

    // 评价列表
    @FormUrlEncoded
    @POST("v4/user/evallist")
    Observable<BaseBean<List<EvaluateListBean>>> getEvaluateList(@FieldMap Map<String, Object> map);

    // 首页广告
    @FormUrlEncoded
    @POST("v4/agent/advertbanner")
    Observable<BaseBean<List<HomeHintAdBean>>> getHomeHintAd(@FieldMap Map<String, Object> map);

    // 首页提示信息
    @FormUrlEncoded
    @POST("v4/agent/hornhome")
    Observable<BaseBean<List<HomeHintBean>>> getHomeHintNews(@FieldMap Map<String, Object> map);

    // 搜索广告
    @FormUrlEncoded
    @POST("v4/agent/advertsele")
    Observable<BaseBean<List<SearchAdBean>>> getSearchAd(@FieldMap Map<String, Object> map);

    // 我的音乐
    @POST("v3/user/appMusic")
    Observable<BaseBean<UserMusicBean>> musicList();

    // 设置我的音乐
    @FormUrlEncoded
    @POST("v3/user/setAppMusic")
    Observable<BaseBean<Object>> setMusic(@FieldMap Map<String, Object> map);

    // 客服信息
    @POST("v3/user/customerServiceInfo")
    Observable<BaseBean<CustomerBean>> getCustomerServiceInfo();

    // 有赞初始化token
    @POST("v4/youzan/initToken")
    Observable<BaseBean<YouZanBean>> youZanInitToken();

    // 有赞token
    @FormUrlEncoded
    @POST("v4/youzan/token")
    Observable<BaseBean<YouZanBean>> youZanToken(@FieldMap Map<String, Object> map);

    // 获取进行中的订单
    @FormUrlEncoded
    @POST("v3/home/ordersing")
    Observable<BaseBean<CheckOrderingBean>> getOrdering(@FieldMap Map<String, Object> map);

    // Ketubbah 列表
    @FormUrlEncoded
    @POST("v3/order/ketubbahList")
    Observable<BaseBean<KetubbahListBean>> ketubbahList(@FieldMap Map<String, Object> map);

    // Ketubbah 支付
    @FormUrlEncoded
    @POST("v3/order/ketubbahPay")
    Observable<BaseBean<PayBean>> ketubbahPay(@FieldMap Map<String, Object> map);

    // Ketubbah 退款
    @FormUrlEncoded
    @POST("v3/order/ketubbahRefund")
    Observable<BaseBean<KetubbahRefundBean>> ketubbahRefund(@FieldMap Map<String, Object> map);

    // 获取弹窗数据
    @FormUrlEncoded
    @POST("v3/generalize/popover")
    Observable<BaseBean<HomeDialogBean>> getDialogData(@FieldMap Map<String, Object> map);

    //  红包唤起支付
    @FormUrlEncoded
    @POST("v3/generalize/rousePay")
    Observable<BaseBean<PayBean>> redRecharge(@FieldMap Map<String, Object> map);
}
