/*
 * Gathers the app's endpoint strings: absolute https links to web pages chosen by the route after
 * #, and relative API paths. Most relative paths are VISION plus a path, so changing VISION moves
 * them all to another API version at once. Some are written with a literal v4/ prefix, and
 * ORDER_EMERGENCY_LIST has no version prefix, so those stay as written. Relative paths carry no
 * host and only form a full address once joined to a base URL.
 */
package com.hh.ggr.manager;

/**
 * Every field is a static final String built only from literals and VISION, so each is a
 * compile-time constant. It can be used as an annotation element value and is copied into the
 * classes that use it, which must be recompiled after a change here.
 */
public class ConstantValues {
    /**
     * Version segment including its trailing slash; for example VISION + "user/login" gives
     * "v3/user/login". Without the slash every derived path would run together, as in
     * "v3user/login".
     */
    public static final String VISION = "v3/";
    //H5分享地址
    public static final String URL_GGX_SHOW = "https://api.app.example/api/Home/protocol#/discover/credit";
    /**
     * Same scheme, host and path as the other absolute links; only the fragment after # differs.
     * Browsers do not send the fragment to the server, so all these links fetch one document, and
     * the page script picks the screen from the fragment.
     */
    public static final String URL_COMPANY_DETAIL= "https://api.app.example/api/Home/protocol#/discover/companyProduct";

    /**
     * A query string appended to this value lands inside the fragment, so only the page script can
     * read it, not the server.
     */
    public static final String URL_DISCOVERY_DETAIL= "https://api.app.example/api/Home/protocol#/discover/particulars";

    public static final String URL_DISCOVERY_LIST= "https://api.app.example/api/Home/protocol#/discover/discoverPage";

    /**
     * There is no shared constant for the host, so moving these pages to another host means
     * editing each literal in this group.
     */
    public static final String URL_SHARE_DIS_DETAIL = "https://api.app.example/api/Home/protocol#/discover/shareDetailPage";
    /**
     * The declaration spans two lines; the value is the single literal on the following line.
     */
    public static final String URL_SHARE_GET_ORDER
            = "https://api.app.example/api/Home/protocol#/discover/orderDetails";

    /**
     * Routed under share/ rather than discover/ like the entries above; the final segment 2 is
     * part of the literal.
     */
    public static final String URL_SHARE_LOGIN = "https://api.app.example/api/Home/protocol#/share/2";

    /**
     * Routed two levels below agency/. The extra spaces before the literal are outside the quotes
     * and are not part of the value.
     */
    public static final String URL_MINE_PUSH =  "https://api.app.example/api/Home/protocol#/agency/generalize/promotion";

    // 闪屏图
    public static final String SPLASH_IMG = VISION + "home/bootPicture";
    // 租赁押金
    public static final String KETUBBAH_PAY = VISION + "order/ketubbahPay";
    // 押金列表
    public static final String KETUBBAH_LIST = VISION + "order/ketubbahList";
    // 申请退款押金
    public static final String KETUBBAH_REFUND = VISION +  "order/ketubbahRefund";


    //发送验证码
    public static final String SEND_SMS = VISION + "user/sendSMS";

    //登录
    public static final String USER_LOGIN = VISION + "user/login";

    // 退出登录
    public static final String USER_LOGIN_OUT=VISION+"user/loginOut";

    // 分享
    public static final String USER_SHARE = VISION + "user/share";

    // 分享地址
    public static final String USER_SHARE_ADDRESS = VISION + "home/getShare";

    // 更新选择
    public static final String USER_UPDATECHOICE = VISION + "user/updateChoice";

    //投递订单
    public static final String PUBLISHNEEDS = VISION + "order/publishNeeds";

    //上传材料
    public static final String UPLOADMATERIAL = VISION + "common/multiFileUpload";


    //首页Banner
    public static final String HOME_BANNER = VISION + "home/banner";

    //订单列表
    public static final String ORDER_LIST = VISION + "order/list";

    //附近订单
    public static final String ORDER_NEARBY = VISION + "order/nearbyOrders";

    //发布的订单列表
    public static final String ORDER_PUSH_LIST = VISION + "order/releasedOrders";

    //设置接单状态
    public static final String SET_ORDER_STATUS = VISION + "user/setOrderTaking";

    //评价信息
    public static final String EVALUATE_ORDER_LIST = VISION + "order/evaluationInfo";

    //评价订单
    public static final String EVALUATE_ORDER = VISION + "order/evaluate";

    //消息列表
    public static final String NEWS_LIST = VISION + "message/messageList";

