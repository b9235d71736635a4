package com.hh.ggr.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.db.dao.OrderHintDao;
import com.hh.ggr.db.dao.RedDotDao;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.discovery.fragment.NewsWebViewActivity;
import com.hh.ggr.ui.mine.activity.InsuranceListActivity;
import com.hh.ggr.ui.mine.activity.WalletActivity;
import com.hh.ggr.ui.mine.advertising.AdvertisingMoneyActivity;
import com.hh.ggr.ui.mine.friend.NewsFriendsActivity;
import com.hh.ggr.ui.mine.news.DianzanCommentListActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.activity.OrderTaskActivity;
import com.hh.ggr.ui.order.bean.NotifcationOrderBean;
import com.hh.ggr.ui.order.bean.PushOrderNumEvent;
import com.hh.ggr.ui.order.bean.RefreshOrderDetailEvent;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.SoundHelp;

import java.io.Serializable;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    private RedDotDao redDotDao = null;
    private OrderHintDao orderHintDao = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception raised while handling a broadcast is caught below and logged, so the
        // receiver always returns normally.
        try {
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "================[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                initRedDot(context, bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
                intentData(context, json);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] Error handling intent " + intent.getAction(), e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is stored as an int and the connection flag as a boolean. They
            // are read with the matching getter, not with the generic get().
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is logged and skipped. Invalid JSON is logged and that key is
                // skipped, and the rest of the bundle is still printed.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // One line is written per JSON field, each prefixed with the outer extra
                        // key.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //根据推送的的消息，显示红点
    private void initRedDot(Context context, String json) {
        if (json == null) {
            return;
        }
        // Counters are kept per user, so nothing is counted when no user_id is stored.
        if (SharedPreferencesUtil.getString(context, "user_id", null) == null) {
            return;
        }
        if (redDotDao == null) {
            redDotDao = new RedDotDao(context);
        }
        String uid = SharedPreferencesUtil.getString(context, "user_id", "0");
        String type = FastJsonUtil.getNoteString(json, "type");
        if (type != null) {
            if (type.equals("ggx_redirect_activity")) {
                //活动
                redDotDao.insert(uid, "activity", redDotDao.queryNum(uid, "activity") + 1);
            } else if (type.equals("ggx_redirect_info_support") || type.equals("ggx_redirect_info_comment")) {
                //发现 点赞 评论
                redDotDao.insert(uid, "dis", redDotDao.queryNum(uid, "dis") + 1);
                EventBus.getDefault().post("refresh_dis_red_dot");
            } else if (type.equals("ggx_redirect_new_friend")) {
                //新朋友
                redDotDao.insert(uid, "friend", redDotDao.queryNum(uid, "friend") + 1);
                EventBus.getDefault().post("refresh_friend_red_dot");
            } else if (type.equals("ggx_redirect_uc_news") || type.equals("ggx_sys_new_order")) {
                //资讯和新订单不计红点
            } else {
                //其余的推送都是系统信息
                redDotDao.insert(uid, "system", redDotDao.queryNum(uid, "system") + 1);
            }
        } else {
            // A push with no type is counted as a system message.
            redDotDao.insert(uid, "system", redDotDao.queryNum(uid, "system") + 1);
        }
        // These two events are posted for every typed or untyped push that gets this far.
        EventBus.getDefault().post("refresh_main_red_dot");
        EventBus.getDefault().post("refresh_chat_list_system");
    }


    //选择处理数据
    private void intentData(Context context, String json) {
        String type = FastJsonUtil.getNoteString(json, "type");
        // A null type makes this String switch throw a NullPointerException, which the catch in
        // onReceive logs, so nothing opens. Any type not listed falls to the default and opens
        // MainActivity.
        switch (type) {
            case "ggx_redirect_uc_news":
                //资讯
                String urlUc = FastJsonUtil.getNoteString(json, "url");
                if (urlUc != null) {
                    Intent intent = new Intent(context, NewsWebViewActivity.class);
                    intent.putExtra("url", urlUc);
                    // A receiver context is not an activity, so NEW_TASK is needed to start an
                    // activity from it. CLEAR_TOP reuses an existing instance of the target and
                    // closes the screens above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case "ggx_redirect_activity":
                //活动
                String url = FastJsonUtil.getNoteString(json, "url");
                if (url != null) {
                    Intent intent = new Intent(context, WebTextActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            // The support case has no break and falls through, so likes and comments both open the
            // same list.
            case "ggx_redirect_info_support":
                //点赞
            case "ggx_redirect_info_comment":
                //评论
                Intent intent2 = new Intent(context, DianzanCommentListActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent2);
                break;
            case "ggx_redirect_new_friend":
                //好友
                Intent intent3 = new Intent(context, NewsFriendsActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent3);
                break;
            case "ggx_redirect_withdraw":
                //提现
                String page = FastJsonUtil.getNoteString(json, "page");
                // Only page "0" (wallet) and page "1" (advertising money) are routed. Any other
                // value or a missing page opens nothing.
                if (page != null) {
                    if (page.equals("0")) {
                        Intent intent4 = new Intent(context, WalletActivity.class);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent4);
                    } else if (page.equals("1")) {
                        Intent intent5 = new Intent(context, AdvertisingMoneyActivity.class);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent5);
                    }
                }
                break;
            case "ggx_redirect_insu_order_list":
                //保险
                Intent intent7 = new Intent(context, InsuranceListActivity.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent7);
                break;
            case "ggx_redirect_order_info":
                //打开订单详情页
                String oid = FastJsonUtil.getNoteString(json, "oid");
                if (oid != null) {
                    Intent intentOrderDetail = new Intent(context, OrderDetailActivity.class);
                    intentOrderDetail.putExtra("oid", oid);
                    intentOrderDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentOrderDetail);
                }
                break;
            default:
                Intent intentMain = new Intent(context, MainActivity.class);
                intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intentMain);
                break;
        }
    }


    //解析 关于 订单的推送
    private void processCustomMessage(Context context, Bundle bundle) {
        String json = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String type = FastJsonUtil.getNoteString(json, "type");
        // The payload is parsed into the bean before the switch, for every type. A malformed
        // message throws here and aborts even the offline case, and the exception is logged
        // by onReceive.
        NotifcationOrderBean dataBean = new Gson().fromJson(json, NotifcationOrderBean.class);
        // A null type throws here, and so does a missing order in the cases that call getOrder().
        // Both end in the catch in onReceive with no event posted.
        switch (type) {
            // 新订单
            case "ggx_new_order":
                EventBus.getDefault().post("refresh_order_list");
                SoundHelp soundHelp = new SoundHelp(context);
                // The sound type comes from MUSIC_TYPE and is an empty string if that was never
                // set.
                soundHelp.play(SharedPreferencesUtil.getString(context, "MUSIC_TYPE", ""));
                initNotifacation(context, dataBean, "您有一个新订单");
                break;
            // 录入保险信息
            case "ggx_order_insurance":
                EventBus.getDefault().post(new RefreshOrderDetailEvent(String.valueOf(dataBean.getOrder().getId())));
                initNotifacation(context, dataBean, "您有一个订单请录入保险信息");
                break;
            // 别人抢单 通知
            case "ggx_order_snatch":
                EventBus.getDefault().post(new RefreshOrderDetailEvent(String.valueOf(dataBean.getOrder().getId())));
                initNotifacation(context, dataBean, "您有一个订单被抢");
                // The notification is raised before the snatch event is posted.
                EventBus.getDefault().post("new_order_snatch");
                break;
            //取消订单
            case "ggx_order_cancel":
                EventBus.getDefault().post(new RefreshOrderDetailEvent(String.valueOf(dataBean.getOrder().getId())));
                initNotifacation(context, dataBean, "您有一个订单被取消");
                break;
            // 系统确认订单完成
            case "ggx_order_complete":
                EventBus.getDefault().post(new RefreshOrderDetailEvent(String.valueOf(dataBean.getOrder().getId())));
                initNotifacation(context, dataBean, "您有一个订单确认完成");
                break;
            // 用户提交 确认完成申请
            case "ggx_order_apply_complete":
                // The string event is posted before the detail refresh for this order.
                EventBus.getDefault().post("ggx_order_apply_complete");
                EventBus.getDefault().post(new RefreshOrderDetailEvent(String.valueOf(dataBean.getOrder().getId())));
                initNotifacation(context, dataBean, "您有一个订单待确认完成");
                break;
            // 新增 推送数量
            case "ggx_new_order_pushed":
                int orderNum = FastJsonUtil.getNoteInteger(json, "pushed");
                int orderId = FastJsonUtil.getNoteInteger(json, "oid");
                // The no-argument Handler binds to the looper of the calling thread, which for
                // onReceive is the main thread. The count event is posted there one second later,
                // not right away.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new PushOrderNumEvent(orderId, orderNum));
                    }
                }, 1000);
                break;
            // 刷新 订单详情
            case "ggx_order_refresh":
                int refreshOrderId = FastJsonUtil.getNoteInteger(json, "oid");
                EventBus.getDefault().post(new RefreshOrderDetailEvent(String.valueOf(refreshOrderId)));
                break;
            // 用户离线
            case "ggx_sys_user_offline":
                // Session state is cleared and push is stopped before the logout events are
                // posted, so subscribers react to a logged-out app. No more pushes arrive until
                // push is resumed.
                SharedPreferencesUtil.clear(context);
                MyApplication.getInstance().setUserBean(null);
                JPushInterface.stopPush(context);
                EventBus.getDefault().post("logoutSuccess");
                EventBus.getDefault().post("offline");
                Intent intent = new Intent(context, MainActivity.class);
                // Only NEW_TASK is set here, not CLEAR_TOP as on the other launches.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化 抢单时 通知显示
     */
    private void initNotifacation(Context context, NotifcationOrderBean dataBean, String text) {
        //通知栏跳转到抢单页时需要在sp中设置数据
        System.out.println("####推送通知是否退出" + AppManager.getActivityStack().size());
        // A non-empty activity stack means the app is running. If the is_show_activity flag is
        // also set, the task screen opens directly with no notification.
        if (AppManager.getActivityStack().size() > 0) {
            Boolean isShow = (Boolean) SharedPreferencesUtil.get(context, "is_show_activity", false);
            System.out.println("####推送通知是否前台" + isShow);
            if (isShow) {
                Intent intent = new Intent(context, OrderTaskActivity.class);
                intent.putExtra("orderData", dataBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                // The bean is saved under "start_task" before notifying, so the order data is also
                // kept outside the intent extra.
                SharedPreferencesUtil.putBean(context, "start_task", dataBean);
                showNotifictionIcon(context, text, dataBean, OrderTaskActivity.class);
            }
        } else {
            SharedPreferencesUtil.putBean(context, "start_task", dataBean);
            showNotifictionIcon(context, text, dataBean, OrderTaskActivity.class);
        }
    }

    /**
     * 显示通知栏
     */
    public static void showNotifictionIcon(Context context, String pContent, Object dataBean, Class clazz) {
        System.out.println("####推送通知栏内容=" + pContent);
        // The channel id must match the one set on the builder and the one created for API 26+.
        String CHANNEL_ONE_ID = "2";
        String CHANNEL_ONE_NAME = "show_push";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Intent intent = new Intent(context, clazz);
        intent.putExtra("orderData", (Serializable) dataBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setAutoCancel(true);//点击后让通知将消失
        builder.setChannelId(CHANNEL_ONE_ID);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setContentText(pContent);
        builder.setContentTitle("广告侠");
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // The request code is always 0 and FLAG_CANCEL_CURRENT is set, so the previous
        // PendingIntent is cancelled. Only the latest notification carries valid orderData.
        PendingIntent intentPend = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(intentPend);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ONE_ID, CHANNEL_ONE_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On API 26+ a notification is not shown without a channel. Creating a channel that
            // already exists with id "2" does not reset the settings the user has changed.
            manager.createNotificationChannel(notificationChannel);
            // The notification id is always 0, so each new notification replaces the one already
            // shown.
            manager.notify(0, builder.build());
        } else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(0, builder.build());
        }
    }
}
