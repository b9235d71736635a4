/*
 * Shows a push-triggered prompt asking the user to approve or refuse an order change, then sends
 * the answer to the server. onCreate reads the intent's type (performOrder, offlineOrder or
 * cancel) to pick the text, and takes the task id and status from the push extras. doClick turns
 * the pressed button into an agree or refuse idea and calls the GetServer request that matches
 * type. Responses reach cancelcallback or finishWorkcallback, which post an OrderChangeEvent on
 * success codes. An agreed cancel with static code "2" offers to republish the order through
 * callback.
 */
package com.hh.ggr.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.DhApplication;
import com.hh.ggr.Event.OrderChangeEvent;
import com.hh.ggr.R;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderInfoPushActivity extends Activity {
    @BindView(R.id.agree_cancle_btn)
    ImageButton agree_cancle_btn;


    @BindView(R.id.refuse_cancle_btn)
    ImageButton refuse_cancle_btn;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.msg_info_text)
    TextView msg_info;


    private int msgid;
    /**
     * Intent extra that chooses both the text shown in onCreate and the request sent in doClick;
     * any other value leaves the text unset and makes clicks send nothing.
     */
    private String type;
    /**
     * Read only for the cancel type; cancelcallback compares it with "2" to decide whether to
     * offer republishing.
     */
    private String staticcode;
    /**
     * Set by doClick before each request and read again by cancelcallback on the response, so it
     * reflects the most recent click.
     */
    private  String idea;
    private int infoType;
    /**
     * Taken from the taskId key of the push extras and passed to every server request; stays null
     * when the intent carries no extras bundle.
     */
    private String taskid;
    private  DhApplication app;

    @Override
    protected void onCreate(
            @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info_push);
        // Together with the empty onBackPressed, this keeps the prompt open until a server
        // response calls finish().
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        Intent intent =  getIntent();
        app =DhApplication.getApp();
        if(intent != null){
            // The extras bundle holds both the plain extras read below (msgid, type, reason,
            // static) and the push payload keys.
            Bundle bundle = getIntent().getExtras();
            msgid = getIntent().getIntExtra("msgid",0);

            type = getIntent().getStringExtra("type");
            if(type.equals("performOrder")){
                icon.setBackgroundResource(R.drawable.smile);
                msg_info.setText("对方完成订单请求同意");
            }else if(type.equals("offlineOrder")){
                icon.setBackgroundResource(R.drawable.smile);
                msg_info.setText("对方请求线下支付");
            }else if(type.equals("cancel")){
                // For cancel, the message is the reason sent with the push and the icon keeps its
                // layout default.
                String reson = getIntent().getStringExtra("reason");
                staticcode = getIntent().getStringExtra("static");
                msg_info.setText(reson);
            }

            if (bundle != null) {
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String message = bundle.getString("cn.jpush.android.ALERT");
                String extras = bundle.getString("cn.jpush.android.MESSAGE");
                Logger.e(extras);
                // extras is a JSON string: its static field becomes infoType and its taskId field
                // becomes the id that doClick sends.
                infoType = FastJsonUtil.getNoteInteger(extras,"static");
                taskid = FastJsonUtil.getNoteString(extras, "taskId");
                String msg = FastJsonUtil.getNoteString(extras, "msg");
            }
        }
    }
    /**
     * Back presses are ignored, so the user has to answer with one of the two buttons.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Both buttons share this handler and differ only in the idea value; type picks the endpoint.
     * Cancel replies go to cancelcallback, while performOrder and offlineOrder both reply to
     * finishWorkcallback.
     */
    @OnClick({R.id.agree_cancle_btn,R.id.refuse_cancle_btn})
    public void doClick(View view){
        if(view == agree_cancle_btn){
           idea = CoderManager.agree_cancle;
            if(type.equals("cancel")){
                GetServer.agreeCancleTask(app.getUserBean().getId(),
                        app.getUserBean().getToken(),taskid,idea,cancelcallback);
            }else if(type.equals("performOrder")){
                GetServer.finishWork(app.getUserBean().getId(),
                        app.getUserBean().getToken(),taskid,idea,finishWorkcallback);
            }else if(type.equals("offlineOrder")){
                GetServer.payOutLine(app.getUserBean().getId(),
                        app.getUserBean().getToken(),taskid,idea,finishWorkcallback);
            }

        }else if(view == refuse_cancle_btn){
            idea = CoderManager.refuse_cancle;
            if(type.equals("cancel")){
                GetServer.agreeCancleTask(app.getUserBean().getId(),
                        app.getUserBean().getToken(),taskid,idea,cancelcallback);
            }else if(type.equals("performOrder")){
                GetServer.finishWork(app.getUserBean().getId(),
                        app.getUserBean().getToken(),taskid,idea,finishWorkcallback);
            }else if(type.equals("offlineOrder")){
                GetServer.payOutLine(app.getUserBean().getId(),
                        app.getUserBean().getToken(),taskid,idea,finishWorkcallback);
            }

        }
    }

    /**
     * Codes 0, 6 and 8 count as success: it shows msg, posts an order-change event, and then
     * either offers republishing or finishes. Any other code leaves the activity open with no
     * message; network errors are shown as a toast.
     */
    StringCallback cancelcallback =  new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ToastShow.show(OrderInfoPushActivity.this, e.getMessage(),1000);
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            final int code = FastJsonUtil.getNoteInteger(response, "code");
            final String msg = FastJsonUtil.getNoteString(response, "msg");
            final String oid = FastJsonUtil.getNoteString(response, "oid");
            if(code == 0||code == 6||code ==8){
                ToastShow.show(OrderInfoPushActivity.this,msg,1000);
                EventBus.getDefault().post(new OrderChangeEvent("orderstatuschanged"));
                // Holds only after an agree click, since doClick assigns the same CoderManager
                // constant that is compared here.
                if(staticcode.equals("2")&&idea == CoderManager.agree_cancle){
                // oid from this response is the order to republish. Confirming sends it through
                // callback, which finishes on success; cancelling only dismisses the dialog and
                // leaves this activity open.
                final Mydialog mydialog = new Mydialog(OrderInfoPushActivity.this,"您的订单将被取消，需要重新发布吗","确定");
                mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        GetServer.republish(app.getUserBean().getId(),
                                app.getUserBean().getToken(),oid,callback);
                        mydialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        mydialog.dismiss();
                    }
                });
                    mydialog.show();
                }
                else {
                    finish();
                }
            }
        }
    };


    /**
     * Unlike cancelcallback, this finishes on any response and toasts and posts the event only for
     * codes 0, 6 or 8; errors are only logged and keep the activity open.
     */
    StringCallback finishWorkcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response,"code");
            String msg = FastJsonUtil.getNoteString(response,"msg");
            if(code == 0||code == 6||code ==8){
                ToastShow.show(OrderInfoPushActivity.this,msg,1000);
                EventBus.getDefault().post(new OrderChangeEvent("orderstatuschanged"));
            }
            finish();
        }

    };

    /**
     * For what == 1, treats obj as an order id string and shows the same republish prompt that
     * cancelcallback builds.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                final String oid = (String) msg.obj;
                final Mydialog mydialog = new Mydialog(OrderInfoPushActivity.this,"您的订单将被取消，需要重新发布吗","确定");
                mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        GetServer.republish(app.getUserBean().getId(),
                                app.getUserBean().getToken(),oid,callback);
                        mydialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        mydialog.dismiss();
                    }
                });
                mydialog.show();
            }
        }
    };
    /**
     * Handles the republish result: code 0 toasts and finishes, any other code shows the server
     * msg and stays open. Parsing exceptions are caught and printed.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Integer code = FastJsonUtil.getNoteInteger(response, "code");
                if(code ==0){
                    ToastShow.show(OrderInfoPushActivity.this,"订单重新发布成功",1000);
                    finish();
                }else{
                    String errorMsg = FastJsonUtil.getNoteString(response, "msg");
                    ToastShow.show(OrderInfoPushActivity.this,errorMsg,1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
