/*
 * Gathers shared constants in an interface, which makes each one implicitly public static final.
 * Most are string keys for SharedPreferences entries such as the user id and token. The rest are
 * flag strings, type values and int codes. Code that reads or writes preferences, like
 * DiscoveryModel, refers to these names so both sides use the same key.
 */
package com.hh.ggr.manager;

/**
 * 对应SharedPreferences参数设置
 */
public interface SPKey {
    // sp
    String USER_PHONE = "user_phone";
    String CERISFIRST = "cerIsFirst";
    String APP_TOKEN = "token";
    /**
     * In milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    long ONE_DAY = 86400000;
    String USER_ID = "user_id";
    String IS_FIRST_PUSH = "is_first_push";
    String IS_SHOW_ACTIVITY = "is_show_activity";//首页活动
    String ACTION_RIM_ORDER = "action_rim_order";//地圈订单
    /**
     * THING_TYPE and PERSON_TYPE are values to compare or send, not preference keys.
     */
    String THING_TYPE = "3";//文案
    String PERSON_TYPE = "1";//消息
    int AD_LIST_SIZE = 0;//列表广告所需条目大小
    int AD_BANNER_SIZE = 0;//转圈广告所需条目大小
    String RC_TOKEN = "rc_token";
    String REFRESH_CICLER = "refresh_circle";//判断是否用户操作了发布转圈案成功
    String REFRESH_CICLER_DIS = "refresh_circle_dis";//判断是否用户操作了发布转圈案成功
    String FROM_USER_REFRESH_CICLER_DIS = "from_user_refresh_circle_dis";//判断是否用户操作了发布转圈案成功 需要刷新我的转圈案发现
    String SWITCH_ORDER = "switch_order";//切换到订单
    String SWITCH_MINE = "switch_mine";//切换到我的
    String SWITCH_HOME = "switch_home";//切换到首页
    String SWITCH_TO_GET_ORDER = "switch_to_get_order";//去获取接单轨迹
    String HOME_GUIDANCE_ONE = "home_guidance_1";//首页新手引导1
    String HOME_GUIDANCE_TWO = "home_guidance_2";//首页新手引导2
    String HOME_GUIDANCE_THREE = "home_guidance_3";//首页新手引导3
    String HOME_GUIDANCE_FORE = "home_guidance_4";//首页新手引导4

    String IS_CHOICE = "is_choice";
    String IS_FIRST_ADD = "is_first_add";
    String IS_WELCOME = "is_welcome";
    String YZ_TOKEN = "yz_token";

    String DESC = "desc";

    String IS_HAVE_RED_PAGKET = "isHaveRedPagket"; //是否有红包

    String RED_CITY = "red_city"; //有红包的城市

    String CITY = "city";

    String PROVINCE = "province";

    String START_TASK = "start_task";//开启订单提示

    String SELECT_PERSON = "select_person";//订单筛选器个人档期默认选择时间

    String SELECT_COMPANY = "select_company";//订单筛选器经济人档期默认选择时间

    String ORDER_HINT_DATA = "order_hint_data";//提示订单切换消息

    String ORDER_TIPS = "order_tips";//提示订单切换消息

    /**
     * FROM_USER_CENTER and FROM_USER_CENTER_N hold "0" and "1" as source markers rather than keys.
     */
    String FROM_USER_CENTER = "0";//从user center跳转过来的

    String FROM_USER_CENTER_N = "1";//从n mode跳转过来的

    String SWITCH_ORDER_N = "switch_n_order";//切换到N模式订单页面

    String SWITCH_ORDER_DOES_FNISH = "switch_order_does_finish";//切换到订单所在页面和切换到已完成子页面

    /**
     * TOKEN_ERR, LOAD_USER_VISIBAL and LOAD_SUCCESS are int codes, not preference keys.
     */
    int TOKEN_ERR = 30003;  //token过期或无效的code

    int LOAD_USER_VISIBAL= 20000;//可见模式
    int LOAD_SUCCESS = 10000;

}