    //系统通知列表
    public static final String NEWS_SYSTEM = VISION + "message/systemMessage";

    //活动通知列表
    public static final String NEWS_ACTIVITY = VISION + "message/noticeMessage";

    //收到的点赞
    public static final String NEWS_SUPPORT = VISION + "message/supportList";

    //个人信息
    public static final String GET_USER_INFO = VISION + "user/userInfo";

    //手机号码
    public static final String GET_USER_PHONE = VISION + "user/userPhone";

    //认证
    public static final String IDENTITY_AUTHENTICATION = VISION + "user/certification";

    // 个人抢单
    public static final String GET_ORDER = VISION+ "order/grabOrder";

    // 订单详情介绍
    public static final String ORDER_CONFIG = VISION + "order/orderConfigInfo";

    // 申请取消订单
    public static final String APPLY_CANCEL_ORDER = VISION + "order/applyCancel";

    // 取消订单
    public static final String CANCEL_ORDER = VISION + "order/cancel";

    // 完成订单
    public static final String COMPLETE_ORDER = VISION + "order/complete";

    // 查询是否在线
    public static final String CHECK_ORDERING = VISION + "home/ordersing";

    // 取消原因列表
    public static final String APPLY_CANCEL_ORDER_LIST = VISION + "order/orderCancelReasons";

    // 确认完成
    public static final String FNISH_ORDER = VISION + "order/orderComplete";


    // 积分
    public static final String MINE_CREDIT = VISION + "user/myCredit";

    // 推荐明细、交易明细
    public static final String MINE_TRADE_DETAIL = VISION + "user/myExpense";

    // 微信绑定
    public static final String BIND_WECHAT = VISION + "user/bindWechat";

    // 解绑
    public static final String MINE_UNBIND_WX = VISION + "user/unbindWechat";

    // 绑定支付宝
    public static final String BIND_ALI = VISION + "user/bindAlipay";

    // 解绑支付宝
    public static final String UN_BIND_ALI = VISION + "user/unbindAlipay";

    // 获取加密信息
    public static final String GET_ALI_AUTH_SGIN = VISION + "user/alipaySign";

    //极光推送
    public static final String BIND_REGISID = VISION + "user/bindRegistrationID";

    // 改变推送的经缓度
    public static final String PUSH_LOTLNG = VISION + "user/updateLocation";

    // 投递订单
    public static final String ADD_PERSON_ORDER = VISION + "order/publish";

    //订单列表
    public static final String ORDER_GET_LIST = VISION + "order/receivedOrders";

    // 订单详情
    public static final String ORDER_DETAIL_INFO = VISION + "order/detail";

    // 忽略订单
    public static final String ORDER_LOSE = VISION + "order/ignoreOrder";

    // 删除订单
    public static final String ORDER_DELETE = VISION + "order/deleteCompleteOrder";

    // 投诉
    public static final String COMPLAIN_ORDER = VISION + "order/complain";

    // 查看订单是否需要补充保险信息
    public static final String ORDER_LOOK_INSU_INFO = VISION + "order/viewInsuEmployee";

    // 提交保险订单信息
    public static final String ORDER_SUBMIT_INSU_INFO = VISION + "order/addInsuEmployee";

    // 派单
    public static final String COOPERATE_ORDER = VISION + "order/cooperate";

    // 订单余额支付
    public static final String PERSON_BALANCE_PAY = VISION + "order/balancePay";

    // 订单微信支付宝支付
    public static final String PERSON_WX_ALI_PAY = VISION + "order/rousePay";

    // 悬赏费用
    public static final String ORDER_EMERGENCY_PAY = VISION + "order/emergencyCallSpend";

    // 悬赏列表
    public static final String ORDER_EMERGENCY_LIST = "order/emergencyList";

    /**
     * Resolves to "v3/order/addEme". ORDER_EMERGENCY_LIST just above skips VISION and resolves to
     * "order/emergencyList", so the two entries in this group carry different version prefixes.
     */
    public static final String ADD_EME = VISION + "order/addEme";

    // 上传录音
    public static final String PUSH_AUDIO = VISION + "order/uploadAudio";

    // 联系找工人 -- 余额
    public static final String WORKER_BALANCE_PAY = VISION + "user/workerContactBalancePay";

    // vip价格
    public static final String GET_VIP_PRICE = VISION + "user/vipPrice";

    // vip支付列表 微信支付宝支付
    public static final String GET_VIP_PAY = VISION + "user/payVip";

    /**
     * Holds the same text as GET_VIP_PAY, "v3/user/payVip"; equals treats the two as one endpoint,
     * so code cannot tell them apart by value.
     */
    public static final String PAY_VIP = VISION + "user/payVip";

