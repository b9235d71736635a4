/*
 * Shows one order's detail screen, loaded by the int extra "Oid", and offers only the actions that
 * fit the order's status and the viewer's side. Each onResume, each pull-to-refresh and each
 * "orderstatuschanged" event calls getData, whose reply is stored in infoBean and drawn by
 * initData. initData hides the action buttons, then a status switch shows the ones that apply.
 * Taps reach doClick, which sends a GetServer request with the shared callback, asks for
 * confirmation in a Mydialog, or starts another activity; callback reloads the order so the screen
 * follows the server. Paying the balance runs through PayWindow and listner: the two external
 * payment choices use payEnd and payendCallback, while the wallet choice waits for
 * PasswordActivity and then uses onActivityResult and paycwalletcallback.
 */
package com.hh.ggr.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.EditOrderActivity;
import com.hh.ggr.Event.OrderChangeEvent;
import com.hh.ggr.R;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.AddobjBean;
import com.hh.ggr.bean.OrderInfoBean;
import com.hh.ggr.bean.weixinBean;
import com.hh.ggr.complain.ComplainActivity;
import com.hh.ggr.complain.ComplainResultActivity;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.dialog.PayWindow;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.pay.PayselfActivity;
import com.hh.ggr.user.EditPayPassActivity;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.wxapi.PayWecaht;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.pay_way_flag)
    ImageView pay_way_flag;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.menu_img)
    ImageButton menu_img;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Created once in initView; initData only swaps its rows with setNewData and replaces the
     * layout manager, so initView must run before the first detail reply arrives.
     */
    private BaseQuickAdapter adapter;
    @BindView(R.id.tv_memo)
    EditText tvMemo;
    @BindView(R.id.address_text)
    TextView address;
    @BindView(R.id.ymd_text)
    TextView ymd_text;
    @BindView(R.id.ymd_text_end)
    TextView ymd_text_end;
    @BindView(R.id.ymd_text_payend)
    TextView ymd_text_payend;
    @BindView(R.id.ms_text)
    TextView ms_text;
    @BindView(R.id.ms_text_end)
    TextView ms_text_end;
    @BindView(R.id.ms_text_payend)
    TextView ms_text_payend;
    @BindView(R.id.pay_fare)
    TextView pay_fare;
    @BindView(R.id.all_fare)
    TextView all_fare;
    @BindView(R.id.nopay_fare)
    TextView nopay_fare;
    @BindView(R.id.fare_layout)
    LinearLayout fare_layout;
    @BindView(R.id.cancle_btn)
    Button cancle_btn;
    @BindView(R.id.agree_btn)
    Button agree_btn;
    @BindView(R.id.request_pay_btn)
    Button request_pay_btn;
    @BindView(R.id.pay_out_line_btn)
    Button pay_out_line_btn;
    @BindView(R.id.confirm_pay_btn)
    Button confirm_pay_btn;
    @BindView(R.id.confirm_money_btn)
    Button confirm_money_btn;
    @BindView(R.id.extra_pay_btn)
    Button extra_pay_btn;
    @BindView(R.id.pay_end_btn)
    Button pay_end_btn;
    @BindView(R.id.pj_btn)
    Button pj_btn;
    @BindView(R.id.refuse_btn)
    Button refuse_btn;
    @BindView(R.id.toushu_btn)
    Button toushu_btn;
    @BindView(R.id.finish_work_btn)
    Button finish_work_btn;
    @BindView(R.id.republish_btn)
    Button republish_btn;
    @BindView(R.id.request_cancle_btn)
    Button request_cancle_btn;
    @BindView(R.id.end_time_layout)
    RelativeLayout end_time_layout;
    @BindView(R.id.pay_time_layout)
    RelativeLayout pay_time_layout;
    @BindView(R.id.pay_self_btn)
    Button pay_self_btn;
    @BindView(R.id.edit_order_btn)
    Button edit_order_btn;
    @BindView(R.id.images_panel)
    LinearLayout imagesPanel;
    @BindView(R.id.edit_btn_layout)
    LinearLayout editBtn;
    @BindView(R.id.circle1)
    ImageView circle1;
    @BindView(R.id.circle2)
    ImageView circle2;
    @BindView(R.id.circle3)
    ImageView circle3;

    @BindView(R.id.accept_layout)
    LinearLayout acceptLayout;
    @BindView(R.id.push_layout)
    LinearLayout pushLayout;
    @BindView(R.id.intent_layout1)
    LinearLayout layout1;
    @BindView(R.id.intent_layout2)
    LinearLayout layout2;
    @BindView(R.id.tv_accept_name)
    TextView tvAcceptname;
    @BindView(R.id.tv_sendorders)
    TextView tvSendorders;
    @BindView(R.id.tv_user_name)
    TextView tvUsername;
    @BindView(R.id.accept_photo)
    ImageView acceptPhoto;
    @BindView(R.id.user_photo)
    ImageView userPhoto;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar ratingBar;
    @BindView(R.id.processing_btn)
    Button processing_btn;   //投诉处理中
    @BindView(R.id.processed_btn)
    Button processed_btn;   //投诉已处理
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * String form of the int extra "Oid"; a missing extra gives the default 0, sent to the server
     * as "0".
     */
    private String Oid;
    /**
     * Dismissed by both getData callbacks and by paycwalletcallback; it is shown only just before
     * a wallet payment request.
     */
    private LoadingDialogBuilder builder;
    private DhApplication app;
    /**
     * First info entry of the last reply with code 0; it stays null until such a reply arrives,
     * and the click branches that read it depend on that.
     */
    private OrderInfoBean.InfoBean infoBean;
    /**
     * Set to true in getData when the reply text contains "credit"; it picks which party is shown
     * and which status switch runs in initData and doClick.
     */
    private boolean isPush = false;
    /**
     * Copied from infoBean in initData; it must parse to a number from 0 to 8 because it indexes
     * statuslist, and doClick compares it to choose the request.
     */
    private String status;
    /**
     * String form of the order id, passed to most GetServer action calls in doClick.
     */
    private String taskId;
    /**
     * Payment manner code from the server: "0" to "3" choose the pay flag and how the paid and
     * unpaid amounts are built, and "1" in status 5 shows the balance buttons on the push side.
     */
    private String manner;
    /**
     * Formats the balance given to PayWindow with two decimals, e.g. money "300.00" minus prepay
     * "100.00" gives 200.0, formatted as "200.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    private int payway = 0;    //0支付宝，1微信
    /**
     * orderId, payamount and tipamount carry the wallet payment from walletpay to
     * onActivityResult, because the request can only be sent once PasswordActivity returns the
     * password.
     */
    private String orderId;
    private String payamount;
    private String tipamount;
    /**
     * Status labels indexed by the numeric status code, so "0" shows the first label and "8" the
     * last; the switch statements below use the same codes.
     */
    private String[] statuslist = {"待抢单", "待确认", "待开始", "取消待确认", "进行中", "待付尾款", "线下待确认", "已完成", "已取消"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, "加载中...");
        // getIntExtra falls back to 0 when the extra is absent, so Oid is never null.
        Oid = String.valueOf(getIntent().getIntExtra("Oid", 0));
        app = DhApplication.getApp();
        title.setText("订单详情");
        action.setVisibility(View.GONE);
        menu_img.setVisibility(View.VISIBLE);
        // The first load is not started here; onResume runs after onCreate and calls getData, by
        // which point initView has already created the adapter.
        initView();
        // Registration pairs with the unregister in onDestroy; onEvent is then delivered on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the task list and pull-to-refresh. The LinearLayoutManager set here only lasts until
     * the first initData, which installs a GridLayoutManager.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Each AddobjBean row shows "X" followed by its amount, and its name; concatenating with
        // "" turns a null name into the text "null" instead of throwing.
        adapter = new BaseQuickAdapter<AddobjBean, BaseViewHolder>(R.layout.item_text2) {
            @Override
            protected void convert(BaseViewHolder helper, AddobjBean item) {
                helper.setText(R.id.amount_txt, "X" + item.amount);
                helper.setText(R.id.name_txt, "" + item.name);
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.orange);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting through a Handler created on the UI thread runs getData after the
                // current refresh callback returns, on the main looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                    }
                });
            }
        });
    }

    /**
     * Sends the signed-in user's id and token with Oid. On a code 0 reply it keeps the first info
     * entry, updates isPush and redraws through initData; a nonzero code only stops the spinner
     * and dialog, leaving the screen as it was.
     */
    private void getData() {
        GetServer.getOrderDetail(app.getUserBean().getId(), app.getUserBean().getToken(), Oid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                builder.dismissDialog();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // Network failures show the exception message for 1000 ms; the screen keeps the
                // last loaded data.
                ToastShow.show(OrderDetailActivity.this, e.getMessage(), 1000);
            }

            @Override
            public void onResponse(String response, int id) {
                builder.dismissDialog();
                // The refresh spinner is stopped on success and on error. getData is also called
                // from onResume and from callbacks, when no spinner is showing.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                Logger.e(response);
                // The whole reply is parsed by Gson into OrderInfoBean; a reply that is not valid
                // JSON for that shape throws here.
                OrderInfoBean orderInfoBean = new Gson().fromJson(response, OrderInfoBean.class);
                if (orderInfoBean.getCode() == 0) {
                    // A code 0 reply must hold at least one info entry, since get(0) on an empty
                    // list throws.
                    infoBean = orderInfoBean.getInfo().get(0);
                    // The check runs on the raw reply text, so "credit" appearing anywhere in it,
                    // as a key or inside a value, sets isPush.
                    if (response.indexOf("credit") != -1) {
                        isPush = true;
                    }
                    initData();
                }
            }
        });
    }

    /**
     * Redraws the whole screen from infoBean. Hiding the buttons and time rows first means a
     * button shown for an earlier status does not stay visible after the status changes; the
     * isPush branch then chooses which side's buttons to show.
     */
    private void initData() {
        request_cancle_btn.setVisibility(View.GONE);
        request_pay_btn.setVisibility(View.GONE);
        republish_btn.setVisibility(View.GONE);
        cancle_btn.setVisibility(View.GONE);
        agree_btn.setVisibility(View.GONE);
        pay_end_btn.setVisibility(View.GONE);
        pj_btn.setVisibility(View.GONE);
        toushu_btn.setVisibility(View.GONE);
        refuse_btn.setVisibility(View.GONE);
        pay_out_line_btn.setVisibility(View.GONE);
        confirm_pay_btn.setVisibility(View.GONE);
        extra_pay_btn.setVisibility(View.GONE);
        confirm_money_btn.setVisibility(View.GONE);
        finish_work_btn.setVisibility(View.GONE);
        end_time_layout.setVisibility(View.GONE);
        pay_time_layout.setVisibility(View.GONE);
        pay_self_btn.setVisibility(View.GONE);
        edit_order_btn.setVisibility(View.GONE);
        processing_btn.setVisibility(View.GONE);  //投诉处理中
        processed_btn.setVisibility(View.GONE);   //投诉已处理
        status = infoBean.getStatus();
        // Integer.parseInt throws on a non-numeric status, and a number outside 0 to 8 runs past
        // the end of statuslist.
        statusText.setText(statuslist[Integer.parseInt(status)]);
        taskId = String.valueOf(infoBean.getId());
        manner = infoBean.getManner();
        // In the isPush branch the screen shows the taker's name, photo and credit; otherwise it
        // shows the poster's name, order count and photo.
        if (isPush) {
            // The taker panel appears only once the status has left "0" and the accept name is not
            // empty.
            if (!status.equals("0") && !infoBean.getAcceptName().equals("")) {
                pushLayout.setVisibility(View.VISIBLE);
                tvUsername.setText(infoBean.getAcceptName());
                Glide.with(this).load(GetServer.userPhoto + infoBean.getUserphoto()).into(userPhoto);
                // An empty credit string skips the rating; otherwise it must parse as a float,
                // e.g. "4.5" passes 4.5 to setMark.
                if (!infoBean.getCredit().equals("")) {
                    ratingBar.setMark(Float.valueOf(infoBean.getCredit()));
                }
            }
            // Statuses "6" and "8" have no case here, so on this side they leave every action
            // button hidden.
            switch (status) {
                case "0":
                    if (infoBean.getType().equals(CoderManager.request_things)) {
                        edit_order_btn.setVisibility(View.VISIBLE);
                    }
                    cancle_btn.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    agree_btn.setVisibility(View.VISIBLE);
                    republish_btn.setVisibility(View.VISIBLE);
                    cancle_btn.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    // pay_self_btn needs a type other than request_person and money equal to the
                    // exact text "0.00"; the test compares strings, so "0" or "0.0" would not
                    // match.
                    if (!infoBean.getType().equals(CoderManager.request_person)) {
                        if (infoBean.getMoney().equals("0.00")) {
                            pay_self_btn.setVisibility(View.VISIBLE);
                        }
                    }
                    if (infoBean.getType().equals(CoderManager.request_things)) {
                        edit_order_btn.setVisibility(View.VISIBLE);
                    }
                    request_cancle_btn.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    // In status 3 the apply value decides which side answers the cancel request:
                    // "2" lets this side answer, while the other branch answers when apply is "1".
                    if (infoBean.getApply().equals("2")) {
                        agree_btn.setVisibility(View.VISIBLE);
                        refuse_btn.setVisibility(View.VISIBLE);
                    }
                    break;
                case "4":
                    if (!infoBean.getType().equals(CoderManager.request_person)) {
                        if (infoBean.getMoney().equals("0.00")) {
                            pay_self_btn.setVisibility(View.VISIBLE);
                        }
                    }
                    finish_work_btn.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    // Only manner "1" shows the balance buttons in status 5; with any other manner
                    // status 5 shows no action.
                    if (manner.equals("1")) {
                        pay_end_btn.setVisibility(View.VISIBLE);
                        pay_out_line_btn.setVisibility(View.VISIBLE);
                    }
                    break;
                case "7":
                    if (infoBean.getEvaluate().equals("0")) {
                        pj_btn.setVisibility(View.VISIBLE);
                    }
                    // Complaint state "0" allows a new complaint, "1" shows the in-progress button
                    // and "2" the handled button; any other value shows none of them.
                    if (infoBean.getUcomplain().equals("0")) {
                        toushu_btn.setVisibility(View.VISIBLE);
                    } else if (infoBean.getUcomplain().equals("1")) {
                        processing_btn.setVisibility(View.VISIBLE);
                    } else if (infoBean.getUcomplain().equals("2")) {
                        processed_btn.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } else {
            acceptLayout.setVisibility(View.VISIBLE);
            tvAcceptname.setText(infoBean.getUsername());
            tvSendorders.setText("发单数：" + infoBean.getSendOrder());
            Glide.with(this).load(GetServer.userPhoto + infoBean.getUserphoto()).into(acceptPhoto);
            // Cases "0", "1" and "4" are listed but show nothing, and "8" has no case.
            switch (status) {
                case "0":
                    break;
                case "1":
                    break;
                case "2":
                    request_cancle_btn.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    if (infoBean.getApply().equals("1")) {
                        agree_btn.setVisibility(View.VISIBLE);
                        refuse_btn.setVisibility(View.VISIBLE);
                    }
                    break;
                case "4":
                    break;
                case "5":
                    request_pay_btn.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    // Status 6 offers agree and refuse only for request_person orders whose
                    // offline flag is "1".
                    if (infoBean.getType().equals(CoderManager.request_person) && infoBean.getOffline().equals("1")) {
                        agree_btn.setVisibility(View.VISIBLE);
                        refuse_btn.setVisibility(View.VISIBLE);
                    }
                    break;
                case "7":
                    if (infoBean.getAcomplain().equals("0")) {
                        toushu_btn.setVisibility(View.VISIBLE);
                    } else if (infoBean.getAcomplain().equals("1")) {
                        processing_btn.setVisibility(View.VISIBLE);
                    } else if (infoBean.getAcomplain().equals("2")) {
                        processed_btn.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        // Clearing the panel first stops repeated loads from stacking copies of the same images.
        imagesPanel.removeAllViews();
        // Each non-empty image name adds one thumbnail, in img1, img2, img3 order; empty names add
        // nothing.
        if (!infoBean.getImg1().equals("")) {
            imagesPanel.setVisibility(View.VISIBLE);
            addImage(infoBean.getImg1());
        }
        if (!infoBean.getImg2().equals("")) {
            imagesPanel.setVisibility(View.VISIBLE);
            addImage(infoBean.getImg2());
        }
        if (!infoBean.getImg3().equals("")) {
            imagesPanel.setVisibility(View.VISIBLE);
            addImage(infoBean.getImg3());
        }
        tvMemo.setText(infoBean.getMemo());
        address.setText(infoBean.getLocationdesc());

        // Manners "0", "1" and "2" decide the flag directly. Any other manner compares the
        // strings: money "0.00" or prepay "0.00" hides it, prepay equal to money shows all_pay,
        // and e.g. prepay "50.00" of money "200.00" shows repay.
        if (manner.equals("0")) {
            pay_way_flag.setBackgroundResource(R.drawable.all_pay);
        } else if (manner.equals("1")) {
            pay_way_flag.setBackgroundResource(R.drawable.repay);
        } else if (manner.equals("2")) {
            pay_way_flag.setVisibility(View.GONE);
        } else {
            if (infoBean.getMoney().equals("0.00")) {
                pay_way_flag.setVisibility(View.GONE);
            } else {
                if (infoBean.getPrepay().equals(infoBean.getMoney())) {
                    pay_way_flag.setBackgroundResource(R.drawable.all_pay);
                } else {
                    if (infoBean.getPrepay().equals("0.00")) {
                        pay_way_flag.setVisibility(View.GONE);
                    } else {
                        pay_way_flag.setBackgroundResource(R.drawable.repay);
                    }
                }
            }
        }
        // Displayed amounts stay as the server's strings; only the unpaid part is computed, as
        // money minus prepay for manners "1", "2" and "3". Money "200.00" with prepay "50.00"
        // gives 150.0, shown as "￥150.00"; manner "0" and unknown manners leave it at 0.00.
        if (infoBean.getMoney().equals("0.00")) {
            fare_layout.setVisibility(View.GONE);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            all_fare.setText("￥" + infoBean.getMoney());
            double nopayFare = 0.00;
            if (manner.equals("0")) {
                pay_fare.setText("￥" + infoBean.getMoney());
            } else {
                if (manner.equals("1")) {
                    pay_fare.setText("￥" + infoBean.getPrepay());
                    nopayFare = Double.parseDouble(infoBean.getMoney()) - Double.parseDouble(infoBean.getPrepay());
                } else if (manner.equals("2")) {
                    pay_fare.setText("￥0.00");
                    nopayFare = Double.parseDouble(infoBean.getMoney()) - Double.parseDouble(infoBean.getPrepay());
                } else if (manner.equals("3")) {
                    pay_fare.setText("￥" + infoBean.getPrepay());
                    nopayFare = Double.parseDouble(infoBean.getMoney()) - Double.parseDouble(infoBean.getPrepay());
                }
            }
            nopay_fare.setText("￥" + decimalFormat.format(nopayFare));
        }
        // The start time is split by position: characters 0 to 9 go to the date text and
        // everything from index 11 on to the time text, index 10 being skipped, so a value shaped
        // "YYYY-MM-DD hh:mm" gives "YYYY-MM-DD" and "hh:mm"; a value shorter than 11 characters
        // throws.
        ymd_text.setText(infoBean.getStartTime().substring(0, 10));
        ms_text.setText(infoBean.getStartTime().substring(11));

        // The task grid has two columns for request_things orders and one for any other type.
        int size = 1;
        if (infoBean.getType().equals(CoderManager.request_things)) {
            size = 2;
        }
        // The end and pay-time rows and their marked circles appear only for non-empty times,
        // split the same way as the start time.
        if (!infoBean.getEndTime().equals("")) {
            end_time_layout.setVisibility(View.VISIBLE);
            circle2.setBackgroundResource(R.drawable.circle_select);
            ymd_text_end.setText(infoBean.getEndTime().substring(0, 10));
            ms_text_end.setText(infoBean.getEndTime().substring(11));
        }
        if (!infoBean.getMoneyTime().equals("")) {
            pay_time_layout.setVisibility(View.VISIBLE);
            circle3.setBackgroundResource(R.drawable.circle_select);
            ymd_text_payend.setText(infoBean.getMoneyTime().substring(0, 10));
            ms_text_payend.setText(infoBean.getMoneyTime().substring(11));
        }
        // A new GridLayoutManager on each load replaces the previous one, then setNewData replaces
        // the rows with the order's task list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, size);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.setNewData(infoBean.getTask());
    }

    /**
     * Builds one thumbnail from GetServer.OrderPhoto plus the name, showing the logo while it
     * loads. The view is added before its params are read, because a view not yet in a parent has
     * null layout params; addView gives it LinearLayout.LayoutParams. The margins are a raw 5,
     * while width and height come from Utils.dp2px with 80.
     */
    private void addImage(String name) {
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(GetServer.OrderPhoto + name).placeholder(R.drawable.logo).into(imageView);
        imagesPanel.addView(imageView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.setMargins(5, 5, 5, 5);
        layoutParams.width = Utils.dp2px(this, 80);
        layoutParams.height = Utils.dp2px(this, 80);
        imageView.setLayoutParams(layoutParams);
    }

    // 可点击的按钮及联系人布局的 id
    @OnClick({2131296338, 2131296321, 2131296405, 2131296791, 2131296792, 2131296707, 2131296367, 2131296475,
            2131296728, 2131296708, 2131296449, 2131296796, 2131296973, 2131296784, 2131296701, 2131296542, 2131296543,
            2131296741, 2131296740, 2131296285})
    public void doClick(View view) {
        // Chooses the action by comparing the tapped view with the bound fields; a view that
        // matches no branch does nothing. The same button can mean different requests depending on
        // isPush and status, matching the cases in which initData shows it.
        if (view == back) {
            finish();
        } else if (view == agree_btn) {
            // On the push side agree accepts the taker in status "1" or the cancel request in
            // status "3"; on the other side it accepts a cancel in "3" or sends payOutLine with
            // "0" in "6", where refuse sends "1".
            if (isPush) {
                if (status.equals("1")) {
                    GetServer.agreeOrder(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, callback);
                } else if (status.equals("3")) {
                    GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, CoderManager.agree_cancle, callback);
                }
            } else {
                if (status.equals("3")) {
                    GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, CoderManager.agree_cancle, callback);
                } else if (status.equals("6")) {
                    GetServer.payOutLine(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, "0", callback);
                }
            }
        } else if (view == confirm_money_btn) {
            // 不做处理
        } else if (view == republish_btn) {  //重新发布订单
            // The request is sent only from doConfirm; doCancel just closes the dialog.
            final Mydialog mydialog = new Mydialog(this, "确定重新发布订单", "确定");
            mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    GetServer.republish(app.getUserBean().getId(),
                            app.getUserBean().getToken(), taskId, callback);
                    mydialog.dismiss();
                }

                @Override
                public void doCancel() {
                    mydialog.dismiss();
                }
            });
            mydialog.show();
        } else if (view == request_cancle_btn) {
            Intent intent = new Intent(this, RequestCancelActivity.class);
            intent.putExtra("taskId", taskId);
            // Request codes here are 1 for a cancel request, 2 for evaluation, FRESH_ORDERLIST for complaint
            // result and PASSWORD for wallet password. Every code except PASSWORD reloads in
            // onActivityResult.
            startActivityForResult(intent, 1);
        } else if (view == pay_out_line_btn) {  // 线下支付
            // Sends the same payOutLine request with "0" that agree sends in status 6.
            GetServer.payOutLine(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, "0", callback);
        } else if (view == cancle_btn) {
            final Mydialog mydialog = new Mydialog(this, "您将取消订单", "确认");
            mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    mydialog.dismiss();
                    GetServer.cancleTask(app.getUserBean().getId(),
                            app.getUserBean().getToken(), taskId, "", callback);
                }

                @Override
                public void doCancel() {
                    mydialog.dismiss();
                }
            });
            mydialog.show();
        } else if (view == finish_work_btn) {   //结束工作
            final Mydialog mydialogfinish = new Mydialog(this, "确认完成订单", "确定");
            mydialogfinish.setClicklistener(new Mydialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    GetServer.finishWork(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, "0", callback);
                    mydialogfinish.dismiss();
                }

                @Override
                public void doCancel() {
                    mydialogfinish.dismiss();
                }
            });
            mydialogfinish.show();
        } else if (view == pj_btn) {
            Intent intent = new Intent(this, EvaluationActivity.class);
            // The id goes in as a String under "oid" together with the order type; the activity is
            // started with request code 2.
            intent.putExtra("oid", String.valueOf(infoBean.getId()));
            intent.putExtra("type", infoBean.getType());
            startActivityForResult(intent, 2);
        } else if (view == pay_self_btn) {  //自取
            Intent intent = new Intent(this, PayselfActivity.class);
            intent.putExtra("OrderNum",infoBean.getOrderNumber());
            intent.putExtra("Oid",infoBean.getId());
            // Started without a request code, so its result never reaches onActivityResult; the
            // order reloads on return through onResume.
            startActivity(intent);
        } else if (view == edit_order_btn) {  //修改订单
            ToastShow.show(this, "修改订单", 1000);
            Intent intent = new Intent(this, EditOrderActivity.class);
            intent.putExtra("OrderNum",infoBean.getOrderNumber());
            intent.putExtra("Oid",infoBean.getId());
            startActivity(intent);
        } else if (view == request_pay_btn) {   //催付尾款
            // Uses infoBean.getId() directly rather than taskId.
            GetServer.Reminders(app.getUserBean().getId(), app.getUserBean().getToken(), infoBean.getId(), callback);
        } else if (view == toushu_btn) {  //投诉
            Intent intent = new Intent(this, ComplainActivity.class);
            intent.putExtra("Oid", infoBean.getId());
            startActivity(intent);
        } else if (view == refuse_btn) {   //拒绝
            if (isPush) {
                if (status.equals("3")) {
                    GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, CoderManager.refuse_cancle, callback);
                }
            } else {
                if (status.equals("3")) {
                    GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, CoderManager.refuse_cancle, callback);
                } else if (status.equals("6")) {
                    GetServer.payOutLine(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, "1", callback);
                }
            }
        } else if (view == pay_end_btn) {  //付尾款
            // The balance is money minus prepay formatted by df, e.g. "300.00" and "100.00" give
            // "200.00"; the method the user picks comes back through listner.
            new PayWindow(this, listner, String.valueOf(infoBean.getId()),
                    df.format(Double.parseDouble(infoBean.getMoney()) - Double.parseDouble(infoBean.getPrepay()))
                    , PayWindow.TYPES.SHOW_ALL).showPayWindow();
        } else if (view == layout1) {
            // layout1 offers to call the taker's phone and layout2 the poster's phone, both after
            // a confirmation dialog.
            callphone(infoBean.getAcceptPhone());
        } else if (view == layout2) {
            callphone(infoBean.getPhone());
        } else if (view == processing_btn || view == processed_btn) {
            Intent intent = new Intent(this, ComplainResultActivity.class);
            intent.putExtra("Oid", infoBean.getId());
            // Started with FRESH_ORDERLIST, so a result with data reloads the order in
            // onActivityResult.
            startActivityForResult(intent, CoderManager.FRESH_ORDERLIST);
        }
    }

    /**
     * Asks for confirmation before calling. If CALL_PHONE is not granted it only requests the
     * permission and does not call; after a grant the user must tap again, since
     * onRequestPermissionsResult only shows a toast.
     */
    private void callphone(final String phone) {
        final Mydialog mydialog = new Mydialog(this, "您将拨打电话" + phone, "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //申请CALL_PHONE权限
                    ActivityCompat.requestPermissions(OrderDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, CoderManager.CALL_PHONE);
                } else {
                    //直接拨打该电话号码
                    Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + phone));
                    // ACTION_CALL places the call straight away instead of opening the dialer,
                    // which is why CALL_PHONE is checked first.
                    startActivity(dialIntent);
                }
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Runs on the first start and on every return to the foreground, so the order reloads after
     * any child activity closes, whether or not it returned a result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the message "orderstatuschanged" triggers a reload; a null event returns early and
     * other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderChangeEvent event) {
        if (null == event) {
            return;
        }
        String msg = event.getMsg();
        if (msg.equals("orderstatuschanged")) {
            getData();
        }
    }

    /**
     * 权限获取回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only CALL_PHONE results are handled, and they only inform the user; no call is placed
        // here.
        switch (requestCode) {
            case CoderManager.CALL_PHONE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "电话权限获取成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "电话权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * A child that closes without result data is ignored here whatever its request code; the
     * reload then comes only from onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The password from PasswordActivity is sent with the order, amount and tip saved earlier
        // in walletpay; the loading dialog stays up until paycwalletcallback dismisses it.
        if (requestCode == CoderManager.PASSWORD) {  //钱包支付
            String password = data.getStringExtra("password");
            builder.showLoadingDialog();
            GetServer.payWallet(app.getUserBean().getId(), orderId,
                    app.getUserBean().getToken(), password, payamount,
                    tipamount, "0", paycwalletcallback);
        } else {
            getData();
        }
    }

    /**
     * Receives the method chosen in PayWindow; all three choices first store type in payway.
     */
    PayWindow.PayClick listner = new PayWindow.PayClick() {
        @Override
        public void alipay(String tip, String oid, int type, String money) {
            // payway takes the type argument, and payendCallback reads it later to choose the
            // SDK: 0 starts Alipay, 1 starts WeChat, and any other value starts nothing.
            payway = type;
            // The payment type is sent as text, e.g. type 0 as "0", along with the tip;
            // payendCallback then uses payway to start the matching SDK.
            GetServer.payEnd(app.getUserBean().getId(), app.getUserBean().getToken(), oid,
                    String.valueOf(payway), tip, payendCallback);
        }

        @Override
        public void wxpay(String tip, String oid, int type, String money) {
            payway = type;
            GetServer.payEnd(app.getUserBean().getId(), app.getUserBean().getToken(), oid,
                    String.valueOf(payway), tip, payendCallback);
        }

        @Override
        public void walletpay(String tip, String oid, int type, String money) {
            // If no payment password is set, it shows a toast and 1000 ms later opens
            // EditPayPassActivity without waiting for a result; otherwise it asks for the password
            // through PasswordActivity with the PASSWORD request code.
            payway = type;
            orderId = oid;
            // The wallet amount comes from the money argument, not from type.
            payamount = money;
            tipamount = tip;
            if (!app.getUserBean().getPaymentCode()) {  //没设置支付密码
                ToastShow.show(OrderDetailActivity.this, "还没有设置支付密码", 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(OrderDetailActivity.this, EditPayPassActivity.class);
                        // FLAG_ACTIVITY_PREVIOUS_IS_TOP makes the platform treat this activity,
                        // not the new one, as the top when the new activity starts.
                        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                        startActivity(intent);
                    }
                }, 1000);
            } else {
                Intent intent = new Intent(OrderDetailActivity.this, PasswordActivity.class);
                startActivityForResult(intent, CoderManager.PASSWORD);
            }
        }
    };

    /**
     * Only a code 0 reply reloads the order; a failure just dismisses the dialog and logs, leaving
     * the screen unchanged.
     */
    StringCallback paycwalletcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            if (FastJsonUtil.getNoteInteger(response, "code") == 0) {
                getData();
            }
        }
    };
    /**
     * On code 0, PayAli receives the info field as its order string, while PayWecaht gets the
     * whole reply parsed into weixinBean. Any other code logs the server's msg and shows it for
     * 1000 ms.
     */
    StringCallback payendCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            if (FastJsonUtil.getNoteInteger(response, "code") == 0) {
                String info = FastJsonUtil.getNoteString(response, "info");
                if (payway == 0) {
                    PayAli payAli = new PayAli(OrderDetailActivity.this);
                    payAli.payalipay(info);
                } else if (payway == 1) {
                    PayWecaht wecaht = new PayWecaht(OrderDetailActivity.this);
                    weixinBean wxBean = new Gson().fromJson(response, weixinBean.class);
                    wecaht.sendReq(wxBean);
                }
            } else {
                Logger.e(FastJsonUtil.getNoteString(response, "msg"));
                ToastShow.show(OrderDetailActivity.this, FastJsonUtil.getNoteString(response, "msg"), 1000);
            }
        }
    };

    /**
     * Shared by every GetServer request sent from doClick.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            ToastShow.show(OrderDetailActivity.this, e.getMessage(), 1000);
            getData();
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            // Every response reloads the order whatever its code, so the buttons follow the
            // server's status. Network errors show a message and also reload.
            getData();
        }
    };
}
