/*
 * Shows a pushed task message as a popup window that cannot be closed from outside, and lets the
 * user claim the task it describes. onCreate reads the message JSON from the intent extras and
 * parses it into a Test bean plus a separate type string. It then fills the distance, time,
 * address and memo texts, and initcontentview picks one of three list sections by type and binds
 * the task entries to a shared adapter. doClick closes the window, toggles the height of the type
 * 3 grid, or sends a claim request whose reply robcallback handles. The application-wide
 * message-open flag is raised in onCreate and lowered in onDestroy.
 */
package com.hh.ggr.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.adapter.LinearLayoutManager.CustomGridLayoutManager;
import com.hh.ggr.view.adapter.LinearLayoutManager.CustomLinearLayoutManager;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.bean.Test;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageTisActivity extends Activity {

    @BindView(R.id.msg_clost_btn)
    ImageView msgClostBtn;
    @BindView(R.id.msg_person_layout)
    LinearLayout personlayout;
    @BindView(R.id.msg_com_layout)
    LinearLayout comlayout;
    @BindView(R.id.msg_things_layout)
    LinearLayout thingslayout;
    @BindView(R.id.msg_dis_title_text)
    TextView distanceText;
    @BindView(R.id.msg_address_title_text)
    TextView addressText;
    @BindView(R.id.msg_time_title_text)
    TextView starttimeText;
    @BindView(R.id.person_listView)
    RecyclerView personlistView;
    @BindView(R.id.things_listview)
    RecyclerView thingslistView;
    @BindView(R.id.com_listView)
    RecyclerView comlistView;
    @BindView(R.id.to_expand_listview)
    LinearLayout expandListview;
    @BindView(R.id.expand_img)
    ImageView expandImg;
    @BindView(R.id.msg_describe_text)
    TextView memoText;
    @BindView(R.id.button_layout)
    RelativeLayout buttonlayout;
    @BindView(R.id.memo_layout)
    LinearLayout memolayout;
    @BindView(R.id.rob_task_btn)
    Button robtask;
    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.manner)
    ImageView manner;
    @BindView(R.id.prepay_layout)
    LinearLayout prepay_layout;
    @BindView(R.id.fare_layout)
    LinearLayout fare_layout;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    private LoadingDialogBuilder builder;
    /**
     * The back key closes the window only while this is true; onKeyDown is the only reader.
     */
    Boolean isbackclose =false;
    /**
     * Whether the type 3 grid is at doubled height; doClick flips it after each expand tap and
     * copies it into expandImg's selected state.
     */
    boolean isexpanded = false;
    private CustomLinearLayoutManager linearLayoutManager;
    private CustomGridLayoutManager gridLayoutManager;
    /**
     * Notification id from the "msgid" intent extra, 0 when the extra is absent; clearnoti cancels
     * the notification with this id.
     */
    Integer msgid = 0;
    /**
     * All three message types reuse this one adapter reference; initcontentview assigns the
     * variant for the type, so only one list view is bound per window.
     */
    private BaseQuickAdapter<AddobjBean,BaseViewHolder> adapter;
    /**
     * Info part of the parsed message; it stays null when the extras hold no message, and doClick
     * then ignores claim taps.
     */
    private Test.InfoBean databean;
    private DhApplication app;

    /**
     * Raw "type" value from the message JSON; initcontentview parses it as an integer once a
     * message is present.
     */
    private String typeStr = "";

    /**
     * Standalone entry point that prints a sample of the two-decimal format used for distances,
     * for example 12852.2254545 formatted as 12852.23.
     */
    public static void main(String[] args){
        DecimalFormat df = new DecimalFormat("######0.00");
        System.out.print(df.format(12852.2254545));
        System.out.println(0.10000000000000003);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_tis);
        ButterKnife.bind(this);
        // Together with onTouchEvent returning false, the window closes only through the close
        // button, a claim reply, or the back key while isbackclose is true.
        setFinishOnTouchOutside(false);//点击外部不可关闭

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Defaults to 0 when the extra is missing.
            msgid = getIntent().getIntExtra("msgid",0);
            // The claim button is shown only when the window type extra equals "ROB"; any other
            // value hides it.
            if (getIntent().getStringExtra("windowtype").equals("ROB")){
                robtask.setVisibility(View.VISIBLE);
            }else robtask.setVisibility(View.GONE);
            if (bundle != null ) {
                bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                bundle.getString("cn.jpush.android.ALERT");
                // The message body arrives as a JSON string under this key; when it is null or
                // empty, none of the texts or lists are filled.
                String extrasStr = bundle.getString("cn.jpush.android.MESSAGE");
                Logger.e(extrasStr);
                if (extrasStr != null && !"".equals(extrasStr)) {
                    Gson gson = new Gson();
                    Test test = gson.fromJson(extrasStr, Test.class);
                    // Type and distance are read directly from the raw JSON string, not from the
                    // parsed Test bean.
                    typeStr = FastJsonUtil.getNoteString(extrasStr, "type");
                    databean = test.getInfo();
                    String disstr = FastJsonUtil.getNoteString(extrasStr, "distance");
                    String str="";
                    // Distances below 1 show the "less than 1" label; others get exactly two
                    // decimals, so 3.456 becomes "3.46" and 12 becomes "12.00".
                    if (Double.parseDouble(disstr)<1.0){
                        str ="不足1";
                    }else{
                        DecimalFormat df = new DecimalFormat("######0.00");
                        str =df.format(Double.parseDouble(disstr));
                    }
                    distanceText.setText("距您" + str + "公里");
                    starttimeText.setText("预定时间：" + databean.getStartTime());
                    addressText.setText("地址：" + databean.getLocationdesc());
                    memoText.setText(databean.getMemo());
                    // Runs only after a message was parsed and typeStr and databean are set,
                    // because it reads both.
                    initcontentview();     //初始化View
                }
            }
        }
        // The flag is raised even when no message was parsed; onDestroy lowers it again.
        app = DhApplication.getApp();
        app.setMsgOpen(true);
    }

    //初始化View
    private void initcontentview() {

        // Type 1 shows the person list, 2 the com list and 3 the things grid; any other number
        // leaves the layouts as inflated and binds no adapter.
        int type = Integer.parseInt(typeStr);
        if (type == 1) {
            personlayout.setVisibility(View.VISIBLE);
            comlayout.setVisibility(View.GONE);
            thingslayout.setVisibility(View.GONE);
            linearLayoutManager = new CustomLinearLayoutManager(MessageTisActivity.this);
            // The person list scrolls, while the type 2 list below has scrolling turned off.
            linearLayoutManager.setScrollEnabled(true);
            personlistView.setLayoutManager(linearLayoutManager);
            adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_text) {
                @Override
                protected void convert(BaseViewHolder helper, AddobjBean item) {
                    // Each row shows the name, then the head count, so name "A" with amount 3
                    // reads "A  需要3人".
                    helper.setText(R.id.name_txt,item.name + "  需要" + item.amount + "人");
                }
            };
            // Only type 1 fills total_money and the payment section; types 2 and 3 leave them as
            // inflated.
            total_money.setText(databean.getMoney());
            // Manner "0" shows the all-pay image and hides text1 and text2; "1" shows the prepay
            // image and keeps the texts; any other value hides the whole prepay section.
            if (databean.getManner().equals("0")){
                manner.setImageResource(R.drawable.all_pay);
                text1.setVisibility(View.GONE);
                text2.setVisibility(View.GONE);
            }else if (databean.getManner().equals("1")){
                manner.setImageResource(R.drawable.repay);
            }else {
                prepay_layout.setVisibility(View.GONE);
            }
            personlistView.setAdapter(adapter);
            adapter.setNewData(databean.getTask());
        } else if (type == 2) {
            comlayout.setVisibility(View.VISIBLE);
            personlayout.setVisibility(View.GONE);
            thingslayout.setVisibility(View.GONE);
            linearLayoutManager = new CustomLinearLayoutManager(MessageTisActivity.this);
            linearLayoutManager.setScrollEnabled(false);
            comlistView.setLayoutManager(linearLayoutManager);
            adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_text) {
                @Override
                protected void convert(BaseViewHolder helper, AddobjBean item) {
                    helper.setText(R.id.name_txt, item.name + "   " + item.amount + "位");
                }
            };
            comlistView.setAdapter(adapter);
            adapter.setNewData(databean.getTask());
        } else if (type == 3) {
            thingslayout.setVisibility(View.VISIBLE);
            comlayout.setVisibility(View.GONE);
            personlayout.setVisibility(View.GONE);
            // doClick later resizes this grid and toggles its scrolling, so the expand tap depends
            // on this branch having created gridLayoutManager.
            gridLayoutManager = new CustomGridLayoutManager(this, 2); //创建两列的GridLayoutManager
            gridLayoutManager.setScrollEnabled(true);
            thingslistView.setLayoutManager(gridLayoutManager);
            adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_text) {
                @Override
                protected void convert(BaseViewHolder helper, AddobjBean item) {
                    // Rows show the name, then "X" and the amount, so "Pen" with amount 2 reads
                    // "Pen  X2".
                    helper.setText(R.id.name_txt,item.name + "  X" + item.amount);
                }
            };
            thingslistView.setAdapter(adapter);
            //调用adapter.setNewData();设置数据
            ArrayList<AddobjBean> list = (ArrayList<AddobjBean>) databean.getTask();
            // The entries come from a cast of getTask's result to ArrayList, so that result must
            // be an ArrayList instance or the cast throws ClassCastException.
            adapter.setNewData(list);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

            // Finishes only when isbackclose is true; it returns false for every key, so the event
            // is reported as not consumed.
            if(keyCode== KeyEvent.KEYCODE_BACK&& isbackclose){
                finish();
            }
        return false;
    }

    @OnClick({R.id.msg_clost_btn, R.id.to_expand_listview, R.id.rob_task_btn})
    public void doClick(View view) {

        // The clicked view is compared by identity with the bound fields; the binding class routes
        // all three clickable views here.
        if (view == msgClostBtn) {
            finish();
        } else if  (view == expandListview) {
            // The height is read from the current layout params on each tap, so expanding and then
            // collapsing returns to the start: 300 becomes 600, then 300 again.
            LinearLayout.LayoutParams paramse= (LinearLayout.LayoutParams) thingslistView.getLayoutParams();
            int height=paramse.height;

            // Expanding hides the button and memo rows and changes the panel background to make
            // room for the taller grid; collapsing restores both rows and the white background.
            if (!isexpanded){
                buttonlayout.setVisibility(View.GONE);
                memolayout.setVisibility(View.GONE);
                findViewById(R.id.content_panel).setBackgroundResource(R.drawable.down_circle_view);
                paramse.height=height*2;
                thingslistView.setLayoutParams(paramse);
                gridLayoutManager.setScrollEnabled(true);
                thingslistView.setLayoutManager(gridLayoutManager);
            }else{
                findViewById(R.id.content_panel).setBackgroundResource(R.color.bg_white);
                buttonlayout.setVisibility(View.VISIBLE);
                memolayout.setVisibility(View.VISIBLE);
                paramse.height=height/2;
                thingslistView.setLayoutParams(paramse);
                // A collapsed grid does not scroll, unlike the first state set in initcontentview,
                // where scrolling starts enabled.
                gridLayoutManager.setScrollEnabled(false);
                thingslistView.setLayoutManager(gridLayoutManager);
            }
            isexpanded =!isexpanded;
            expandImg.setSelected(isexpanded);
        } else if (view == robtask) {
            // With no logged-in user or no parsed message the tap does nothing. The result arrives in robcallback.
            if (app.getUserBean() != null && databean != null)
            GetServer.RobOrder(app.getUserBean().getId(), app.getUserBean().getToken(), String.valueOf(databean.getId()),
                    databean.getLocationLon(), databean.getLocationLat(), databean.getLocationdesc(), app.getUserBean().getNickname(),
                    app.getUserBean().getUsername(),robcallback);
        }
    }

    //清除通知
    private void clearnoti(){
        ((DhApplication)getApplication()).getNotiManager().cancel(msgid);
    }

    /**
     * Short toast centred on screen with no offset.
     */
    public void showToast(String str){
        Toast toast=Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
    @Override
    protected void onDestroy() {
        // Pairs with setMsgOpen(true) in onCreate, so the application flag follows whether this
        // window exists.
        super.onDestroy();
        app.setMsgOpen(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不处理点击事件
        return false;
    }

    //抢单回调
    private StringCallback robcallback =new StringCallback() {
        // Request failures are only logged; the window stays open and the claim button can be
        // tapped again.
        @Override
        public void onError(Call call, Exception e, int i) {
            Logger.e(e.getMessage());

        }

        @Override
        public void onResponse(String s, int i) {
            Logger.e(s);
            try {
                // The reply must be a JSON object with "msg" and "code"; a malformed body or a
                // missing key throws JSONException, which is printed and leaves the window open.
                JSONObject json = new JSONObject(s);
                String msg = json.getString("msg");
                // The server text is toasted for 2000 ms before the code is checked, whatever the
                // code is.
                ToastShow.show(MessageTisActivity.this, msg, 2000);
                int code = json.getInt("code");
                // A nonzero code also closes the window, but without posting the event.
                if (code == 0) {//成功时发送事件并关闭窗口
                    Message msg1 = new Message();
                    // Posted on the default EventBus as an android.os.Message with what set to
                    // 1017, for subscribers that take Message events.
                    msg1.what = 1017;
                    EventBus.getDefault().post(msg1);
                    finish();
                }else {
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