    // vip activity hint
    public static final String ACTIVITY_HINT = VISION + "order/subsidyReminder";

    // 领取补贴
    public static final String DRAW_SUBSIDY = VISION + "order/drawSubsidy";

    // 补贴分享图
    public static final String DRAW_SHATE_PIC = VISION + "order/subsidySharePic";

    // vip支付列表 余额支付
    public static final String GET_VIP_BALANCEPAY = VISION + "user/vipBalancePay";

    // 设置报价范围
    public static final String MINE_SET_ORDER_DISTANCE = VISION + "user/editDistance";

    // vip特权列表
    public static final String GET_VIP_PRIVILEGE = VISION + "user/vipPrivilege";


    // 重发订单
    public static final String REPUSH_ORDER = VISION + "order/originOrder";

    // 重发订单
    public static final String REPUBLISH_ORDER = VISION + "order/republish";

    // 常联系人添加
    public static final String ADD_TOP_CONCARTS = VISION + "insuOrder/addMostUseEmployee";

    // 常联系人删除
    public static final String DELETE_TOP_CONCARTS = VISION + "insuOrder/rmMostUseEmployee";

    // 常联系人获取
    public static final String TOP_CONCARTS_LIST = VISION + "insuOrder/mostUseEmployeeInfo";

    // 公司信息
    public static final String COMPANY_INFO = VISION + "user/companyInfo";

    // 彩云uc登录需要
    public static final String UC_GETTOKEN = VISION + "uc/getToken";

    // 企业端认证 || 是否认证
    public static final String COMPANY_AUTHEN = VISION + "discover/attestCompany";

    // 企业端认证内容
    public static final String COMPANY_AUTHEN_CONTENT = VISION + "discover/getCompany";

    // 举报类型
    public static final String COMPLAIN_DIS = VISION + "discover/complainInfo";

    // 关闭类型
    public static final String CLOSE_DIS = VISION + "discover/closeInfo";

    // 删除
    public static final String DELETE_M_DIS = VISION + "discover/delInfo";

    // 编辑企业信息
    public static final String COMPANY_SETTLE = VISION + "user/companySettleIn";

    // 编辑工人信息
    public static final String WORKER_SETTLE = VISION + "user/workerSettleIn";

    // 工人信息
    public static final String WORKER_INFO = VISION + "user/workerInfo";

    // 公司信息
    public static final String COMPANY_SETTLE_INFO = VISION + "user/companyInformation";

    // 获取云token
    public static final String RC_TOKEN = VISION + "rongcloud/getToken";

    /**
     * Resolves to "v3/common/fileUpload"; UPLOADMATERIAL is a separate path,
     * "v3/common/multiFileUpload".
     */
    public static final String UPLOAD = VISION + "common/fileUpload";

    /**
     * Literal v4/ prefix, so this path stays on v4 when VISION changes. It is a different endpoint
     * from GET_USER_INFO, which resolves to "v3/user/userInfo".
     */
    public static final String GET_USER_CENTER = "v4/user/newInfo";

    //qrcode
    public static final String QR_CODE=VISION+"user/getQrCode";



    //***************金牌工人*************
    // 金牌工人类别
    public static final String GOLD_WORKER_TYPE = VISION + "home/workerRankingTypes";
    // 金牌工人列表
    public static final String GOLD_WORKER_RANKING = VISION + "home/workerRanking";

    //***************金牌公司*************
    // 金牌公司类别
    public static final String GOLD_COMPANY_TYPE = VISION + "home/companyLabels";
    // 金牌公司列表
    public static final String GOLD_COMPANY = VISION + "home/companies";

    //*************** 标签 *****************
    //行业类别第一级标签
    public static final String TAG_ALL = VISION + "tag/typeList";

    //保存证书图片
    public static final String TAG_IMG_SAVE = VISION + "tag/certificate";
    // 保存标签
    public static final String TAG_SAVE = VISION + "tag/addSpeciality";
    // 个人标签左
    public static final String MINE_TAG_LEFT = VISION + "tag/typeSecond";
    // 个人标签右
    public static final String MINE_TAG_RIGHT = VISION + "tag/typeThird";
    // 搜索类别第一级标签 不分 个人 公司
    public static final String MINE_TAG_SEARCH = VISION + "tag/searchType";
    // 加入标签
    public static final String JOIN_TAG = VISION + "tag/speciality";



    //***************首页*************
    //搜索 公司
    public static final String SEARCH_COMPANY = VISION + "home/searchCompanies";
    // 搜索城市
    public static final String SEARCH_CITY = VISION + "home/seekCity";

