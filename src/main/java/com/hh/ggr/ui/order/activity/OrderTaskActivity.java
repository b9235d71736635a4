/*
 * Displays one pushed order notification as a full-screen card and lets the user act on it. The
 * NotifcationOrderBean arrives as the "orderData" intent extra and is kept in data. initData fills
 * in the poster and order details, and initTitle picks the title, hint and buttons from the
 * notification type string. doClick dispatches taps on that same type string. Some taps open
 * another screen; others run an OrderModel request, which shows the loading dialog and on success
 * ends in intentOrderDetail. That method posts EventBus refresh strings, opens OrderDetailActivity
 * and closes this screen. onStart and onDestroy set and clear the app-wide message-open flag.
 */
package com.hh.ggr.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.order.bean.NotifcationOrderBean;
import com.hh.ggr.ui.order.callBack.GetOrderDialogListener;
import com.hh.ggr.ui.order.dialog.GetOrderDialog;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;

import org.greenrobot.eventbus.EventBus;

public class OrderTaskActivity extends Activity {
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_tip_money)
    TextView tvTipMoney;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.tv_order_hint)
    TextView tvOrderHint;

    @BindView(R.id.btn_call)
    ImageButton btnCall;
    /**
     * btnSubmitN is the secondary button and btnSubmit the primary one; initTitle sets their text
     * and visibility per type, and doClick decides what each does for that type.
     */
    @BindView(R.id.btn_submit_n)
    TextView btnSubmitN;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.btn_user_center)
    RelativeLayout btnUserCenter;
    @BindView(R.id.user_head_img)
    RoundImageView userHeadImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    /**
     * Holds the credit score, filled only for a poster with no company name.
     */
    @BindView(R.id.tv_user_crd)
    TextView userCRD;
    @BindView(R.id.tv_user_reputation)
    TextView tvUserReputation;
    @BindView(R.id.tv_push_order_num)
    TextView tvPushOrderNum;

    @BindView(R.id.img_certification)
    ImageView imgCertification;
    @BindView(R.id.img_ketubbah)
    ImageView imgKetubbah;
    @BindView(R.id.fl_user_grade)
    FrameLayout flUserGrade;
    @BindView(R.id.li_user_grade)
    LinearLayout userGrade;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar starRatingBar;
    @BindView(R.id.li_company_grade)
    LinearLayout companyGrade;

    @BindView(R.id.cancel_item)
    ImageView cancelItem;
    @BindView(R.id.tv_worker_level)
    TextView tvWorkerLevel;
    /**
     * Hidden entirely when the bean carries no user.
     */
    @BindView(R.id.li_user_content)
    LinearLayout liUserContent;
    @BindView(R.id.ll_needs)
    LinearLayout ll_needs;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_ins_tip)
    TextView tv_ins_tip;
    @BindView(R.id.tv_ins_money)
    TextView tvInsMoney;
    /**
     * Hidden when the order money is empty or below 1.
     */
    @BindView(R.id.ll_money)
    RelativeLayout ll_money;

    /**
     * Loading dialog shown while any OrderModel request runs; each callback dismisses it, and so
     * does onDestroy.
     */
    private LoadingDialogBuilder builder;
    /**
     * Set once from the intent; if the extra is missing it stays null, the screen keeps its layout
     * defaults and doClick ignores every tap.
     */
    private NotifcationOrderBean data;
    /**
     * Source of the four order-action requests (grab, cooperate, republish, complete).
     */
    private OrderModel orderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must come before getIntentData,
        // because initData and initTitle write to the bound views.
        setContentView(R.layout.activity_order_task);
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        orderModel = new OrderModel();
        // Created before any tap can call showLoadingDialog.
        builder = new LoadingDialogBuilder(this, "正在抢单...");
        getIntentData();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // The key must match the sender's; a missing extra yields null and nothing is
            // rendered.
            data = (NotifcationOrderBean) getIntent().getSerializableExtra("orderData");
            if (data != null) {
                // initData and initTitle write to different views, so their order does not change
                // the result.
                initData(data);
                initTitle(data);
            }
        }
    }

    private void initTitle(NotifcationOrderBean data) {
        // A null or unlisted type leaves the title, buttons and hint as the layout defines them.
        // For such a type the primary button does nothing and the secondary one just closes the
        // screen.
        if (data.getType() != null) {
            switch (data.getType()) {
                // New order: only the primary button shows, and its tap opens GetOrderDialog to
                // grab the order or view its details.
                case "ggx_new_order":
                    tvTaskTitle.setText("你有一个新订单");
                    btnSubmitN.setVisibility(View.GONE);
                    btnSubmit.setText("抢单承接");
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_submit_origin_r_10));
                    tvOrderHint.setText("*请先与发单人沟通，我能否承接。");
                    break;
                // Insurance missing: the primary button opens WriteInsuranceActivity for this
                // order.
                case "ggx_order_insurance":
                    tvTaskTitle.setText("你的订单未填写保单信息");
                    btnSubmitN.setVisibility(View.GONE);
                    btnSubmit.setText("去投保");
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_submit_gree_r_10));
                    tvOrderHint.setText("*发单方为你购买了10万保额，请正确填写保单信息才能生效。");
                    break;
                // Order grabbed: both buttons show; the primary runs cooperateOrder and the
                // secondary runs republishOrder.
                case "ggx_order_snatch":
                    tvTaskTitle.setText("你的订单已被抢");
                    btnSubmitN.setVisibility(View.VISIBLE);
                    btnSubmitN.setText("再次发单");
                    btnSubmit.setText("确认合作");
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_submit_origin_r_10));
                    tvOrderHint.setText("*请先与接单人沟通确定是否承接。");
                    break;
                // Cancelled: the primary button is hidden, so only the secondary shows, and it
                // closes the screen because doClick republishes only for the grabbed type.
                case "ggx_order_cancel":
                    tvTaskTitle.setText("你的订单被取消了");
                    btnSubmitN.setVisibility(View.VISIBLE);
                    btnSubmitN.setText("我知道了");
                    btnSubmit.setVisibility(View.GONE);
                    btnSubmit.setText("再次发单");
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_submit_origin_r_10));
                    tvOrderHint.setText("");
                    break;
                // Completed: the primary button opens EvaluateOrderActivity.
                case "ggx_order_complete":
                    tvTaskTitle.setText("你有一个订单已确认完成");
                    btnSubmitN.setVisibility(View.GONE);
                    btnSubmit.setText("评价");
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_submit_origin_r_10));
                    tvOrderHint.setText("*去评价一下对方吧~");
                    break;
                // Awaiting confirmation: the primary button asks for confirmation before
                // completeOrder, and the secondary just closes.
                case "ggx_order_apply_complete":
                    tvTaskTitle.setText("你有一个订单待确认");
                    btnSubmitN.setVisibility(View.VISIBLE);
                    btnSubmitN.setText("在等等");
                    btnSubmit.setText("确认完成");
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_submit_origin_r_10));
                    tvOrderHint.setText("*请您确认是否完成，确认后款项立马到账。");
                    break;
            }
        }
    }

    private void initData(NotifcationOrderBean datas) {
        // The order is read first because the user branch also needs its worker level for the name
        // badge.
        NotifcationOrderBean.OrderBean order = datas.getOrder();
        if (datas.getUser() != null) {
            liUserContent.setVisibility(View.VISIBLE);
            NotifcationOrderBean.UserBean user = datas.getUser();
            // A non-empty company name replaces the nickname, and the same test picks between the
            // personal rating block and the company badge block.
            nickName.setText(TextUtils.isEmpty(user.getCompanyName()) ?
                    user.getNickname() : user.getCompanyName());
            Glide.with(this).load(user.getAvatar()).error(R.drawable.icon_tx).into(userHeadImg);
            if (TextUtils.isEmpty(user.getCompanyName())) {
                userGrade.setVisibility(View.VISIBLE);
                companyGrade.setVisibility(View.GONE);
                // A null star counts as "0"; otherwise the string is parsed, e.g. "4.5" sets the
                // bar to 4.5f.
                starRatingBar.setMark(Float.parseFloat(user.getStar() != null ? user.getStar() : "0"));
                userCRD.setText(user.getCredit() != null ? "信用分: " + user.getCredit() : "信用分: 0");
                // The badge beside the name follows the order's worker level, not a user field;
                // levels outside 1 to 4 return null, so no badge is drawn.
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawables(order.getWorkerLevel()), null);
                nickName.setCompoundDrawablePadding(15);
            } else {
                userGrade.setVisibility(View.GONE);
                companyGrade.setVisibility(View.VISIBLE);
                // Clears any badge so a company name shows without one.
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Each badge shows only when its flag is exactly 1; any other value hides it.
                imgCertification.setVisibility(user.getIsGoodFaith() == 1 ? View.VISIBLE : View.GONE);
                imgKetubbah.setVisibility(user.getIsTenBest() == 1 ? View.VISIBLE : View.GONE);
            }
            // Both counts are appended after prefixes taken from string resources.
            tvPushOrderNum.setText(getString(R.string.order_push_order_num_text) + user.getSendAmount());
            tvUserReputation.setText(getString(R.string.order_get_order_num_text) + user.getReceiveAmount());
        } else {
            liUserContent.setVisibility(View.GONE);
        }

        tvWorkerLevel.setText(getWorkerType(order.getWorkerLevel()));
        // Level 0 hides the needs row; any other value shows it, even one that getWorkerType maps
        // to an empty label.
        if (order.getWorkerLevel() == 0) {
            ll_needs.setVisibility(View.GONE);
        } else {
            ll_needs.setVisibility(View.VISIBLE);
        }
        tvStartTime.setText(order.getStartTime());
        tvAddress.setText(order.getStreet());

        // isEmpty short-circuits, so parseDouble only sees a non-empty string: "0.50" hides the
        // row and "12.00" shows "￥12.00".
        if (TextUtils.isEmpty(order.getMoney()) || Double.parseDouble(order.getMoney()) < 1) {
            ll_money.setVisibility(View.GONE);
        } else {
            ll_money.setVisibility(View.VISIBLE);
            tvTotalMoney.setText("￥" + order.getMoney());
        }
        tvWorkerType.setText(order.getTask());
        // Pay type "4" shows only the pay-type label; any other value shows the insurance lines,
        // e.g. an InsuSolution of "10" is put between fixed text as "本订单已购买10万保额".
        if (order.getPay_type().equals("4")) {
            tv_pay_type.setVisibility(View.VISIBLE);
            tv_ins_tip.setVisibility(View.GONE);
            tvInsMoney.setVisibility(View.GONE);
        } else {
            tv_pay_type.setVisibility(View.GONE);
            tv_ins_tip.setVisibility(View.VISIBLE);
            tvInsMoney.setVisibility(View.VISIBLE);
            tvInsMoney.setText("本订单已购买" + order.getInsuSolution() + "万保额");
        }
        // The tip line is written only when the tip is non-empty and not exactly "0.00"; a tip of
        // "0" would still be shown, and otherwise the view keeps its layout text.
        if (!TextUtils.isEmpty(order.getTipMoney()) && !"0.00".equals(order.getTipMoney())) {
            tvTipMoney.setText("其中包含￥" + order.getTipMoney() + "额外费用");
        }
    }

    /**
     * Maps worker levels 1 to 4 to four fixed labels; any other value, including 0, returns an
     * empty string.
     */
    public String getWorkerType(int type) {
        String str = "";
        if (type == 4) {
            str = "铜牌师傅";
        } else if (type == 3) {
            str = "银牌师傅";
        } else if (type == 2) {

            str = "金牌师傅";
        } else if (type == 1) {
            str = "钻石师傅";
        }
        return str;
    }

    /**
     * Uses the same 1 to 4 numbering as getWorkerType but returns a badge drawable; other values
     * return null, which the compound-drawable setter treats as no drawable.
     */
    public Drawable getDrawables(int type) {
        Drawable mDrawable = null;
        if (type == 1) {
            mDrawable = getResources().getDrawable(R.drawable.icon_worker_diamond);
        } else if (type == 2) {
            mDrawable = getResources().getDrawable(R.drawable.icon_worker_gold);
        } else if (type == 3) {
            mDrawable = getResources().getDrawable(R.drawable.icon_worker_silver);
        } else if (type == 4) {
            mDrawable = getResources().getDrawable(R.drawable.icon_worker_bronze);
        }
        return mDrawable;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is set here but cleared only in onDestroy, so it stays true while the activity
        // is stopped but not destroyed.
        MyApplication.getInstance().setMsgOpen(true);
        // Overwrites the saved "start_task" entry with null.
        SharedPreferencesUtil.putBean(getApplicationContext(), "start_task", null);
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that a pending request may still be showing, before the
        // activity's window is torn down.
        builder.dismissDialog();
        super.onDestroy();
        MyApplication.getInstance().setMsgOpen(false);
    }

    /**
     * One handler serves five ids; btn_order_detail has no bound field and is referenced only
     * here.
     */
    @OnClick({R.id.btn_call, R.id.btn_submit, R.id.btn_submit_n, R.id.btn_order_detail, R.id.cancel_item})
    public void doClick(View view) {
        // Every tap is ignored while data is null.
        if (data != null) {
            switch (view.getId()) {
                case R.id.cancel_item:
                    onBackPressed();
                    break;
                case R.id.btn_order_detail:
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    // Each target screen receives the order id as a string under "oid".
                    intent.putExtra("oid", String.valueOf(data.getOrder().getId()));
                    startActivity(intent);
                    onBackPressed();
                    break;
                case R.id.btn_call:
                    // Passes the poster's phone number to callphone, which asks for confirmation
                    // before dialing.
                    callphone(data.getUser().getPhone());
                    break;
                case R.id.btn_submit:
                    // The primary button's action is chosen by the same type strings initTitle
                    // used to label it.
                    if ("ggx_new_order".equals(data.getType())) {
                        final GetOrderDialog getOrderDialog = new GetOrderDialog(this);
                        getOrderDialog.setListener(new GetOrderDialogListener() {
                            @Override
                            public void lookDetail() {
                                getOrderDialog.dismiss();
                                Intent intent = new Intent(OrderTaskActivity.this, OrderDetailActivity.class);
                                intent.putExtra("oid", String.valueOf(data.getOrder().getId()));
                                startActivity(intent);
                                // This path ends with finish(), so it skips the exit animation
                                // that onBackPressed applies.
                                finish();
                            }

                            @Override
                            public void getOrder() {
                                getOrderDialog.dismiss();
                                // The screen closes right after the grab request starts; the
                                // success callback then opens the detail screen on its own.
                                getNewOrder();
                                onBackPressed();
                            }
                        });
                        getOrderDialog.show();
                    } else if ("ggx_order_insurance".equals(data.getType())) {
                        Intent intent1 = new Intent(this, WriteInsuranceActivity.class);
                        intent1.putExtra("oid", String.valueOf(data.getOrder().getId()));
                        // Sends the order's insured amount along with the order id.
                        intent1.putExtra("insuranceMoney", data.getOrder().getInsuSolution());
                        intent1.putExtra("isInsuOrder", "0");
                        startActivity(intent1);
                        onBackPressed();
                    } else if ("ggx_order_snatch".equals(data.getType())) {
                        cooperateOrder();
                    } else if ("ggx_order_cancel".equals(data.getType())) {
                        republishOrder();
                    } else if ("ggx_order_complete".equals(data.getType())) {
                        Intent intent2 = new Intent(this, EvaluateOrderActivity.class);
                        intent2.putExtra("oid", String.valueOf(data.getOrder().getId()));
                        startActivity(intent2);
                        onBackPressed();
                    } else if ("ggx_order_apply_complete".equals(data.getType())) {
                        // Completion needs an explicit confirmation; cancel only dismisses the
                        // dialog and sends no request.
                        final Mydialog mydialog = new Mydialog(this, "是否确认订单完成？ 确认后款项立马到对方账户！", "确认完成", "再等等");
                        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                mydialog.dismiss();
                                completeOrder();
                            }

                            @Override
                            public void doCancel() {
                                mydialog.dismiss();
                            }
                        });
                        mydialog.show();
                    }
                    break;
                case R.id.btn_submit_n:
                    // The secondary button republishes only for a grabbed order; for every other
                    // type it just closes the screen.
                    if ("ggx_order_snatch".equals(data.getType())) {
                        republishOrder();
                    } else {
                        onBackPressed();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default transition with a slide-out exit and no enter animation.
        overridePendingTransition(0, R.anim.activity_bottom_out);
        finish();
    }

    /**
     * 抢单
     */
    private void getNewOrder() {
        builder.showLoadingDialog();
        // On success this posts "refresh_order_list", and intentOrderDetail then posts
        // "refreshOrderList" too, so listeners for either string are told about a grab.
        orderModel.getOrder(String.valueOf(data.getOrder().getId())).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                EventBus.getDefault().post("refresh_order_list");
                builder.dismissDialog();
                intentOrderDetail();
            }

            @Override
            protected void onFailed(String message) {
                // A failed request only closes the loading dialog; the failure message is not
                // shown, and the screen stays open so the user can retry.
                builder.dismissDialog();
            }

        });
    }

    /**
     * 合作
     */
    private void cooperateOrder() {
        builder.showLoadingDialog();
        // Same flow as getNewOrder but without the extra refresh post; success leads to the
        // order's detail screen.
        orderModel.cooperateOrder(String.valueOf(data.getOrder().getId())).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                builder.dismissDialog();
                intentOrderDetail();
            }

            @Override
            protected void onFailed(String message) {
                builder.dismissDialog();
            }

        });
    }

    /**
     * 再发一单
     */
    private void republishOrder() {
        builder.showLoadingDialog();
        // Republishes the same order id, then follows the common success path.
        orderModel.republishOrder(String.valueOf(data.getOrder().getId())).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                builder.dismissDialog();
                intentOrderDetail();
            }

            @Override
            protected void onFailed(String message) {
                builder.dismissDialog();
            }

        });
    }

    /**
     * 完成订单
     */
    private void completeOrder() {
        builder.showLoadingDialog();
        // Reached only through the confirmation dialog; success follows the common path.
        orderModel.completeOrder(String.valueOf(data.getOrder().getId())).subscribe(new MySubscriber<Object>() {
            @Override
            protected void onSuccess(BaseBean<Object> bean) {
                builder.dismissDialog();
                intentOrderDetail();
            }

            @Override
            protected void onFailed(String message) {
                builder.dismissDialog();
            }

        });
    }

    /**
     * Common success path for all four requests: show a toast, post list and detail refresh
     * events, open the same order's details, and close this screen.
     */
    public void intentOrderDetail() {

        ToastShow.show(getApplicationContext(), "操作成功");
        EventBus.getDefault().post("refreshOrderList");
        EventBus.getDefault().post("refreshOrderDetail");
        Intent intent = new Intent(OrderTaskActivity.this, OrderDetailActivity.class);
        intent.putExtra("oid", String.valueOf(data.getOrder().getId()));
        startActivity(intent);
        onBackPressed();
    }

    /**
     * 拨打电话
     *
     * @param phone 电话
     */
    private void callphone(final String phone) {
        // The dialog text is the call-hint string resource followed by the phone number.
        final Mydialog mydialog = new Mydialog(this, this.getString(R.string.dialog_call_hint_text) + phone,
                getString(R.string.dialog_confirm), getString(R.string.dialog_cancel));
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                // Without CALL_PHONE permission this only requests it under
                // CoderManager.CALL_PHONE and returns without dialing; a call starts only when
                // permission was already granted.
                if (ActivityCompat.checkSelfPermission(OrderTaskActivity.this, android.Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrderTaskActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, CoderManager.CALL_PHONE);
                } else {
                    // ACTION_CALL starts the call directly instead of opening the dialer.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
