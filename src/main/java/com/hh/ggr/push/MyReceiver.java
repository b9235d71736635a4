/*
 * Handles broadcasts from the JPush SDK, branching on the intent action. Registration ids are
 * forwarded over EventBus. Custom messages carry a JSON body whose "type" field selects the
 * reaction: order alerts open MessageTisActivity or post a notification, and other types open
 * upgrade, order-info or order-detail screens, post EventBus events, or log the user out. Those
 * order alerts depend on shared state: the user bean and isMsgOpen flag in DhApplication, the
 * "isShow" and "MUSIC_TYPE" preferences, and whether AppManager holds any activities.
 * Notification, rich-push and connection actions are only logged.
 */
package com.hh.ggr.push;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import cn.jiguang.share.android.api.AbsPlatform;

import com.hh.ggr.manager.AppManager;
import com.hh.ggr.DhApplication;
import com.hh.ggr.Event.OrderChangeEvent;
import com.hh.ggr.LoginActivity;
import com.hh.ggr.NewMainActivity;
import com.hh.ggr.R;
import com.hh.ggr.dialog.MessageTisActivity;
import com.hh.ggr.dialog.OrderInfoPushActivity;
import com.hh.ggr.dialog.VerUpgradeActivity;
import com.hh.ggr.order.OrderDetailActivity;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.SoundHelp;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "zl";
    @Override
    public void onReceive(Context context, Intent intent) {
        // The whole handler sits in one try, so a null bundle, malformed JSON, a missing key or a
        // failed parseInt ends handling with a single log line. Any step already done before the
        // failure (an activity started, an event posted) stays done.
        try {
        Bundle bundle = intent.getExtras();
        // printBundle walks every extra, so a null bundle throws here and goes straight to the
        // catch.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String rid = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.e("[MyReceiver] 接收Registration Id : " + rid);

                // The id travels as an android.os.Message with what=1005, so EventBus subscribers
                // of Message must tell events apart by the what code.
                Message message=new Message();
                message.what=1005;
                message.obj=rid;
                EventBus.getDefault().post(message);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // msgId defaults to 0 when MSG_ID is absent or empty.
                String msgStr = bundle.getString("cn.jpush.android.MSG_ID");
                Integer msgId = 0;
                if (msgStr != null && !msgStr.equals("")) {
                    // Only the first five characters are parsed, e.g. "20000123456" gives 20000.
                    // An id shorter than five characters or with non-digits there throws, and the
                    // message is dropped by the catch.
                    msgId = Integer.parseInt(msgStr.substring(0, 5));
                }
                // The custom message body must be a JSON object with a "type" string, or
                // JSONException ends handling here.
                JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.MESSAGE"));
                String type=json.getString("type");//推送类型
                // With no logged-in user the status is "0", which matches neither order-alert
                // block below.
                String status=DhApplication.getApp().getUserBean()!=null ?DhApplication.getApp().getUserBean().getStatus() :"0";
                Logger.e("status" + status);

                // Order pushes of type 1 to 3 reach users with status 2 or 5 in this block as
                // "NO_ROB"; users with status 1 or 4 get the "ROB" block below. The status sets do
                // not overlap, so at most one block shows anything.
                if ((status.equals("2") || status.equals("5")) && (type.equals("1") || type.equals("2") || type.equals("3"))) {
                    // Returning here skips everything after it in onReceive. The type is 1 to 3 at
                    // this point, so no later type check could have matched anyway.
                    if(DhApplication.getApp().isMsgOpen()) return;
                    // A non-empty activity stack means the app has live screens. Then "isShow"
                    // equal to "0" opens the dialog activity directly, and any other value posts a
                    // notification that opens it on tap. With no screens, the notification opens
                    // NewMainActivity instead.
                    if (AppManager.getActivityStack().size() >0 ) {
                        if ("0".equals(SharedPreferencesUtil.get(AbsPlatform.getApplicationContext(), "isShow", ""))) {
                            Intent intentTo2 = new Intent(context, MessageTisActivity.class);
                            intentTo2.putExtras(bundle);
                            intentTo2.putExtra("msgid", msgId);
                            intentTo2.putExtra("windowtype", "NO_ROB");
                            intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intentTo2);
                        } else {
                            showNotifictionIcon(context, msgId, bundle, "您有新的订单", "NO_ROB", MessageTisActivity.class);
                        }
                    } else {
                        showNotifictionIcon(context, msgId, bundle, "您有新的订单", "NO_ROB", NewMainActivity.class);
                    }
                    // The alert sound named by the MUSIC_TYPE preference plays whichever path was
                    // taken above.
                    new SoundHelp(context).play((String)SharedPreferencesUtil.get(context,"MUSIC_TYPE",""));
                }
                //ROB_ORDER_ALERT
                if (type.equals("1") || type.equals("2") || type.equals("3")) {
                    // For a status 2 or 5 user this check runs again after the first block, but
                    // the status test below then fails, so nothing further happens.
                    if (DhApplication.getApp().isMsgOpen()) return;
                    if(status.equals("1") ||  status.equals("4")) {


                    if (AppManager.getActivityStack().size() >0 ) {
                            if ("0".equals(SharedPreferencesUtil.get(AbsPlatform.getApplicationContext(), "isShow", ""))) {
                                Intent intentTo2 = new Intent(context,MessageTisActivity.class);
                                intentTo2.putExtras(bundle);
                                intentTo2.putExtra("msgid",msgId);
                                intentTo2.putExtra("windowtype", "ROB");
                                intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intentTo2);
                            }else{
                                showNotifictionIcon(context,msgId,bundle,"您有新的订单","ROB",MessageTisActivity.class);
                            }
                        }else{
                            showNotifictionIcon(context,msgId,bundle,"您有新的订单","ROB",NewMainActivity.class);
                        }
                    new SoundHelp(context).play((String)SharedPreferencesUtil.get(context,"MUSIC_TYPE",""));
                    }
                }

                //版本升级
                if(type.equals("verupgrade")){
                    //提示弹窗
                    Intent intentTo3 = new Intent(context, VerUpgradeActivity.class);
                    intentTo3.putExtras(bundle);
                    intentTo3.putExtra("msgid",msgId);
                    intentTo3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentTo3);
                }
                 if (type.equals("taskstate")){
                     // A missing "taskid" key throws, while an empty value just skips the event.
                     String taskid=json.getString("taskid");
                     Log.e(TAG, "onReceive: "+taskid );
                  if (!"".equals(taskid)){
                      Message message=new Message();
                      message.obj=taskid;
                      // The event is a Message with what=1, obj=taskid and arg1=state, e.g.
                      // {"taskid":"88","state":2} gives obj "88" and arg1 2.
                      int state=json.getInt("state");
                      message.arg1 = state;
                      message.what=1;
                      EventBus.getDefault().post(message);
                  }}
                 if (type.equals("cancel")){

                     // When isMsgOpen is set, this return also skips the order-change and
                     // certification events further down.
                     if(DhApplication.getApp().isMsgOpen()) return;
                     // Both "reason" and "static" are read before the intent is built, so a push
                     // lacking either opens nothing.
                     String reason = json.getString("reason");
                     String staticType = json.getString("static");
                     Intent intentTo2 = new Intent(context, OrderInfoPushActivity.class);
                     intentTo2.putExtras(bundle);
                     intentTo2.putExtra("msgid", msgId);
                     intentTo2.putExtra("type", type);
                     intentTo2.putExtra("static", staticType);
                     intentTo2.putExtra("reason",reason);
                     intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intentTo2);

                 }

                if (type.equals("performOrder")){
                    // Unlike offlineOrder below, this returns early when isMsgOpen is set, though
                    // performOrder triggers no later event either way.
                    if(DhApplication.getApp().isMsgOpen()) return;
                    Intent intentTo2 = new Intent(context, OrderInfoPushActivity.class);
                    intentTo2.putExtras(bundle);
                    intentTo2.putExtra("msgid", msgId);
                    intentTo2.putExtra("type",type);
                    intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentTo2);

                }
                if (type.equals("offlineOrder")){
                    // This skips only the screen, so the OrderChangeEvent further down is still
                    // posted for offlineOrder.
                    if(!DhApplication.getApp().isMsgOpen()) {
                    Intent intentTo2 = new Intent(context, OrderInfoPushActivity.class);
                    intentTo2.putExtras(bundle);
                    intentTo2.putExtra("msgid", msgId);
                    intentTo2.putExtra("type",type);
                    intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentTo2);
                    }

                }

                if (type.equals("PaymentSucceed")){
                 //    支付成功
                    Intent intentTo2 = new Intent(context, OrderDetailActivity.class);
                    // PaymentSucceed reads the id from "Oid" with a capital O, while YesOrder and
                    // GrabOrder read "oid". All three pass it on as int extra "Oid", e.g. "1024"
                    // becomes 1024.
                    String oid=json.getString("Oid");
                    int oido=Integer.parseInt(oid);
                    intentTo2.putExtra("Oid",oido);
                    intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentTo2);
                }
                if (type.equals("YesOrder")){
                    Intent intentTo2 = new Intent(context, OrderDetailActivity.class);
                    String oid=json.getString("oid");
                    int oido=Integer.parseInt(oid);
                    intentTo2.putExtra("Oid",oido);
                    intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentTo2);
                }
                if (type.equals("GrabOrder")){
                    Intent intentTo2 = new Intent(context, OrderDetailActivity.class);
                    String oid=json.getString("oid");
                    int oido=Integer.parseInt(oid);
                    intentTo2.putExtra("Oid",oido);
                    intentTo2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentTo2);
                }
                if(type.equals("ForcedToLogoff")){
                    // Stored login info and the in-memory user bean are cleared before any UI, so
                    // the logout holds even if the dialog cannot be shown.
                    SharedPreferencesUtil.remove(context, SharedPreferencesUtil.USER_LOGIN_INFO);
                    DhApplication.getApp().setUserBean(null);
                        // When Utils.getAppOps returns false, only a toast is shown and no screens
                        // are closed. The system-level dialog is used only when it returns true.
                        if(!Utils.getAppOps(context)) {
                            ToastShow.show(context,"您的账号发生异地登录，请重新登录",1000);
                        }else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("您的账号发生异地登录，请重新登录");
                            builder.setCancelable(false);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    // LoginActivity receives type 65432 as an extra;
                                    // AppManager.finishAllActivity runs after the start so the
                                    // login screen is left on top.
                                    intent.putExtra("type", 65432);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    AppManager.finishAllActivity();
                                }
                            });

                            AlertDialog alertDialog = builder.create();
                            //从广播接收器弹出，需设为系统级弹窗
                            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            alertDialog.show();
                        }

                }
                // This runs after the per-type handling above. AgreeOrder has no screen of its own
                // and only triggers this event, and performOrder never triggers it.
                if (type.equals("GrabOrder") || type.equals("AgreeOrder")||type.equals("PaymentSucceed")||type.equals("offlineOrder")){
                    EventBus.getDefault().post(new OrderChangeEvent("orderstatuschanged"));

                }
                if (type.equals("PassCertification") || type.equals("NoPassCertification")){
                     // The event is the plain String "userchanged", so subscribers must accept
                     // String events.
                     EventBus.getDefault().post("userchanged");
                    Logger.e("身份认证发生改变");
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Notification actions are only logged, with no further handling.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            }else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection flag defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
        Log.e(TAG, "onReceive: "+e.getMessage() );
        }
    }

    /**
     * @param msgType 推送订单抢单状态和非抢单状态
     */
    public static void showNotifictionIcon(Context context, Integer msgId, Bundle bundle, String title, String msgType, Class clzz) {
        // Used by both order-alert paths in onReceive. The notification's tap intent copies the
        // push bundle and adds type "1", the window type and msgId, so the target activity gets
        // the same extras as a direct start would.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        Intent notificationIntent = new Intent(context, clzz);// 点击该通知后要跳转的Activity
        notificationIntent.putExtras(bundle);
        notificationIntent.putExtra("type", "1");
        notificationIntent.putExtra("windowtype", msgType);
        notificationIntent.putExtra("msgid", msgId);
        // NEW_TASK is needed because the intent is started from a PendingIntent outside any
        // activity task, and CLEAR_TOP reuses an existing instance of the target.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//关键的一步，设置启动模式
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.logo);
        // The push sound and vibration come from the system defaults here, in addition to the
        // SoundHelp sound played by onReceive.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE); //调用系统默认声音和震动
        mBuilder.setContentText(title);
        mBuilder.setContentTitle("广告侠");
        mBuilder.setPriority(Notification.PRIORITY_HIGH);//设置该通知优先级
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent, so only the
        // latest notification's extras are delivered on tap.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT));//设置通知栏点击意图
        Notification notification = mBuilder.build();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed notification id 0 makes each new order alert replace the previous one in the
        // shade rather than stacking.
        mNotificationManager.notify(0, notification);
    }
    /**
     * Builds a multi-line debug string of the extras for onReceive's log, using a getter that
     * matches each known key's type.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value1:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value2:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds nothing to the output, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // EXTRA is expanded into one line per JSON key. Malformed JSON is logged and
                    // skipped, leaving the other keys' lines intact.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value3: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Unknown keys are read with getString, which yields null for values that are not
                // Strings, so those log as "null".
                sb.append("\nkey4:" + key + ", value4:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