    // 字母排序
    public static final String CITY_SORT = VISION + "home/citySort";
    // 热门类别
    public static final String HOT_TYPE = VISION + "home/hotTypes";

    // 首页订单
    public static final String HOME_ORDER = VISION + "home/orders";

    // 推荐公司列表
    public static final String GET_HOME_PUSH_COMPANY = VISION + "user/getAdvCompany";

    // 城市内推公司
    public static final String COM_LIST = VISION + "discover/companyList";

    // 彩云公司详情信息
    public static final String COM_DETAIL = VISION + "discover/companyDetail";

    //==========================大发现========================
    // 发现列表
    public static final String DIS_LIST = VISION + "discover/publishList";
    //点赞
    public static final String DIS_ZAN = VISION + "discover/support";
    // 检查发布信息
    public static final String DISCOVER_CHECK_IS_PUSH = VISION + "discover/checkInfo";
    // 发布信息
    public static final String DISCOVER_PUSH = VISION + "discover/addInfo";
    // 发布信息类别
    public static final String DISCOVER_PUSH_TAG = VISION + "discover/infoType";
    // 添加朋友
    public static final String DISCOVER_ADD_FRIEND = VISION + "friend/addFriend";
    //首页公告
    public static final String HOME_HINT_NEWS = "v4/agent/hornhome";
    //首页广告
    public static final String SEARCH_AD ="v4/agent/advertsele";

    //首页公告，广告
    public static final String HOME_HINT_AD = "v4/agent/advertbanner";


    //取消点赞
    public static final String DIS_CANCEL_ZAN = VISION + "discover/cancelSupport";

    //发现Banner
    public static final String DIS_BANNER = VISION + "discover/getBanner";
    //发现详情
    public static final String DIS_DETAIL = VISION + "discover/infoDetail";
    // 发布 或 编辑 广告
    public static final String COMPANY_PUSH = VISION + "discover/editCase";
    // 惊喜钱包首页
    public static final String RED_INDEX = VISION + "generalize/index";
    // 惊喜钱包切换身份
    public static final String RED_SWITCH = VISION + "generalize/switch";
    // 惊喜钱包充值明细
    public static final String RED_RECHARGE = VISION + "generalize/recharge";
    // 惊喜钱包余额支付
    public static final String RED_BALANCEPAY = VISION + "generalize/balancePay";
    // 惊喜钱包公码支付宝微信支付
    public static final String RED_ROUSEPAY = VISION + "generalize/rousePay";
    // 惊喜钱包退款记录
    public static final String RED_REFUND = VISION + "generalize/refund";
    // 惊喜钱包返现记录
    public static final String RED_LOTTERYRECORD = VISION + "generalize/lotteryRecord";
    // 惊喜钱包城市信息
    public static final String RED_EDITCITY = VISION + "generalize/editCity";

    // 惊喜钱包红包广播
    public static final String GET_RED_PACKET = VISION + "generalize/bonus";
    // 获取红包台分享地址
    public static final String GET_RED_PACKET_SHARE = VISION + "generalize/sharePool";


    // 抢单
    public static final String GRAB_ORDER = VISION + "order/snatch";
    // 服务费支付
    public static final String MINE_ENTERING_PAY = VISION + "user/enteringPay";
    // 地推记录
    public static final String MINE_PUSH_LIST = VISION + "user/getGroundPushLog";

    //收益流水
    public static final String WITHDRAW_DETAIL= VISION +  "user/withdrawDetail";
    //申请提现
    public static final String USER_WITHDRAW = "v4/user/withdraw";
    //公司信息
    public static final String GET_RIM_CITY = VISION + "user/getCompany";
    //公司信息 v4
    public static final String GET_RIM_CITY_INFO = "v4/user/getCompany";
    //提现金额
    public static final String MINE_WITHDRAW_MONEY = "v4/user/withdrawMoney";
    //提现记录
    public static final String USER_WITHDRAW_LIST = VISION +  "user/withdrawList";

    //用户中心--粉币
    public static final String USER_VIRTUAL_COIN = VISION + "user/myVirtualCoin";

    //公司标签
    public static final String COMPANY_TAGS = VISION + "tag/companyLabels";

    //用户中心--推荐有礼页
    public static final String EXTENSION_MAIN = VISION + "user/userFissionPicture";

    //获取默认地址
    public static final String GET_MAP_USER_INFO = VISION + "user/briefInfo";

    //添加公司自定义标签
    public static final String ADD_COMPANY_TYPE = VISION + "tag/companyCustomLabel";

