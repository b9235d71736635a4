/*
 * Constant codes shared across the app: integer request, result and message codes, a debug switch,
 * and one-character string codes for order types and cancel replies.
 */
package com.hh.ggr.manager;

public class CoderManager
{
    public static final int EXTERNAL_STORAGE_CODE = 1;

    public static final int PHONE_CODE = 2;

    public static final int CAMERA_CODE = 3;

    public static final int LOCATION_CODE = 4;

    public static final int MULTIPLE_CODE = 5;

    public static final int SMS_CODE = 6;
    /**
     * Equal to EXTERNAL_STORAGE_CODE (both 1), so the two cannot be case labels of the same
     * switch, and a result carrying 1 matches either.
     */
    public static final int SELECT_MORE_IMAGE = 1;

    public static final int RECORD_AUDIO = 8;

    public static final int READ_CONTACTS = 7;

    public static final int REQUEST_READ_PHONE_STATE = 10000;

    public static final int SPLASH_PERMISSION_REQUST = 100;

    public static final int INSTALL_PACKAGES_REQUESTCODE = 10001;

    public static final int GPS_REQUEST_CODE = 10002;

    public static final int REQUEST_CAMERA= 110;
    // 拍照回调
    public static final int REQUEST_CAMERA_2= 112;
    // 写sd卡请求码
    public static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION= 111;

    public static final int REQUEST_AUDIO= 120;
    // 打电话
    public static final int CALL_PHONE= 65433;

    // 选择城市
    public static final int CHOOSE_CITY = 1026;

    // 绑定支付宝
    public static final int BIND_ALI_ID = 1028;

    // 实名认证
    public static final int REAL_AUTHENTICATION = 1027;

    // 设置密码
    public static final int PASSWORD = 1024;
    // 添加密码
    public static final int PASSWORD_RESULT = 1025;

    // 刷新订单列表
    public static final int FRESH_ORDERLIST = 1023;

    public static final int CHOOSE_CATEGORY_RESULT = 1009;

    // Used by the older version only. 用户变更 (a Message.what, used as a case label)
    public static final int USER_CHANGED = 1011;

    public static final int CHOOSE_COM_REQUEST = 1012;

    /**
     * A compile-time constant false, so any if (debug) block never runs.
     */
    public static final boolean debug = false;
    // Order types: 1 找人, 3 找物
    public static final String request_person = "1";

    public static final String request_things = "3";
    // Answers to a cancel request: agree / refuse
    public static final String agree_cancle = "0";

    /**
     * These are strings, not ints, so compare them with equals. Note that "1" here is the same
     * text as request_person, which has a different meaning.
     */
    public static final String refuse_cancle = "1";

    /**
     * From here on the fields are static but not final. They are not compile-time constants,
     * cannot serve as switch case labels, and can be reassigned at runtime.
     */
    public static int CHOOSE_COMPANY_TAGS_RESULT = 1010;

    public static int CHOOSE_SITE_IN_COM_REQUEST = 1000;

    public static int CHOOSE_SITE_IN_COM_RESULT = 1001;
    // 选择亲友
    public static int CHOOSE_MINE_FRIEND_RESULT = 1002;

    public static int CHOOSE_ADDRESS_RESULT = 1003;
    // 添加职业技能成功
    public static int ADD_PERSON_TAG_SUCCESS=1031;

    public static int ADD_THING_TAG_SUCCESS=1032;

    public static int CHOOSE_TOP_CANTACTS_REQUEST=2000;

    public static int EDIT_USER_PHONE_SUCCESS=3001;

    public static int ADD_FRIDEN_SUCCESS=4000;

}
