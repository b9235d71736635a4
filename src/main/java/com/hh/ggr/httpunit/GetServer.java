/*
 * Static gateway from the app to a form-posting HTTP backend. Most methods build one request
 * through OkHttpUtils: they join the shared base url with an endpoint path constant, add named
 * form fields and pass the built call to the caller's callback, which receives the response. The
 * base address is read when the class loads, from the ggr.api.url system property or a built-in
 * default, and is normalised to end in a slash; publicBase derives the media folders from that
 * same value. No session state is kept here: user id and token come in as arguments on every call,
 * so callers hold the login themselves. Field names and their case (uid or Uid, user_id, usertel,
 * Oid) differ from route to route and must match each route exactly.
 */
package com.hh.ggr.httpunit;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.hh.ggr.bean.AddobjBean;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetServer {
    // The backend's API base: the first address, or the ggr.api.url setting; its files sit beside "api/".
    private static String url = apiBase();
    /**
     * These media folders hang off publicBase rather than the api path, so a base ending in
     * /public/api/ gives a Bannerpath ending in /public/banner/. Each is computed once during
     * class initialisation, after url, by calling publicBase and so re-reading the same system
     * property.
     */
    public static String Bannerpath = publicBase() + "banner/";
    public static String userPhoto = publicBase() + "userPhoto/";
    public static String OrderPhoto = publicBase() + "order/";
    public static String categoryphoto = publicBase() + "TypeImg/";
    public static String musicurl = publicBase() + "AppMusic/";
    public static String Information = publicBase() + "Information/";

    /**
     * Reads the system property on every call and falls back to the default when it is unset. It
     * appends a slash when one is missing, so a value ending in /api becomes /api/ and url plus a
     * path such as User/Message forms a proper address.
     */
    private static String apiBase() {
        String base = System.getProperty("ggr.api.url", "http://203.0.113.10/laravel/public/api/");
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Removes the trailing "api/" (four characters) only when the base ends in "/api/", so a base
     * ending in /public/api/ becomes one ending in /public/. A base without that ending is
     * returned unchanged, and the media folders then sit directly under it.
     */
    private static String publicBase() {
        String base = apiBase();
        return base.endsWith("/api/") ? base.substring(0, base.length() - "api/".length()) : base;
    }

    /**
     * Endpoint paths relative to url, each appended to it by one request method. Some use a dotted
     * App. form and others a Controller/Action form; both are concatenated the same way, so each
     * string must match the server route character for character.
     */
    private static String AUTNLOGIN="App.User.AuthLogin"; //登录接口
    private static String USER_LOGIN="User/PhoneRegister"; //登录接口
    private static String USER_LOGINOUT="User/LoginOut"; //退出登录接口
    private static String USER_REPASS="App.User.RePassword"; //密码修改接口
    private static String USER_REGIT="App.User.Regit"; //注册接口
    private static String GETUSERICON="App.User.GetUserIcon"; //下载头像接口
    private static String UPDATALOCATION="App.User.UpdateLocation"; //更新用户位置接口
    private static String UPLOADIMG="App.Upload.Go"; //上传图片的接口
    private static String UPLOADSFZ="User/Certification "; //上传身份证图片的接口
    private static String UPUSERINFO="App.User.UpdateUserInfo"; //更新用户信息接口
    private static String RENEWAL = "User/Renewal"; //更新续期状态的接口
    private static String ADDJPUSHID = "User/AddRegistrationID"; //添加极光推送id的接口
    private static String UPDATEUSERINFO = "User/UserInfo"; //更新用户信息的接口
    private static final String VIRTUAL_COIN = "User/lookVirtualCoin"; //查看广告资金的接口
    private static final String BUG_STAGE_PROPERTY = "User/BugStageProperty"; //换取活动广告积分的接口
    private static final String TRADEDEAIL = "User/MyExpense"; //查看活动广告资金的接口

    private static String GETHB="App.Sys.GetHbInfo"; //获取用户红包数据的接口
    private static String TASKLIST="App.Task.GetTaskList"; //获取订单列表接口
    private static String ADDTASK="Order/AddTask"; //提交订单接口
    private static String ROBORDER="Order/grabTask"; //抢单接口
    private static String GETORDER="App.Order.GetOrder"; //获取单个订单详细信息的接口
    private static String GETORDERLIST="App.Order.GetOrderList"; //获取自己发布和接单的列表
    private static String SETORDERSTATE="App.Order.SetOrderState"; //修改订单状态的接口
    private static  String GETDETINFO="App.Sys.GetDetInfo";//获取用户明细信息的接口
    private static  String GETUSERMONEY="User/MyWallet";//获取用户钱包信息的接口
    private static  String USERCHARGE="User/Recharge";//充值
    private static  String TAKEBANK="App.User.TakeBank";//提现
    private static  String TAKEALIPAY="App.User.TakeAlipay";//提现到支付宝
    private static  String GETADLIST="Home/banner";//获取轮播广告接口
    private static  String GETAVERUP="App.Sys.GetverUpgrade";//获取app更新参数接口
    private static  String GETPAYINFO="App.Pay.Index";//获取支付参数接口
    private static  String USERYQINFO="App.User.GetUseryqinfo";//获取邀请好友信息的接口
    private static  String USERFINDPASS="App.User.FindPassword";//找回用户密码的接口
    private static  String SETEVAL="App.User.SetEval"; //添加评价的接口
    private static  String GETEVALLIST="App.User.GetEvalList";//获取评价列表的接口
    private static  String EVALUATE = "Order/OrderEvaluate";  //评价订单的接口
    private static  String WRITELOG="App.Sys.WriteErrLog";//保存日志的接口
    private static  String GETNOPAY="App.User.GetUserNoPay";//获取用户未支付数据
    private static  String GETTASKINFO="App.Task.GetTaskinfo";//获取任务信息
    private static  String GETTYPES="Order/type";//获取任务类型信息
    private static  String MYPUSHORDERS="Order/MyOrder";//获取自己发布的订单
    private static  String MYACCEPTORDERS="Order/MyAcceptOrder";//获取自己接单的订单
    private static  String MYRECENTORDERS="Order/recently";//获取自己最近操作的订单
    private static  String ORDERINFO="Order/OrderInfo";//获取订单详情
    private static  String NOTARIZE = "Order/notarize"; //同意取消订单的接口
    private static  String CANCLETASK = "Order/cancel"; //取消发布订单的接口
    private static  String GETSMS = "Home/duanXin"; //发送短信验证码的接口
    private static  String OFFLINE = "Order/OfflineOrder"; //线下交易的接口
    private static  String WORKFINISH = "Order/PerformOrder"; //工程结束的接口
    private static  String ROUSEPAY = "Order/RousePay"; //唤醒支付的接口
    private static  String PAYEND = "Order/FinalPay"; //结款的接口
    private static  String PAYSELF = "Order/DepositPay"; //定金支付的接口
    private static  String PAYWALLET = "Order/BalancePay"; //钱包结款的接口
    private static final String GETMSG = "User/Message"; //获取系统消息的接口
    private static  String UPLOCATION = "User/UpdateLocation"; //更新位置信息的接口
    private static  String JOINEDCHECK = "Order/LookSpeciality"; //查看加入 限时抢单的状态
    private static  String EDITUSERINFO = "User/UpdateUserInfo"; //修改用户信息的接口
    private static  String COMMENTTAGS = "Order/CommentTags"; //获取评分标签的接口
    private static  String AGREE = "Order/AgreeOrder"; //同意订单的接口
    private static  String REPUBLISH = "Order/AnewOrder"; //重发任务的接口
    private static  String JIONUS = "Order/speciality"; //加入我们的接口
    private static final String EDITORDER = "Order/EditOrder"; //修改订单的接口
    private static final String COMPLAIN = "Order/OrderComplain"; //投诉的接口
    private static final String REMINDERS = "Order/Reminders"; //催单的接口
    private static final String ADVISE = "User/Opinion";//提交意见的接口
    private static final String SETPAYPASS = "User/PaymentCode"; //设置支付密码的接口
    private  static final String PUBLISHMSG = "User/Publish";  //发表信息的接口
    /**
     * Unlike the other constants, this is a full absolute address; getUid uses it on its own,
     * without url in front.
     */
    private  static final String GET_UID = "https://api.weixin.qq.com/sns/userinfo"; //获取微信的 unionID
    private static final String VERIFICATION_BIND_TEL = "User/AuthLogin"; //验证当前用户账号是否邦定手机号

    private  static final String SHAREARTICLE = "User/ObtainShare";  //领取分享文章广告的接口
    private  static final String DELETEMSG = "User/RemoveMessage";  //删除系统消息的接口
    private  static final String WITHDRAW = "User/WithdrawMoney";  //提现金额的接口
    private  static final String PUBLISHLIST = "User/PublishList";  //发布信息的列表的接口
    private  static final String PUBLISHINFO = "User/PublishInfo";  //获取发布资讯的接口
    private  static final String MYPUBLISH = "User/MyPublishList";  //获取自己发布信息的接口
    private  static final String DELETEINFO = "User/RemoveInformation";  //删除发布的资讯的接口
    private  static final String UPLOADCASE = "User/UploadCase";  //上传公司案例的接口
    private  static final String REMOVECASE = "User/RemoveCase";  //删除公司案例的接口
    private  static final String EXPENSE = "User/MyExpense";  //获取明细列表的接口
    private  static final String HOMEDATA = "Home/HomePage";  //获取首页数据的接口
    private  static final String BINDALI = "User/EnteringPay";  //绑定支付宝账号的接口
    private  static final String EDITLISTEN = "User/EditListen";  //设置接单距离的接口
    private  static final String EDITNUMBER = "User/EditUserPhone";  //修改手机号的接口
    private  static final String ADDCATEGORY = "User/AddType";  //添加保洁修剪或其他种类的接口
    private  static final String COMPLAINRESULT = "Order/ComplainInfo";  //获取投诉的结果的接口
    private  static final String WX_BIND_TEL = "User/BindingPhone";  //邦定手机号的的接口

    /**
     * 加入我们的接口
     * @param uid
     * @param token
     * @param type
     * @param call
     * @param phone
     * @param site
     * @param matter
     * @param companyName
     * @param images
     * @param callback
     */
    public static void joinUs(String uid,String token,String type,String call,String phone,String site,String matter,String companyName,
                              ArrayList<String> images,StringCallback callback){
        // Only the first three images are sent, as img1 to img3, and any empty slot is sent as an
        // empty string. An empty list therefore sends three blank fields, and entries past index 2
        // are dropped. images must not be null, because size() is called on it. The company name
        // goes out as CompanyName, with a capital C.
        OkHttpUtils.post().url(url+JIONUS)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("call",call)
                .addParams("phone",phone)
                .addParams("type",type)
                .addParams("site",site)
                .addParams("matter",matter)
                .addParams("CompanyName",companyName)
                .addParams("img1",images.size()>0?images.get(0):"")
                .addParams("img2",images.size()>1?images.get(1):"")
                .addParams("img3",images.size()>2?images.get(2):"")
                .build().execute(callback);
    }

    /**
     * 更新位置信息的接口
     * @param uid
     * @param token
     * @param locationLon
     * @param city
     * @param locationLat
     * @param locationdesc
     * @param callback
     */
    public static void upLocation(String uid,String token,String locationLon,String city,String locationLat,
                                  String locationdesc,StringCallback callback){
        // Posts the position with a lower-case uid to a User/ route. UpdateLocation below sends
        // the same coordinate fields as user_id to an App. route. The argument order differs
        // between the two methods (here city sits between longitude and latitude), so switching a
        // caller from one to the other means reordering its arguments.
        OkHttpUtils.post().url(url+UPLOCATION)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("locationLon",locationLon)
                .addParams("locationLat",locationLat)
                .addParams("locationdesc",locationdesc)
                .addParams("city",city)
                .build().execute(callback);
    }

    public static void Renewal(String uid,String token,String status,StringCallback callback){
        // status is forwarded as given. uid goes through String.valueOf, which returns the same
        // text for a non-null String and the text "null" for a null one.
        OkHttpUtils.post().url(url+RENEWAL)
                .addParams("uid",String.valueOf(uid))
                .addParams("token",token)
                .addParams("status",status)
                .build().execute(callback);
    }

    /**
     * 添加极光推送id的接口
     * @param uid
     * @param token
     * @param registrationId
     * @param callback
     */
    public static void AddJpushId(String uid,String token,String registrationId,StringCallback callback){
        // Sends the push registration id under the exact key RegistrationID, with uid passed
        // through String.valueOf as in Renewal.
        OkHttpUtils.post().url(url+ADDJPUSHID)
                .addParams("uid",String.valueOf(uid))
                .addParams("token",token)
                .addParams("RegistrationID",registrationId)
                .build().execute(callback);
    }

    /**
     * 用户注册接口
     * @param username
     * @param password
     * @param yqm
     * @param userid
     * @param callback
     */
    public static void UserRegit(String username,String password,String yzm,int regtype,String yqm,String userid,StringCallback callback){
        // regtype is an int turned into text by concatenating an empty string, so 2 becomes "2".
        // The other five values are sent unchanged. The SMS code travels in yzm, the same key the
        // phone-based calls use.
        OkHttpUtils.post().url(url+USER_REGIT).addParams("username",username)
                                              .addParams("password",password)
                                              .addParams("yzm",yzm)
                                              .addParams("regtype",regtype+"")
                                              .addParams("yqm",yqm)
                                              .addParams("userid",userid)
                                              .build().execute(callback);
    }

    /**
     * 用户登录执行接口
     * @param phone
     * @param code
     * @param callback
     */
    public static void UserLogin(String phone,String code,StringCallback callback){
        // Logs in with phone and SMS code alone, with no password. The code goes in the yzm field,
        // the same key used by editNumber, setPaypass and userBindTel.
        OkHttpUtils.post().url(url+USER_LOGIN).addParams("phone",phone).addParams("yzm",code).build().execute(callback);
    }
    /**
     * 退出登录接口
     * @param userid
     * @param token
     * @param callback
     */
    public static void UserLoginOut(String userid,String token,StringCallback callback){
        // Shares its route with loginOut but sends the id as user_id, whereas loginOut sends it as
        // uid. A caller must pick the variant whose key the route reads.
        OkHttpUtils.post().url(url+USER_LOGINOUT).addParams("user_id",userid).addParams("token",token).build().execute(callback);
    }

    /**
     * 密码重置接口
     * @param userid
     * @param token
     * @param olepass
     * @param newpass
     * @param callback
     */
    public static void UserRePass(String userid,String token,String olepass,String newpass,StringCallback callback){
        // The old and new passwords go out as olepassword and newpassword, alongside user_id and
        // token.
        OkHttpUtils.post().url(url+USER_REPASS).addParams("user_id",userid).addParams("token",token).addParams("olepassword",olepass).addParams("newpassword",newpass).build().execute(callback);
    }

    public static void AuthLogin(String username,StringCallback callback){
        // The username argument is sent in the user_id field, and it is the only field.
        OkHttpUtils.post().url(url+AUTNLOGIN).addParams("user_id",username).build().execute(callback);
    }

    /**
     * 下载头像接口
     * @param userid
     * @param calls
     */
    public static void GetUserIcon(String userid,StringCallback calls){
        // The userid argument is sent under the key username, with no token.
        OkHttpUtils.post().url(url+GETUSERICON).addParams("username",userid).build().execute(calls);
    }
    /**
     * 上传用户位置信息的接口
     * @param userid
     * @param token
     * @param locationLon
     * @param locationLat
     * @param locationdesc
     * @param city
     * @param calls
     */
    public static void UpdateLocation(String userid,String token,String locationLon,String locationLat,
                                      String locationdesc,String city,StringCallback calls){
        // Sends user_id, token, both coordinates, a description and city to an App. route; all of
        // them are strings, passed exactly as given.
        OkHttpUtils.post().url(url+UPDATALOCATION).addParams("user_id",userid)
                                                    .addParams("token",token)
                                                    .addParams("locationLon",locationLon)
                                                    .addParams("locationLat",locationLat)
                                                    .addParams("locationdesc",locationdesc)
                                                    .addParams("city",city)
                                                    .build().execute(calls);
    }

    /**
     * 获取任务列表的接口
     * @param longitude
     * @param latitude
     * @param pages
     * @param pagesize
     * @param callback
     */

    public static void GetTaskList(String longitude,String latitude,int pages,int pagesize,StringCallback callback,String username){
        // Short form that fills in isscreen 0, an empty tasktype and ordertype 0, then delegates
        // to the full overload. In both signatures the callback comes before username.
        GetTaskList(longitude,latitude,pages,pagesize,0,"",0,callback,username);
    }
    public static void GetTaskList(String longitude,String latitude,int pages,int pagesize,int isscreen,String tasktype,int ordertype,StringCallback callback,String username){
        // ordertype is sent in a field named order, not ordertype. pages, pagesize, isscreen and
        // ordertype are ints turned into text with + "", so pages 1 becomes "1".
        OkHttpUtils.post().url(url+TASKLIST).addParams("username",username)
                                                .addParams("locationLon",longitude)
                                                .addParams("locationLat",latitude)
                                                .addParams("pages",pages+"")
                                                .addParams("pagesize",pagesize+"")
                                                .addParams("isscreen",isscreen+"")
                                                .addParams("tasktype",tasktype)
                                                .addParams("order",ordertype+"")
                                                .build().execute(callback);
    }
    /**
     * 上传图片的接口
     * @param file
     * @param userid
     * @param callback
     */
    public static void UploadImage(String userid,File file,StringCallback callback){
        // Builds a multipart request: the file goes in a part named file under its own file name,
        // and userid is added as a plain form field through the map.
        Map<String,String> map=new HashMap<>();
        map.put("userid",userid);
        // Calling addFile before url works because the builder only assembles the request when
        // build() runs.
        PostFormBuilder builder=OkHttpUtils.post().addFile("file",file.getName(),file)
                                                    .url(url+UPLOADIMG);
        builder.params(map).build().execute(callback);
    }

    /**
     * 上传身份证图片的接口
     * @param uid
     * @param token
     * @param realName
     * @param identityCard
     * @param takeOne
     * @param takeFour
     * @param callback
     */
    public static void UploadSfzImg(String uid,String token,String realName,String identityCard,String takeOne,String takeFour,StringCallback callback){
        // No file is attached here, unlike UploadImage: take_one and take_four are sent as plain
        // strings in the form. uid + "" turns a null id into the text "null".
        Map<String,String> map=new HashMap<>();
        map.put("uid",uid+"");
        map.put("realName",realName);
        map.put("identityCard",identityCard);
        map.put("token",token);
        map.put("take_one",takeOne);
        map.put("take_four",takeFour);
        PostFormBuilder builder=OkHttpUtils.post().url(url+UPLOADSFZ);
        builder.params(map).build().execute(callback);
    }

    /**
     * 更新用户的信息
     * @param userid
     * @param token
     * @param userinfo
     * @param callback
     */
    public static void UpUserinfo(String userid,String token,String userinfo,StringCallback callback){
        // userinfo is sent as one string field; its internal format is set entirely by the caller.
        OkHttpUtils.post().url(url+UPUSERINFO).addParams("user_id",userid).addParams("token",token).addParams("userinfo",userinfo).build().execute(callback);
    }

    public static void DownUsericon(String urlpath,FileCallBack callback){
        // Issues a GET to a complete address given by the caller instead of url plus a path, so it
        // can fetch from the media folders such as userPhoto. The FileCallBack decides where the
        // downloaded bytes are written.
        OkHttpUtils.get().url(urlpath).build().execute(callback);
    }

    /**
     * 用户抢单的接口
     * @param uid
     * @param token
     * @param taskid
     * @param longitude
     * @param latitude
     * @param locationdesc
     * @param accName
     * @param accTel
     * @param callback
     */
    public static void RobOrder(String uid,String token,String taskid,String longitude,String latitude,
                                String locationdesc,String accName,String accTel,StringCallback callback){
        // Renames the values for the server: longitude and latitude go out as locationLon and
        // locationLat, and accName and accTel as acceptName and acceptPhone.
        OkHttpUtils.post().url(url+ROBORDER)
                                .addParams("uid",uid)
                                .addParams("token",token)
                                .addParams("taskid",taskid)
                                .addParams("locationLon",longitude)
                                .addParams("locationLat",latitude)
                                .addParams("locationdesc",locationdesc)
                                .addParams("acceptName",accName)
                                .addParams("acceptPhone",accTel)
                                .build().execute(callback);
    }

    /**
     * 用户发布需求
     * @param uid
     * @param token
     * @param username
     * @param phone
     * @param taskdata
     * @param images
     * @param callback
     */
    public static void AddTask(String uid,String token,String username,String phone,String taskdata,ArrayList<String> images,StringCallback callback){
        // Follows the same three-slot image rule as joinUs. taskdata is one string prepared by the
        // caller and sent unchanged.
        OkHttpUtils.post().url(url+ADDTASK)
                                .addParams("uid",uid)
                                .addParams("token",token)
                                .addParams("username",username)
                                .addParams("phone",phone)
                                .addParams("taskdata",taskdata)
                                .addParams("img1",images.size()>0?images.get(0):"")
                                .addParams("img2",images.size()>1?images.get(1):"")
                                .addParams("img3",images.size()>2?images.get(2):"")
                                .build().execute(callback);
    }

    /**
     * 获取单个订单的接口
     * @param username
     * @param token
     * @param orderid
     * @param callback
     */
    public static void GetOrder(String username,String token,String orderid,StringCallback callback){
        // The username argument is sent as usertel, as in GetOrderList and SetOrderState.
        OkHttpUtils.post().url(url+GETORDER).addParams("usertel",username).addParams("token",token).addParams("orderid",orderid).build().execute(callback);
    }
    public static void GetOrderList(String username,String token,int sendtype,int ordertype,int pages, int pagesize,StringCallback callback){
        // The signature takes sendtype and ordertype before pages and pagesize; all four ints go
        // out as decimal text, for example pagesize 20 becomes "20".
        OkHttpUtils.post().url(url+GETORDERLIST)
                                                .addParams("usertel",username)
                                                .addParams("token",token)
                                                .addParams("sendtype",sendtype+"")
                                                .addParams("pages",pages+"")
                                                .addParams("pagesize",pagesize+"")
                                                .addParams("ordertype",ordertype+"")
                                                .build().execute(callback);
    }

    /**
     * 修改用户订单状态的接口
     * @param username
     * @param token
     * @param orderid
     * @param orderstate
     */
    public static void SetOrderState(String username,String token,String orderid,int orderstate,StringCallback callback){
        // orderstate is an int sent as text, with the user identified by usertel rather than an
        // id.
        OkHttpUtils.post().url(url+SETORDERSTATE).addParams("usertel",username).addParams("token",token).addParams("orderid",orderid).addParams("orderstate",orderstate+"").build().execute(callback);
    }

    /**
     * 获取用户红包信息的接口
     * @param userid
     * @param username
     * @param token
     * @param callback
     */
    public static void GetHb(String userid,String username,String token,StringCallback callback) {
        // Sends both userid and username together with the token; neither identifier replaces the
        // other.
        OkHttpUtils.post().url(url+GETHB).addParams("userid",userid).addParams("username",username).addParams("token",token).build().execute(callback);
    }

    /**
     * 获取用户明细列表的接口
     * @param userid
     * @param token
     * @param dettype
     * @param pages
     * @param pagesize
     * @param callback
     */
    public static void GetDetList(String userid,String token,int dettype,int pages,int pagesize,StringCallback callback)  {
        // dettype, pages and pagesize are ints stringified with + "" before being added.
        OkHttpUtils.post().url(url+GETDETINFO).addParams("userid",userid).addParams("token",token).addParams("dettype",dettype+"").addParams("pages",pages+"").addParams("pagesize",pagesize+"").build().execute(callback);
    }

    /**
     * 获取用户账户信息的接口
     * @param uid
     * @param token
     * @param callback
     */
    public static void GetUserMoney(String uid,String token,StringCallback callback){
        // Reads the wallet with just uid and token; getUserAdvertisingMoney below uses the same
        // pair on a different route.
        OkHttpUtils.post().url(url+GETUSERMONEY).addParams("uid",uid).addParams("token",token).build().execute(callback);
    }

    public static void getUserAdvertisingMoney(String uid,String token,StringCallback callback){
        // Sends the same uid and token pair as GetUserMoney, but to a different route.
        OkHttpUtils.post().url(url+ VIRTUAL_COIN).addParams("uid",uid).addParams("token",token).build().execute(callback);
    }

    public static void exchangeAdvertisingMoney(String uid,String token,StringCallback callback){
        // The request holds no amount or item field: only uid and token are sent.
        OkHttpUtils.post().url(url+ BUG_STAGE_PROPERTY).addParams("uid",uid).addParams("token",token).build().execute(callback);
    }

    public static void getAdvertisingDetailData(String uid,String token,String page,String size,StringCallback callback){
        // Uses the same route as getTradeDetail, but takes page and size as strings and adds a
        // fixed kind of "1". getTradeDetail sends no kind field at all.
        OkHttpUtils.post().url(url+TRADEDEAIL).addParams("uid",uid).addParams("token",token).addParams("page",page).addParams("size",size).addParams("kind","1").build().execute(callback);
    }

    /**
     * 用户提现到银行卡的接口
     * @param userid
     * @param username
     * @param token
     * @param takemoney
     * @param bankname
     * @param banknumber
     * @param bankusername
     * @param callback
     */
    public static void TakeBank(String userid,String username,String token,String takemoney,String bankname,String banknumber,String bankusername,StringCallback callback){
        // The amount, bank name, card number and holder name are sent as text exactly as given;
        // nothing is checked or formatted in this method.
        OkHttpUtils.post().url(url+TAKEBANK) .addParams("userid",userid)
                                                            .addParams("username",username)
                                                            .addParams("token",token)
                                                            .addParams("takemoney",takemoney)
                                                            .addParams("bankname",bankname)
                                                            .addParams("banknumber",banknumber)
                                                            .addParams("bankusername",bankusername)
                                                            .build().execute(callback);
    }

    /**
     * 用户提现到支付宝的接口
     * @param userid
     * @param username
     * @param token
     * @param takemoney
     * @param alipaynumber
     * @param alipayusername
     * @param callback
     */
    public static void TakeAlipay(String userid,String username,String token,String takemoney,String alipaynumber,String alipayusername,StringCallback callback){
        // Same shape as TakeBank, with the two bank fields replaced by alipaynumber and
        // alipayusername.
        OkHttpUtils.post().url(url+TAKEALIPAY) .addParams("userid",userid)
                .addParams("username",username)
                .addParams("token",token)
                .addParams("takemoney",takemoney)
                .addParams("alipaynumber",alipaynumber)
                .addParams("alipayusername",alipayusername)
                .build().execute(callback);
    }


    /**
     * 获取轮播图的接口
     * @param callback
     */

    public static void GetadList(StringCallback callback)  {
        // Posts with no form fields and sets a 30000 ms read timeout on this one call. It is the
        // only request in this class with its own timeout; the rest use the client's default.
        OkHttpUtils.post().url(url+GETADLIST).build().readTimeOut(30000).execute(callback);
    }

    /**
     * 获取app升级信息的接口
     * @param callback
     */
    public static void GetVerup(StringCallback callback)  {
        // veruptype is fixed at "1" for every call, and the caller supplies nothing but the
        // callback.
        OkHttpUtils.post().url(url+GETAVERUP).addParams("veruptype","1").build().execute(callback);
    }

    /**
     * 获取支付参数的接口
     * @param type
     * @param orderno
     * @param money
     * @param callback
     */
    public static void GetPayinfo(int type,String orderno,String money,StringCallback callback)  {
        // Only type 0 selects aliwap; any other value, for example 1 or -1, selects wechat.
        // orderno and money are passed through unchanged.
        String ali_type = "aliwap";
        String wx_type = "wechat";
        OkHttpUtils.post().url(url+GETPAYINFO).addParams("type",type==0?ali_type:wx_type).addParams("orderno",orderno).addParams("money",money).build().execute(callback);
    }

    /**
     * 获取邀请好友列表的接口
     * @param userid
     * @param token
     * @param pages
     * @param pagesize
     * @param callback
     */
    public static void GetUseryqList(String userid,String token,int pages, int pagesize,StringCallback callback)  {
        // pages and pagesize are turned into text with + "" before being sent.
        OkHttpUtils.post().url(url+USERYQINFO).addParams("userid",userid).addParams("token",token).addParams("pages",pages+"").addParams("pagesize",pagesize+"").build().execute(callback);
    }

    /**
     * 找回用户密码的接口
     * @param username
     * @param newpassword
     * @param callback
     */
    public static void UserFindPass(String username,String newpassword,StringCallback callback)  {
        // Sends only username and the new password; no token or code goes with this request.
        OkHttpUtils.post().url(url+USERFINDPASS).addParams("username",username).addParams("newpassword",newpassword).build().execute(callback);
    }


    /**
     * 提交评价的接口
     * @param username
     * @param token
     * @param tasktitle
     * @param evalusertel
     * @param nickname
     * @param evalmemo
     * @param score
     * @param taskid
     * @param userimg
     * @param callback
     */
    public static void SetEval(String username,String token,String tasktitle,String evalusertel,String nickname,String evalmemo,String score,String taskid,String userimg,StringCallback callback)  {
        // Fields are added in a different order from the signature (taskid comes second). Form
        // fields are matched by name, so the order has no effect on the request.
        OkHttpUtils.post().url(url+SETEVAL).addParams("username",username).addParams("token",token)
                .addParams("taskid",taskid).addParams("tasktitle",tasktitle).addParams("evalusertel",evalusertel).addParams("nickname",nickname)
                .addParams("evalmemo",evalmemo).addParams("userimg",userimg).addParams("score",score).build().execute(callback);
    }

    /**
     * 获取评价列表的接口
     * @param username
     * @param pages
     * @param pagesize
     * @param callback
     */
    public static void GetEvalList(String username,int pages,int pagesize,StringCallback callback)  {
        // Identifies the user by username alone; no token is sent.
        OkHttpUtils.post().url(url+GETEVALLIST).addParams("username",username).addParams("pages",pages+"").addParams("pagesize",pagesize+"").build().execute(callback);
    }

    /**
     * 保存异常日志的接口
     * @param username
     * @param errormsg
     * @param callback
     */
    public static void WriteLog(String username,String errormsg,StringCallback callback)  {
        // errormsg is sent as a single form field, at whatever length the caller passes.
        OkHttpUtils.post().url(url+WRITELOG).addParams("username",username).addParams("errormsg",errormsg).build().execute(callback);
    }

    /**
     * 获取用户未支付数据接口
     * @param username
     * @param token
     * @param callback
     */
    public static void GetUsernoPay(String username,String token,StringCallback callback)  {
        // Sends username and token only; the reply content is left to the callback.
        OkHttpUtils.post().url(url+GETNOPAY).addParams("username",username).addParams("token",token).build().execute(callback);
    }

    /**
     * 获取任务详情的接口
     * @param username
     * @param token
     * @param taskid
     * @param callback
     */
    public static void Gettaskinfo(String username,String token,String taskid,StringCallback callback)  {
        // Sends username, taskid and token, in that order, to the App.Task route.
        OkHttpUtils.post().url(url+GETTASKINFO).addParams("username",username).addParams("taskid",taskid).addParams("token",token).build().execute(callback);
    }
    /**
     * 获取支持的任务类型参数接口
     * @param username
     * @param token
     * @param taskid
     * @param callback
     */
    public static void GetTaskTypes(String username,String token,String taskid,StringCallback callback)  {
        OkHttpUtils.post().url(url+"GETTASKTYPES").addParams("username",username).addParams("taskid",taskid).addParams("token",token).build().execute(callback);
    }

    /**
     * 获取订单类型信息的接口
     * @param type
     * @param callback
     */
    public static void GetTypes(int  type,StringCallback callback){
        // type is converted with String.valueOf and sent as Tid. addParams before url is fine,
        // since nothing is assembled until build().
        OkHttpUtils.post().addParams("Tid",String.valueOf(type)).url(url+GETTYPES).build().execute(callback);
    }
    /**
     * 获取自己发布的订单列表
     * @param uid
     * @param page
     * @param size
     * @param status
     * @param stringCallback
     */
    public static void getMyPushOrder(String uid,String page,String size,String status,StringCallback stringCallback){
        // page, size and status are passed as strings, and no token is sent; getMyAcceptOrder
        // below takes the same fields on another route.
        OkHttpUtils.post().url(url+MYPUSHORDERS)
                .addParams("uid",uid)
                .addParams("page",page)
                .addParams("size",size)
                .addParams("status",status)
                .build().execute(stringCallback);
    }
    public static void getMyAcceptOrder(String uid,String page,String size,String status,StringCallback stringCallback){

        // Sends the same four fields as getMyPushOrder; only the route differs.
        OkHttpUtils.post().url(url+MYACCEPTORDERS)
                .addParams("uid",uid)
                .addParams("page",page)
                .addParams("size",size)
                .addParams("status",status)
                .build().execute(stringCallback);
    }
    public static void getRecentOrder(String uid,StringCallback stringCallback){
        // Sends uid alone.
        OkHttpUtils.post().url(url+MYRECENTORDERS)
                .addParams("uid",uid)
                .build().execute(stringCallback);
    }

    public static void getOrderDetail(String uid,String token,String Oid,StringCallback stringCallback){
        // The order id goes in Oid with a capital O while the user id stays a lower-case uid;
        // other Order/ routes such as agreeOrder use Uid instead.
        OkHttpUtils.post().url(url+ORDERINFO)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("Oid",Oid)
                .build().execute(stringCallback);
    }

    public static void getEvaluations(){
    }

    /**
     * 同意取消订单的接口
     * @param uid
     * @param token
     * @param taskid
     * @param idea
     * @param stringCallback
     */
    public static void agreeCancleTask(String uid,String token,String taskid,String idea,StringCallback stringCallback){
        // Posts taskid and idea to the notarize route; the taskid key is the same one cancleTask
        // uses.
        OkHttpUtils.post().url(url+NOTARIZE)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("taskid",taskid)
                .addParams("idea",idea)
                .build().execute(stringCallback);
    }
    /**
     * 取消订单的接口
     * @param uid
     * @param token
     * @param taskid
     * @param reason
     * @param stringCallback
     */
    public static void cancleTask(String uid,String token,String taskid,String reason,StringCallback stringCallback){
        // reason is sent as given, and an empty string still produces the field.
        OkHttpUtils.post().url(url+CANCLETASK)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("taskid",taskid)
                .addParams("reason",reason)
                .build().execute(stringCallback);
    }
    /**
     * 获取短信验证码的接口
     * @param phone
     * @param type
     * @param stringCallback
     */
    public static void getSms(String phone,String type,StringCallback stringCallback){
        // Sends phone and type to the SMS route; sendSms below calls the same route without the
        // type field.
        OkHttpUtils.post().url(url+GETSMS)
                .addParams("phone",phone)
                .addParams("type",type)
                .build().execute(stringCallback);
    }
    public static void sendSms(String phone,StringCallback stringCallback){
        // Same route as getSms but omits type, so the server sees only the phone.
        OkHttpUtils.post().url(url+GETSMS)
                .addParams("phone",phone)
                .build().execute(stringCallback);
    }


    public static void payOutLine(String uid,String token,String Oid,String choice,StringCallback stringCallback){
        // Sends the same field set as finishWork (uid, token, Oid, choice); only the route
        // differs, so the meaning of choice depends on the route.
        OkHttpUtils.post().url(url+OFFLINE)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("Oid",Oid)
                .addParams("choice",choice)
                .build().execute(stringCallback);
    }
    public static void finishWork(String uid,String token,String Oid,String choice,StringCallback stringCallback){
        // Shares payOutLine's fields exactly; a value of choice valid for one route is not implied
        // to be valid for the other.
        OkHttpUtils.post().url(url+WORKFINISH)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("Oid",Oid)
                .addParams("choice",choice)
                .build().execute(stringCallback);
    }
    public static void getRousePay(String uid,String token,String Oid,String type,StringCallback stringCallback){
        // The type argument goes out as paytype and the user id as Uid, with a capital U.
        OkHttpUtils.post().url(url+ROUSEPAY)
                .addParams("Uid",uid)
                .addParams("Oid",Oid)
                .addParams("token",token)
                .addParams("paytype",type)
                .build().execute(stringCallback);
    }
    public static void payEnd(String Uid,String token,String Oid,String type,String tip,StringCallback stringCallback){
        // Adds tip to the fields getRousePay sends; all values are strings, passed through
        // unchanged.
        OkHttpUtils.post().url(url+PAYEND)
                .addParams("Uid",Uid)
                .addParams("Oid",Oid)
                .addParams("token",token)
                .addParams("paytype",type)
                .addParams("tip",tip)
                .build().execute(stringCallback);
    }
    public static void paySelf(String uid,String Oid,String token,String type,String money,String preMoney,StringCallback stringCallback){
        // Arguments come in the order uid, Oid, token, unlike payEnd, which takes Uid, token, Oid.
        // preMoney is sent as prepaid.
        OkHttpUtils.post().url(url+PAYSELF)
                .addParams("Uid",uid)
                .addParams("Oid",Oid)
                .addParams("token",token)
                .addParams("paytype",type)
                .addParams("money",money)
                .addParams("prepaid",preMoney)
                .build().execute(stringCallback);
    }
    public static void payWallet(String uid,String Oid,String token,String password,String money,String tipMoney,String preMoney,StringCallback callback){
        // preMoney is sent as earnestMoney here, whereas paySelf sends it as prepaid. tipMoney and
        // the password are forwarded as given.
        OkHttpUtils.post().url(url+PAYWALLET)
                .addParams("Uid",uid)
                .addParams("Oid",Oid)
                .addParams("token",token)
                .addParams("password",password)
                .addParams("money",money)
                .addParams("tipMoney",tipMoney)
                .addParams("earnestMoney",preMoney)
                .build().execute(callback);
    }
    public static void updateInfo(String uid,String token,StringCallback stringCallback){
        // Sends only uid and token to fetch the user's record.
        OkHttpUtils.post().url(url+UPDATEUSERINFO)
                .addParams("uid",uid)
                .addParams("token",token)
                .build().execute(stringCallback);
    }

    public static void getTags(String uid,String token,String Oid,String type,StringCallback stringCallback){
        // The type argument is sent under the same key, type, with the order id in Oid and the
        // user id as Uid.
        OkHttpUtils.post().url(url+COMMENTTAGS)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",Oid)
                .addParams("type",type)
                .build().execute(stringCallback);
    }
    public static void agreeOrder(String uid,String token,String Oid,StringCallback callback){
        // Sends Uid, token and Oid only; republish below uses the identical field set.
        OkHttpUtils.post().url(url+AGREE)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",Oid)
                .build().execute(callback);
    }
    public static void republish(String uid,String token,String Oid,StringCallback callback){
        // Same fields as agreeOrder; only the route differs.
        OkHttpUtils.post().url(url+REPUBLISH)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",Oid)
                .build().execute(callback);
    }
    /**
     * 修改用户信息的接口
     * @param uid
     * @param token
     * @param photo
     * @param contendStr
     * @param callback
     */
    public static void editUserInfo(String uid,String token,String photo,String contendStr,StringCallback callback){
        // photo goes in userPhoto and contendStr in nickname; both are sent on every call, even
        // when only one changed.
        OkHttpUtils.post().url(url+EDITUSERINFO)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("userPhoto",photo)
                .addParams("nickname",contendStr)
                .build().execute(callback);
    }

    /**
     * 查看限时抢单是否被开启
     * @param uid
     * @param token
     * @param type
     * @param callback
     */

    public static void joinedCheck(String uid,String token,String type,StringCallback callback){
        // Sends uid, token and type to the route that reports whether the user has joined.
        OkHttpUtils.post().url(url+JOINEDCHECK)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("type",type)
                .build() .execute(callback);
    }

    /**
     * 评价订单的接口
     * @param uid
     * @param token
     * @param oid
     * @param grade
     * @param appraise
     * @param callback
     */
    public static void orderEvaluate(String uid,String token,String oid,String grade,String appraise,StringCallback callback){
        // grade and appraise are sent as given. SetEval uses a different App. route with its own
        // field set, so the two are not interchangeable.
        OkHttpUtils.post().url(url+EVALUATE)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",oid)
                .addParams("grade",grade)
                .addParams("appraise",appraise)
                .build().execute(callback);
    }

    /**
     * 催单的接口
     * @param uid
     * @param token
     * @param Oid
     * @param callback
     */
    public static void Reminders(String uid,String token,int Oid,StringCallback callback){
        // Oid arrives as an int here and is converted with String.valueOf, so 42 becomes "42".
        OkHttpUtils.post().url(url+REMINDERS)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",String.valueOf(Oid))
                .build().execute(callback);
    }

    public static void editOrder(String uid,String token,String Oid,List<AddobjBean> task,String Money,StringCallback callback){
        // The task list is serialised to a JSON array by a new Gson and sent as one text field; an
        // empty list gives "[]". Oid is already a String, so String.valueOf returns it unchanged.
        OkHttpUtils.post().url(url+EDITORDER)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",String.valueOf(Oid))
                .addParams("task",new Gson().toJson(task))
                .addParams("money",Money)
                .build().execute(callback);
    }

    public static void complain(String uid,String token,String Oid,@NonNull ArrayList<String> images,String statement,String remark,StringCallback callback){
        // images is annotated @NonNull because size() is read on it, and the same three-slot rule
        // as joinUs applies. remark is sent under the key idea.
        OkHttpUtils.post().url(url+COMPLAIN)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",String.valueOf(Oid))
                .addParams("img1",images.size()>0?images.get(0):"")
                .addParams("img2",images.size()>1?images.get(1):"")
                .addParams("img3",images.size()>2?images.get(2):"")
                .addParams("statement",statement)
                .addParams("idea",remark)
                .build().execute(callback);
    }
    /**
     * 退出登录的接口
     * @param uid
     * @param token
     * @param callback
     */
    public static void loginOut(String uid,String token,StringCallback callback){
        // Same route as UserLoginOut but keyed uid instead of user_id.
        OkHttpUtils.post().url(url+USER_LOGINOUT)
                .addParams("uid",uid)
                .addParams("token",token)
                .build().execute(callback);
    }
    /**
     * 用户充值的接口
     * @param uid
     * @param token
     * @param paytype
     * @param money
     * @param callback
     */
    public static void chargeMoney(String uid,String token,String paytype,String money,StringCallback callback){
        // paytype is passed through as text, unlike GetPayinfo, which maps an int onto a name.
        OkHttpUtils.post().url(url+USERCHARGE)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("paytype",paytype)
                .addParams("money",money)
                .build().execute(callback);
    }
    /**
     * 获取用户账户明细的接口
     * @param uid
     * @param token
     * @param page
     * @param size
     * @param callback
     */
    public static void getTradeDetail(String uid,String token,int page,int size,StringCallback callback){
        // page and size are ints converted with String.valueOf. The request carries no kind field,
        // unlike getAdvertisingDetailData on the same route.
        OkHttpUtils.post().url(url+TRADEDEAIL)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("page",String.valueOf(page))
                .addParams("size",String.valueOf(size))
                .build().execute(callback);
    }
    public static void getMsgList(String uid,String token,int page,int size,StringCallback callback){
        // Pages through messages; page and size are ints converted to text.
        OkHttpUtils.post().url(url+GETMSG)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("page",String.valueOf(page))
                .addParams("size",String.valueOf(size))
                .build().execute(callback);
    }

    /**
     * 批量删除系统消息的接口
     * @param uid
     * @param token
     * @param MidData
     * @param callback
     */
    public static void deleteMsg(String uid,String token,String MidData,StringCallback callback){
        // MidData is one string holding every id to delete; its format is set by the caller. The
        // fields go through a map rather than chained addParams.
        Map<String,String> map=new HashMap<>();
        map.put("Uid",uid);
        map.put("token",token);
        map.put("MidData",MidData);
        PostFormBuilder builder = OkHttpUtils.post().url(url+DELETEMSG);
        builder.params(map).build().execute(callback);
        // Logs the target address at error level after the request has been handed to the library;
        // the log line does not wait for the reply.
        Logger.e(url+DELETEMSG);
    }
    /**
     * 获取发布消息的接口
     * @param uid
     * @param token
     * @param page
     * @param size
     * @param callback
     */
    public static void getPublishMsg(String uid,String token,int page,int size,StringCallback callback){
        // page and size are ints converted with String.valueOf.
        OkHttpUtils.post().url(url+PUBLISHLIST)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("page",String.valueOf(page))
                .addParams("size",String.valueOf(size))
                .build().execute(callback);
    }
    /**
     * 发布信息的接口
     * @param uid
     * @param token
     * @param infoStr
     * @param images
     * @param callback
     */
    public static void publishMsg(String uid,String token,String infoStr,ArrayList<String> images,StringCallback callback){
        // infoStr is sent as information, and images follow the three-slot rule, with blanks for
        // missing ones and extras dropped.
        OkHttpUtils.post().url(url+PUBLISHMSG)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("information",infoStr)
                .addParams("img1",images.size()>0?images.get(0):"")
                .addParams("img2",images.size()>1?images.get(1):"")
                .addParams("img3",images.size()>2?images.get(2):"")
                .build().execute(callback);
    }

    /**
     * 获取自己发布的信息的列表的接口
     * @param uid
     * @param token
     * @param page
     * @param size
     * @param callback
     */
    public static void myPublish(String uid,String token,int page,int size,StringCallback callback){
        // Same paging fields as getPublishMsg, on a route that returns only the caller's own
        // posts.
        OkHttpUtils.post().url(url+MYPUBLISH)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("page",String.valueOf(page))
                .addParams("size",String.valueOf(size))
                .build().execute(callback);
    }

    /**
     * 删除发布的资讯的接口
     * @param uid
     * @param token
     * @param Iid
     * @param callback
     */
    public static void deleteInfomation(String uid,String token,String Iid,StringCallback callback){
        // Iid is a string here, while getPublishInfo takes it as an int.
        OkHttpUtils.post().url(url+DELETEINFO)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Iid",Iid)
                .build().execute(callback);
    }

    /**
     * 上传公司案例的接口
     * @param uid
     * @param token
     * @param img
     * @param callback
     */
    public static void upLoadImageCase(String uid,String token,String img,StringCallback callback){
        // img is a string, not a file, so one image reference is sent per call.
        OkHttpUtils.post().url(url+UPLOADCASE)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("img",img)
                .build().execute(callback);
    }
    /**
     * 删除公司案例的接口
     * @param uid
     * @param token
     * @param id
     * @param callback
     */
    public static void removeCase(String uid,String token,int id,StringCallback callback){
        // id is an int converted with String.valueOf.
        OkHttpUtils.post().url(url+REMOVECASE)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("id",String.valueOf(id))
                .build().execute(callback);
    }

    /**
     * 用户提现金额的接口
     * @param uid
     * @param token
     * @param money
     * @param password
     * @param callback
     */
    public static void withDraw(String uid,String token,String money,String password,StringCallback callback){
        // Sends the amount and the password as text, with no checks in this method.
        OkHttpUtils.post().url(url+WITHDRAW)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("money",money)
                .addParams("password",password)
                .build().execute(callback);
    }
    /**
     * 获取发布资讯的接口
     * @param uid
     * @param token
     * @param Iid
     * @param callback
     */
    public static void getPublishInfo(String uid,String token,int Iid,StringCallback callback){
        // Iid arrives as an int and is converted to text; the user id goes as Uid.
        OkHttpUtils.post().url(url+PUBLISHINFO)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Iid",String.valueOf(Iid))
                .build().execute(callback);
    }

    /**
     * 获取首页数据的接口
     * @param uid
     * @param callback
     */
    public static void getHomeData(String uid,StringCallback callback){
        // Sends uid alone; no token accompanies the home page request.
        OkHttpUtils.post().url(url+HOMEDATA)
                .addParams("uid",uid)
                .build().execute(callback);
    }
    /**
     * 绑定支付账号的接口
     * @param uid
     * @param token
     * @param pay
     * @param callback
     */
    public static void BindAli(String uid,String token,String pay,StringCallback callback){
        // The account goes in pay as a single string.
        OkHttpUtils.post().url(url+BINDALI)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("pay",pay)
                .build().execute(callback);
    }
    /**
     * 设置支付密码的接口
     * @param uid
     * @param token
     * @param code
     * @param newCode
     * @param yzm
     * @param callback
     */
    public static void setPaypass(String uid,String token,String code,String newCode,String yzm,String type,StringCallback callback){
        // code, newCode, the SMS yzm and type are all sent as text together, with no check in this
        // method.
        OkHttpUtils.post().url(url+SETPAYPASS)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("code",code)
                .addParams("newCode",newCode)
                .addParams("yzm",yzm)
                .addParams("type",type)
                .build().execute(callback);
    }
    /**
     * 发建议的接口
     * @param uid
     * @param token
     * @param advise
     * @param callback
     */

    public static void advise(String uid,String token,String advise,StringCallback callback){
        // The advise argument goes out as opinion.
        OkHttpUtils.post().url(url+ADVISE)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("opinion",advise)
                .build().execute(callback);
    }
    /**
     * 设置接单距离的接口
     * @param uid
     * @param token
     * @param distance
     * @param callback
     */
    public static void setDistance(String uid,String token,String distance,StringCallback callback){
        // distance is a string, sent unchanged under the key distance.
        OkHttpUtils.post().url(url+EDITLISTEN)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("distance",distance)
                .build().execute(callback);
    }

    public static void getShareUrl(StringCallback callback){
        // The route is written inline rather than held in a constant, and no fields are sent.
        OkHttpUtils.post().url(url+"Home/lookShare")
                .build().execute(callback);
    }
    public static void getVoice(StringCallback callback){
        // Like getShareUrl, an inline route with an empty form.
        OkHttpUtils.post().url(url+"Home/AppMusic")
                .build().execute(callback);
    }
    /**
     * 修改手机号的接口
     * @param uid
     * @param token
     * @param newPhone
     * @param code
     * @param callback
     */

    public static void editNumber(String uid,String token,String newPhone,String code,StringCallback callback){
        // newPhone and the SMS code (as yzm) go with uid and token.
        OkHttpUtils.post().url(url+EDITNUMBER)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("newPhone",newPhone)
                .addParams("yzm",code)
                .build().execute(callback);
    }
    /**
     * 添加保洁修剪或其他种类的接口
     * @param uid key
     * @param token key
     * @param type 0修剪 1保洁 2其他
     * @param info     详细信息
     * @param callback 回调函数
     */
    public static void AddCategory(String uid,String token,int type,String info,StringCallback callback){
        // type is an int converted with String.valueOf; info is sent as given.
        OkHttpUtils.post().url(url+ADDCATEGORY)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("type",String.valueOf(type))
                .addParams("info",info)
                .build().execute(callback);
    }

    /**
     * 获取投诉结果的接口
     * @param uid
     * @param token
     * @param oId
     * @param callback
     */
    public static void getComplainResult(String uid,String token,int oId,StringCallback callback){
        // oId is an int converted to text and sent as Oid, with the user as Uid.
        OkHttpUtils.post().url(url+COMPLAINRESULT)
                .addParams("Uid",uid)
                .addParams("token",token)
                .addParams("Oid",String.valueOf(oId))
                .build().execute(callback);
    }

    /**
     * 上传添加分享次数的接口
     * @param uid key
     * @param token key
     * @param type 0 //朋友圈 1//好友
     * @param callback 回调函数
     */
    public static void shareSuccess(String uid,String token,int type,StringCallback callback){
        // type is an int converted with String.valueOf before being sent.
        OkHttpUtils.post().url(url+SHAREARTICLE)
                .addParams("uid",uid)
                .addParams("token",token)
                .addParams("type",String.valueOf(type))
                .build().execute(callback);
    }

    /**
     * 验证当前账户是否绑定手机号的接口
     * @param unionid 当前账户Id信息
     * @param callback 回调函数
     */
    public static void  verificationIsBindTel(String unionid,StringCallback callback){
        // Sends only unionid; no uid or token is included.
        OkHttpUtils.post().url(url+VERIFICATION_BIND_TEL)
                .addParams("unionid",unionid)
                .build().execute(callback);
    }

    /**
     * 获取微信unionid的接口
     * @param access_token 微信api access_token
     * @param openId 微信api openId
     * @param callback 回调函数
     */
    public static void  getUid(String access_token,String openId,StringCallback callback){
        // A GET to the absolute address in GET_UID rather than the backend. On a GET builder,
        // addParams places access_token and openid in the query string.
        OkHttpUtils.get().url(GET_UID)
                .addParams("access_token",access_token)
                .addParams("openid",openId)
                .build().execute(callback);
    }
    /**
     * 用户用微信授权登录进程中 用户绑定手机号的接口
     * @param unionid 微信登录返回的unionid
     * @param phone 手机号码
     * @param callback 回调函数
     */
    public static void  userBindTel(String unionid,String phone,String headimgurl,String nickname,String yzm,StringCallback callback){
        // Sends unionid together with the phone, the SMS code as yzm, and the profile fields
        // headimgurl and nickname.
        OkHttpUtils.post().url(url+WX_BIND_TEL)
                .addParams("unionid",unionid)
                .addParams("phone",phone)
                .addParams("headimgurl",headimgurl)
                .addParams("nickname",nickname)
                .addParams("yzm",yzm)
                .build().execute(callback);
    }

    public static void getCitylist(StringCallback callback){
        // Inline route with an empty form; the city list comes back through the callback.
        OkHttpUtils.post().url(url+"Home/CitySort")
                .build().execute(callback);
    }

    public static void searchCity(String city,StringCallback callback){
        // Sends the search text as city to an inline route.
        OkHttpUtils.post().url(url+"Home/SeekCity")
                .addParams("city",city)
                .build().execute(callback);
    }
}