    // 广告配置类别专用
    public static final String ADD_TAPE = VISION + "tag/addType";
    // 查询我的标签
    public static final String MINE_TAG = VISION + "tag/getSpeciality";
    // 删除自定义标签
    public static final String DELETE_MINE_TAG = VISION + "tag/removeSpeciality";

    /**
     * Resolves to "v3/tag/rmCompanyCustomLabel". It differs from ADD_COMPANY_TYPE's
     * "v3/tag/companyCustomLabel" only by the rm prefix on the last segment.
     */
    public static final String DELETE_COMPANY_TYPE = VISION + "tag/rmCompanyCustomLabel";


    // 添加货运订单
    public static final String ADD_GOODS_ORDER = VISION + "order/addGoodsOrder";

    // 添加保险订单
    public static final String ADD_INSURANCE_ORDER = VISION + "insuOrder/addInsuranceOrder";




    // 查询用户资金
    public static final String MINE_WALLET = VISION + "user/walletBalance";


    // 反馈
    public static final String MINE_OPINION = VISION + "user/opinion";

    // 修改用户信息
    public static final String MINE_EDIT_USER_INFO = VISION + "user/updateUserInfo";

    // 修改用户手机号
    public static final String MINE_EDIT_USER_PHONE = VISION + "user/editUserPhone";

    // 音乐列表
    public static final String MINE_MUSIC = VISION + "user/appMusic";

    // 微信绑定手机号
    public static final String WX_BIND_PHONE = VISION + "user/bindingPhone";

    // 微信登录
    public static final String WX_LOGIN = VISION + "user/authLogin";


    // 选择音乐
    public static final String MINE_SETTING_MUSIC = VISION + "user/setAppMusic";

    // 找工人
    public static final String FIND_WORKER_PAY = VISION + "user/workerContactRousePay";

    // 保险订单列表
    public static final String INSURANCE_LIST = VISION + "insuOrder/insuOrderList";

    // 保险余额支付
    public static final String INSURANCE_BALANCE_PAY = VISION + "insuOrder/balancePay";


    // 保险微信支付宝支付
    public static final String INSURANCE_ROUSE_PAY = VISION + "insuOrder/rousePay";


    // 用户充值
    public static final String MINE_RECHARGE = VISION + "user/recharge";

    // 获取充值成功后优惠返还信息
    public static final String RECHARGE_POP = VISION + "generalize/rechargePop";


    // 获取支付二维码
    public static final String MINE_CHANGE_PAYMENT = VISION + "user/paymentCode";

    // 我的好友列表
    public static final String MINE_FRIEND = VISION + "friend/friendList";

    // 通过手机号或者名字查找好友
    public static final String MINE_SEARCH_FRIEND = VISION + "friend/searchFriend";


    // 新的好友列表
    public static final String MINE_NEW_FRIEND_LIST = VISION + "friend/newFriendList";

    // 短信添加好友
    public static final String ADD_FRIDEN = VISION + "friend/friendSMSAndroid";

    /**
     * Resolves to "v3/friend/addressList", under the same friend/ segment as MINE_FRIEND,
     * MINE_SEARCH_FRIEND and ADD_FRIDEN above.
     */
    public static final String MINE_ADDRESS_FRIEND = VISION + "friend/addressList";
    // 客服信息
    public static final String CUSTOMERSERVICEINFO = VISION + "user/customerServiceInfo";

    // 邀请通知
    public static final String INVITE_NOTICE = VISION + "invite/inviteNotice";

    // 检查是否需要更新
    public static final String CHECK_VERSION = VISION + "home/updateAndroid";

    // 订单配置
    public static final String ORDER_CONFIG_2 = VISION + "tag/typeInfo";

    // 发送找工人激励技能
    public static final String NOTIFYUSERS = VISION + "order/notifyUsers";

    // 首页弹窗
    public static final String HOME_DIALOG = VISION + "generalize/popover";

    /**
     * Literal v4 path with no VISION prefix; it and YOUZAN_TOKEN below share "v4/youzan/" and
     * differ only in the last segment.
     */
    public static final String YOUZAN_INIT_TOKEN ="v4/youzan/initToken";

    /**
     * Also fixed at v4, so a change to VISION leaves both of these paths unchanged.
     */
    public static final String YOUZAN_TOKEN ="v4/youzan/token";

    /**
     * Fixed at "v4/user/evallist". This is a separate path from EVALUATE_ORDER_LIST
     * ("v3/order/evaluationInfo") and EVALUATE_ORDER ("v3/order/evaluate").
     */
    public static final String ECAL_LIST ="v4/user/evallist";


}
