/*
 * Shows the details of one order, picked by the "oid" intent extra, and offers the actions that
 * fit the viewer's role and the order's status. initView binds the views, registers with EventBus
 * and attaches the presenter. onStart calls onRefresh, which asks the presenter for the order;
 * showOrderDetailSuccess then hands the result to initData, which fills the views, builds the
 * audio countdown and calls setTitle and showButton. Action buttons open a loading dialog and call
 * presenter methods; showDataSuccess or showDataError closes it, and a success reloads the order.
 * The urgent-fee flow chains UrgentfeeDialog, ChoosePayWayDialog and, for balance payment,
 * PayDialogFragment before addEme, then may hand off to an external payment SDK.
 */
package com.hh.ggr.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.Platform;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.presenter.order.OrderDetailPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.home.push.dialog.ChoosePayWayDialog;
import com.hh.ggr.ui.home.push.dialog.PayDialogFragment;
import com.hh.ggr.ui.mine.activity.PictureDetailsActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.ui.order.bean.OrderDetailInfo;
import com.hh.ggr.ui.order.bean.PushOrderNumEvent;
import com.hh.ggr.ui.order.bean.RefreshOrderDetailEvent;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.ui.order.callBack.GetOrderDialogListener;
import com.hh.ggr.ui.order.dialog.ComplaintDialog;
import com.hh.ggr.ui.order.dialog.GetOrderDialog;
import com.hh.ggr.ui.order.dialog.OrderPushNumberDialog;
import com.hh.ggr.ui.order.dialog.UserKnowDialog;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.OpenLocalMapUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.SoundHelp;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.view.share.BroadView;
import com.hh.ggr.view.widget.UrgentfeeDialog;
import com.hh.ggr.wxapi.PayWecaht;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for OrderDetailPresenter and as listener for pull-to-refresh, the urgent-fee
 * dialog, the pay-method dialog and the password dialog. Those callbacks share the fields below,
 * so the order of dialogs matters for which amount and pay type reach the presenter.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, BaseBean> implements OrderContract.OrderDetailView,
        SwipeRefreshLayout.OnRefreshListener, UrgentfeeDialog.OnPicChooserListener, ChoosePayWayDialog.SendPayTypeCallBack, PayDialogFragment.OnEditResuleListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_user_center)
    RelativeLayout btnUserCenter;
    @BindView(R.id.user_head_img)
    RoundImageView userHeadImg;
    @BindView(R.id.tv_user_state)
    TextView userState;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar starRatingBar;
    @BindView(R.id.li_user_grade)
    LinearLayout userGrade;
    @BindView(R.id.tv_user_crd)
    TextView userCRD;
    @BindView(R.id.li_company_grade)
    LinearLayout companyGrade;
    @BindView(R.id.img_certification)
    ImageView imgCertification;
    @BindView(R.id.img_ketubbah)
    ImageView imgKetubbah;
    @BindView(R.id.li_user_content)
    LinearLayout liUserContent;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.tv_worker_days)
    TextView tvWorkerDays;
    @BindView(R.id.tv_worker_grade)
    TextView tvWorkerGrade;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_worker_content)
    TextView tvWorkerContent;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.btn_play_voice)
    TextView btnPlayVoice;
    @BindView(R.id.li_voice)
    LinearLayout liVoice;
    @BindView(R.id.tv_order_mome)
    TextView tvOrderMome;
    @BindView(R.id.li_order_mome)
    LinearLayout liOrderMome;
    @BindView(R.id.recycler_phone_view)
    RecyclerView recyclerPhotoView;
    @BindView(R.id.pic_static_location)
    ImageView picStaticLocation;
    @BindView(R.id.tv_worker_money)
    TextView tvWorkerMoney;
    @BindView(R.id.btn_show_pay_detail)
    TextView btnShowPayDetail;
    @BindView(R.id.tv_worker_money_detail)
    TextView tvWorkerMoneyDetail;
    @BindView(R.id.li_worker_detail)
    LinearLayout liWorkerDetail;
    @BindView(R.id.tv_baoxian_money)
    TextView tvBaoxianMoney;
    @BindView(R.id.tv_baoxian_money_detail)
    TextView tvBaoxianMoneyDetail;
    @BindView(R.id.li_baoxian_detail)
    LinearLayout liBaoxianDetail;
    @BindView(R.id.tv_other_money)
    TextView tvOtherMoney;
    @BindView(R.id.li_other_detail)
    LinearLayout liOtherDetail;
    @BindView(R.id.li_order_money_detail)
    LinearLayout liOrderMoneyDetail;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.add_insurance_btn)
    Button addInsuranceBtn;
    @BindView(R.id.look_insurance_btn)
    Button lookInsuranceBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.republish_btn)
    Button republishBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.get_btn)
    Button getBtn;
    @BindView(R.id.share_btn)
    Button shareBtn;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.back_main_btn)
    Button backBtn;
    @BindView(R.id.apply_finish_btn)
    Button applyFinishBtn;
    @BindView(R.id.evaluate_btn)
    Button evaluateBtn;
    @BindView(R.id.worker_know_btn)
    Button workerKnowBtn;
    @BindView(R.id.li_button)
    LinearLayout liButton;
    @BindView(R.id.tv_push_order_num)
    TextView tvPushOrderNum;
    @BindView(R.id.tv_user_reputation)
    TextView tvUserReputation;
    @BindView(R.id.tv_fee)
    TextView tv_fee;  //加急费
    @BindView(R.id.tv_other_ememoney)
    TextView tv_other_ememoney;  //加急费用
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    /**
     * Push-count dialog. It is created by the first matching PushOrderNumEvent and kept, so later
     * events only update it while it is still showing.
     */
    private OrderPushNumberDialog dialog;
    /**
     * True while the order's audio plays; the voice button toggles between play and stopPlaying on
     * this flag.
     */
    private boolean isPlay;
    /**
     * Rebuilt by initData for each loaded order that has an audio duration; it is started on play
     * and cancelled on stop, on pause and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private LoadingDialogBuilder builder;
    private StateView stateView;
    /**
     * Last loaded order. Click handlers that read the user or order assume initData has already
     * set it.
     */
    private OrderDetailInfo datas;
    /**
     * Replaced in initView by the "oid" intent extra and passed to every presenter call and child
     * screen.
     */
    private String oid = "0";
    private PhotoAdapter photoAdapter;
    private SoundHelp soundHelp;
    /**
     * Audio length in whole seconds, parsed from the order's audio duration. The voice button
     * shows it again whenever playback stops.
     */
    private int time;
    /**
     * Whether the money breakdown panel is expanded; toggled by btn_show_pay_detail.
     */
    private boolean isOpen;
    /**
     * Last pay method from ChoosePayWayDialog (1, 2 or 3 per the note on sendPayType).
     * showAddEmeSuccess reads it to choose the payment SDK.
     */
    private int payType = 1;  //支付方式
    /**
     * Pay type of the loaded order. onClickFromFee uses it to decide the flag passed to
     * ChoosePayWayDialog.
     */
    private String orderPayType = "";
    /**
     * Amount picked in UrgentfeeDialog. Both addEme call sites reuse it, because the password
     * callback does not carry it.
     */
    private String emeMoney ="";  //服务费/感谢费用

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The state view wraps the refresh layout, so loading, network-error, retry and content
        // states replace the whole scrolling area.
        stateView = StateView.inject(swipeRefresh);
        // Registered here and unregistered in onDestroy; the three @Subscribe methods depend on
        // this registration.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getApplicationContext(), findViewById(R.id.title));
        builder = new LoadingDialogBuilder(OrderDetailActivity.this, getString(R.string.loading));
        titleText.setText("");
        soundHelp = new SoundHelp(this);
        // If the extra is missing, getStringExtra returns null and oid no longer holds "0".
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        // The presenter must be attached before onRefresh calls getOrderDetail.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Order photos scroll in a single horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerPhotoView.setLayoutManager(linearLayoutManager);
        photoAdapter = new PhotoAdapter(getApplicationContext(), R.layout.order_detail_recycler_photo);
        recyclerPhotoView.setAdapter(photoAdapter);
        // Opens the full-screen viewer with the adapter's whole URL list and the tapped position,
        // so it can start on that image and page through the others.
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = adapter.getData();
                Intent intent = new Intent(OrderDetailActivity.this, PictureDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pic", (Serializable) data);
                startActivity(intent);
                // 第一个参数是新页面进入动画，第二个是旧页面退出动画
                overridePendingTransition(R.anim.activity_open_in_anim,
                        R.anim.activity_open_out_anim);
            }
        });
        // Shows the loading state until the first reply calls showContent, showNetErr or
        // showRetry.
        stateView.showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // With no network it ends the swipe spinner and shows the network-error state without
        // calling the presenter.
        if (!NetUtils.checkNetWork(this)) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            mPresenter.getOrderDetail(oid);
        }
    }


    /**
     * Receives every String posted on the bus, including this activity's own "refreshOrderList"
     * post, and reacts only to "refreshOrderDetail".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderDetail(String msg) {
        if (msg != null && msg.equals("refreshOrderDetail")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so the bus keeps no reference to a destroyed activity, and cancels any
        // running countdown.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        // Stops audio and the countdown when the screen leaves the foreground.
        super.onPause();
        stopPlaying();
    }

    /** Stops the audio and its countdown, and puts the full length back on the button. */
    private void stopPlaying() {
        isPlay = false;
        soundHelp.stopVoice();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // The full length is put back only when a timer exists; that happens only for orders
            // whose audio duration is not empty.
            btnPlayVoice.setText(time + "”");
        }
    }

    @Override
    public void showOrderDetailSuccess(OrderDetailInfo datas) {
        swipeRefresh.setRefreshing(false);
        // The content state is shown first; a null result then switches to the retry state instead
        // of filling views.
        stateView.showContent();
        if (datas == null) {
            stateView.showRetry();
        } else {
            this.initData(datas);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushOrderNumEvent(PushOrderNumEvent event) {
        // Applies only to this order (oid parsed to an int) and only while no order is loaded yet
        // or the order is still status "0" (not taken).
        if (event != null && Integer.valueOf(oid) == event.oid) {
            if (datas == null || "0".equals(datas.getOrder().getStatus())) {
                if (dialog == null) {
                    // The first event opens the dialog and reloads the order; later events only
                    // change the shown number.
                    dialog = new OrderPushNumberDialog(this, event.pushNumber);
                    dialog.show();
                    this.onRefresh();
                } else {
                    if (dialog.isShowing()) {
                        dialog.setNum(event.pushNumber);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderDetail(RefreshOrderDetailEvent event) {
        // Reloads only when the event names this same order id; events with a null id are ignored.
        if (event != null && event.oid != null) {
            if (oid.equals(event.oid)) {
                this.onRefresh();
            }
        }
    }

    /**
     * Fills every section from a fresh reply. Audio, memo and photo sections are only switched on
     * here, when their data is present.
     */
    private void initData(OrderDetailInfo datas) {
        this.datas = datas;
        if (datas.getUser() != null) {
            liUserContent.setVisibility(View.VISIBLE);
            OrderDetailInfo.UserBean user = datas.getUser();
            // Status "0" always labels the shown user "发单人". Otherwise the label follows the
            // viewer's role: role 1 gets "接单人", any other role "发单人".
            userState.setText("0".equals(datas.getOrder().getStatus()) ? "发单人" : (datas.getRole() == 1 ? "接单人" : "发单人"));
            // A non-empty company name takes the place of the nickname and switches the card from
            // personal star/credit grading to company badges.
            nickName.setText(TextUtils.isEmpty(user.getCompanyName()) ? user.getNickname() : user.getCompanyName());
            Glide.with(this).load(user.getAvatar()).error(R.drawable.icon_tx).into(userHeadImg);
            if (TextUtils.isEmpty(user.getCompanyName())) {
                userGrade.setVisibility(View.VISIBLE);
                companyGrade.setVisibility(View.GONE);
                // A null star value counts as 0; the parsed float sets the star bar's mark.
                starRatingBar.setMark(Float.parseFloat(user.getStar() != null ? user.getStar() : "0"));
                userCRD.setText(user.getCredit() != null ? "信用分: " + user.getCredit() : "信用分: 0");
                // Worker levels 1 to 4 add a badge icon to the right of the name; any other level
                // gives null, which removes the icon.
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawables(user.getWorkerLevel()), null);
                nickName.setCompoundDrawablePadding(15);
            } else {
                userGrade.setVisibility(View.GONE);
                companyGrade.setVisibility(View.VISIBLE);
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Each badge shows only when its flag equals 1.
                imgCertification.setVisibility(user.getIsGoodFaith() == 1 ? View.VISIBLE : View.GONE);
                imgKetubbah.setVisibility(user.getIsTenBest() == 1 ? View.VISIBLE : View.GONE);
            }
            tvPushOrderNum.setText(getString(R.string.order_push_order_num_text) + user.getSendAmount());
            tvUserReputation.setText(getString(R.string.order_get_order_num_text) + user.getReceiveAmount());
        }else {
            liUserContent.setVisibility(View.GONE);
        }

        if (datas.getOrder() != null) {
            OrderDetailInfo.OrderBean order = datas.getOrder();
            // setTitle and showButton run first, so titles and button states change even if a
            // later line in this block throws.
            setTitle(order, datas.getRole());
            this.showButton(datas);
            orderPayType = order.getPay_type();
            // Levels 1 to 4 map to diamond, gold, silver and bronze titles; any other level shows
            // an empty label.
            tvWorkerGrade.setText(order.getWorkerLevel() == 4 ? "铜牌师傅" : (order.getWorkerLevel() == 3 ? "银牌师傅" : (order.getWorkerLevel() == 2 ? "金牌师傅" : (order.getWorkerLevel() == 1 ? "钻石师傅" : ""))));
            tvWorkerType.setText(order.getTask().getType());
            // For example, amount 2 and days 3 give "/2人/3天".
            tvWorkerDays.setText("/" + order.getTask().getAmount() + "人" + "/" + order.getTask().getDays() + "天");
            tvOrderTime.setText(order.getStartTime());
            tvWorkerContent.setText("￥" + order.getTotalMoney());

            //判断订单是否线下支付
            if (TextUtils.isEmpty(order.getPay_type())) {
                tv_pay_type.setVisibility(View.GONE);
            } else if (!order.getPay_type().equals("1") && !order.getPay_type().equals("2") && !order.getPay_type().equals("3")) {
                tv_pay_type.setVisibility(View.VISIBLE);
                liBaoxianDetail.setVisibility(View.GONE);
                tv_pay_type.setText("线下支付");
            } else {
                tv_pay_type.setVisibility(View.GONE);
            }

            // insuEnter 0 labels the button for entering insurance; any other value labels it for
            // viewing.
            addInsuranceBtn.setText(order.getInsuEnter() == 0 ? "录入保险" : "查看保险");



            tvOtherMoney.setText("￥" + order.getTipMoney());
            tv_other_ememoney.setText("￥" + order.getEmergency());
            try {
                // Wage total is unit price × workers × days. For example, "150", 2 workers and 3
                // days give 150.0 × 2 × 3, shown as "￥900.0" with detail "150.0元x2人x3天". The
                // insurance line below uses the same formula. A parse failure skips the remaining
                // lines of this block, leaving their previous text.
                tvWorkerMoney.setText("￥" + (Double.parseDouble(order.getTypePrice()) * order.getTask().getAmount() * order.getTask().getDays()));
                tvWorkerMoneyDetail.setText(Double.parseDouble(order.getTypePrice()) + "元" + "x" + order.getTask().getAmount() + "人x" + order.getTask().getDays() + "天");
                tvBaoxianMoney.setText("￥" + (Double.parseDouble(order.getInsuUnitPrice()) * order.getTask().getAmount() * order.getTask().getDays()));
                tvBaoxianMoneyDetail.setText(Double.parseDouble(order.getInsuUnitPrice()) + "元" + "x" + order.getTask().getAmount() + "人x" + order.getTask().getDays() + "天");
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvOrderAddress.setText(order.getStreet());
            if (!TextUtils.isEmpty(order.getDesc())) {
                liOrderMome.setVisibility(View.VISIBLE);
                tvOrderMome.setText(order.getDesc() != null ? order.getDesc() : "");
            }
            if (!TextUtils.isEmpty(order.getAudio())) {
                liVoice.setVisibility(View.VISIBLE);
                // A null duration shows "0〃"; otherwise the raw duration string is shown with that
                // mark.
                btnPlayVoice.setText(order.getAudioDuration() != null ? order.getAudioDuration() + "〃" : "0〃");
            }
            if (order.getImg() != null && order.getImg().size() > 0) {
                recyclerPhotoView.setVisibility(View.VISIBLE);
                photoAdapter.setNewData(order.getImg());
            }
            // On load failure the static map image falls back to the default picture.
            Glide.with(this).load(getStaticMapUrl(order.getLat(), order.getLon())).error(R.drawable.pic_load_default).into(picStaticLocation);
            if (!TextUtils.isEmpty(datas.getOrder().getAudioDuration())) {
                try {
                    // A duration that fails to parse leaves time at its previous value, which is 0
                    // before any successful parse.
                    time = Integer.valueOf(datas.getOrder().getAudioDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The old timer is cancelled before it is replaced, so a reload cannot leave a
                // countdown ticking against the new one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Counts down the audio length in one-second steps, showing whole seconds left;
                // for example, 7400 ms left shows "7”". It is only built here and started by the
                // voice button.
                countDownTimer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        btnPlayVoice.setText((int) (millisUntilFinished / 1000) + "”");

                    }

                    @Override
                    public void onFinish() {
                    }
                };
            }

        }
    }

    /**
     * Maps a worker level to its badge: 1 diamond, 2 gold, 3 silver, 4 bronze. Any other level
     * returns null.
     */
    public Drawable getDrawables(int type) {
        if (type == 1) {
            return getResources().getDrawable(R.drawable.icon_worker_diamond);
        } else if (type == 2) {
            return getResources().getDrawable(R.drawable.icon_worker_gold);
        } else if (type == 3) {
            return getResources().getDrawable(R.drawable.icon_worker_silver);
        } else if (type == 4) {
            return getResources().getDrawable(R.drawable.icon_worker_bronze);
        }
        return null;
    }

    /**
     * Builds a static map image URL centred on the order. Both the centre and the marker are
     * written longitude first, then latitude, at zoom 15 and size 750*270.
     */
    private String getStaticMapUrl(String lat, String lon) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://restapi.amap.com/v3/staticmap?");
        stringBuffer.append("location=");
        stringBuffer.append(lon);
        stringBuffer.append(",");
        stringBuffer.append(lat);
        stringBuffer.append("&zoom=15&size=750*270&markers=-1,https://img.app.example/AppPic/ic_location.png,0:");
        stringBuffer.append(lon);
        stringBuffer.append(",");
        stringBuffer.append(lat);
        stringBuffer.append("&key=");
        stringBuffer.append("YOUR_AMAP_KEY");
        return stringBuffer.toString();
    }

    /**
     * Sets button visibility from role and status. Role 1 gets the branch below; every other role
     * gets the else branch. The share, finish and evaluate buttons after the branch follow status
     * only. Per the note below, the status codes are "0" open, "2" taken, "4"/"6" in progress, "7"
     * done and "8" cancelled.
     */
    private void showButton(OrderDetailInfo orderBean) {
        OrderDetailInfo.OrderBean order = orderBean.getOrder();
        /*
         * 未接单 订单状态 0
         * 已接单 订单状态 2
         * 进行中 订单状态 4/6
         * 已完成 订单状态 7
         * 已取消 订单状态 8
         *
         */
        // 发单人 	  接单人
        if (orderBean.getRole() == 1) {
            // 未接单 发单人 返回首页按钮可点击
            backBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // 未接单 发单人 取消订单按钮可点击
            cancelBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // 已接单 发单人 确认接单按钮可点击
            confirmBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // 已接单 发单人 重新发单按钮可点击
            republishBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // 进行中 发单人 查看保险可点击
            lookInsuranceBtn.setVisibility((!"4".equals(order.getPay_type()) && "4".equals(order.getStatus()) || "6".equals(order.getStatus()) || "7".equals(order.getStatus())) ? View.VISIBLE : View.GONE);
            // The urgent-fee entry shows for role 1 while the order is open, taken or in progress
            // ("0", "2", "4", "6").
            tv_fee.setVisibility(("0".equals(order.getStatus()) || "2".equals(order.getStatus()) || "4".equals(order.getStatus()) || "6".equals(order.getStatus())) ? View.VISIBLE : View.GONE);
        } else {//接单人
            tv_fee.setVisibility(View.GONE);
            // 接单人知识
            workerKnowBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            applyFinishBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // With && binding tighter than ||, the view button shows when the pay type is not "4"
            // and the status is "6", or whenever the status is "7". The add button needs pay type
            // other than "4" and status "4". The role-1 line above uses the same pattern.
            addInsuranceBtn.setVisibility((!"4".equals(order.getPay_type()) && "4".equals(order.getStatus())) ? View.VISIBLE : View.GONE);
            lookInsuranceBtn.setVisibility((!"4".equals(order.getPay_type()) && "6".equals(order.getStatus()) || "7".equals(order.getStatus())) ? View.VISIBLE : View.GONE);
            getBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        }
        shareBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        finishBtn.setVisibility(("4".equals(order.getStatus()) || "6".equals(order.getStatus())) ? View.VISIBLE : View.GONE);
        // Each of these three visibilities depends on status alone: share only while open, finish
        // while in progress, evaluate once done.
        evaluateBtn.setVisibility(("7".equals(order.getStatus())) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the title from the status string. Statuses "4" and "6" also relabel the finish button:
     * in "6" a viewer with a role other than 1 sees "催款". Unlisted statuses leave the title
     * unchanged (empty after initView).
     */
    private void setTitle(OrderDetailInfo.OrderBean order, int role) {
        switch (order.getStatus()) {
            case "0":
                titleText.setText("未接单");
                break;
            case "2":
                titleText.setText("已接单");
                break;
            case "4":
                titleText.setText("进行中");
                finishBtn.setText("完成");
                break;
            case "6":
                titleText.setText("进行中");
                finishBtn.setText(role == 1 ? "完成" : "催款");
                break;
            case "7":
                titleText.setText("已完成");
                break;
            case "8":
                titleText.setText("已取消");
                break;
        }
    }

    @Override
    public void deleteOrderSuccess(BaseBean datas) {

    }

    /**
     * Shared success path for the action requests: it closes their loading dialog, toasts the
     * server message or a default text, tells list screens to reload through the
     * "refreshOrderList" string, then reloads this order.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage() != null ? datas.getMessage() : getString(R.string.load_sussecc));
        EventBus.getDefault().post("refreshOrderList");
        this.onRefresh();
    }

    @Override
    public void showDataError(String message) {
        // Lets the base class handle the message, then closes any loading dialog an action opened.
        super.showDataError(message);
        builder.dismissDialog();
    }

    @OnClick({R.id.btn_show_pay_detail, R.id.btn_play_voice, R.id.pic_static_location, R.id.btn_user_center,
            R.id.add_insurance_btn, R.id.confirm_btn, R.id.republish_btn,R.id.tv_fee, R.id.cancel_btn,
            R.id.get_btn, R.id.back_main_btn, R.id.apply_finish_btn, R.id.finish_btn,R.id.worker_know_btn,
            R.id.evaluate_btn, R.id.btn_complaint_order, R.id.share_btn, R.id.look_insurance_btn, R.id.btn_call})
    public void doClick(View view) {
        // Branches that read datas (call, user center, voice, map, share, finish, view insurance)
        // need a loaded order.
        switch (view.getId()) {
            //录入保险
            case R.id.add_insurance_btn:
                Intent addInsuranceIntent = new Intent(this, WriteInsuranceActivity.class);
                addInsuranceIntent.putExtra("oid", oid);
                addInsuranceIntent.putExtra("isInsuOrder", "0");
                startActivity(addInsuranceIntent);
                break;
            //申请取消订单
            case R.id.apply_finish_btn:
                // Viewers with a role other than 1, on status "2", confirm first; only a confirm
                // sends applyCancelOrder.
                Mydialog mydialog3 = new Mydialog(this, "是否取消订单？", "取消", "再等等");
                mydialog3.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mydialog3.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.applyCancelOrder(oid);
                    }

                    @Override
                    public void doCancel() {
                        mydialog3.dismiss();
                    }
                });
                mydialog3.show();
                break;
            //返回首页
            case R.id.back_main_btn:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_call:
                Utils.callTel(this, datas.getUser().getPhone());
                break;
            case R.id.btn_complaint_order:
                ComplaintDialog dialog = new ComplaintDialog(this, true);
                dialog.setOid(oid);
                dialog.show();
                break;
            case R.id.btn_play_voice:
                // Play starts the countdown, if one exists, together with the audio. A second tap,
                // a completed clip or onPause all stop the countdown and restore the full length.
                if (!isPlay) {
                    isPlay = true;
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    soundHelp.play(datas.getOrder().getAudio(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            isPlay = false;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                btnPlayVoice.setText(time + "”");
                            }
                        }
                    });
                } else {
                    stopPlaying();
                }
                break;
            case R.id.btn_show_pay_detail:
                // Toggles the breakdown panel and flips the arrow icon to match.
                if (isOpen) {
                    isOpen = false;
                    liOrderMoneyDetail.setVisibility(View.GONE);
                    btnShowPayDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_task_down), null);
                } else {
                    isOpen = true;
                    liOrderMoneyDetail.setVisibility(View.VISIBLE);
                    btnShowPayDetail.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_task_up), null);
                }
                break;
            case R.id.btn_user_center:
                Intent intent2 = new Intent(this, UserCenterActivity.class);
                // The user center gets the shown user's id as a string under "other_id".
                intent2.putExtra("other_id", String.valueOf(datas.getUser().getId()));
                startActivity(intent2);
                break;
            //取消订单-未接单状态下点击执行的动作
            case R.id.cancel_btn:
                // Role 1 on an open order ("0") cancels only after this confirmation.
                Mydialog mydialog2 = new Mydialog(this, "是否取消订单？", "取消", "再等等");
                mydialog2.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mydialog2.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.cancelOrder(oid);
                    }

                    @Override
                    public void doCancel() {
                        mydialog2.dismiss();
                    }
                });
                mydialog2.show();
                break;
            //确认接单
            case R.id.confirm_btn:
                builder.showLoadingDialog();
                mPresenter.cooperateOrder(oid);
                break;
            //评价订单
            case R.id.evaluate_btn:
                Intent intent3 = new Intent(this, EvaluateOrderActivity.class);
                intent3.putExtra("oid", oid);
                startActivity(intent3);
                break;
            //确认完成订单
            case R.id.finish_btn:
                // Role 1 confirms first, because the prompt says payment goes straight to the
                // other party. Other roles, for whom status "6" labels this button "催款", send
                // completeOrder at once.
                if (datas.getRole() == 1) {
                    Mydialog mydialog1 = new Mydialog(this, "是否确认订单完成？\n 确认后款项立马到对方账户！", "确认完成", "再等等");
                    mydialog1.setClicklistener(new Mydialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            mydialog1.dismiss();
                            builder.showLoadingDialog();
                            mPresenter.completeOrder(oid);
                        }

                        @Override
                        public void doCancel() {
                            mydialog1.dismiss();
                        }
                    });
                    mydialog1.show();
                } else {
                    builder.showLoadingDialog();
                    mPresenter.completeOrder(oid);
                }

                break;
            //	抢单
            case R.id.get_btn:
                // The dialog's detail option only closes it; its take option sends getOrder under
                // the loading dialog.
                GetOrderDialog getOrderDialog = new GetOrderDialog(this);
                getOrderDialog.setListener(new GetOrderDialogListener() {
                    @Override
                    public void lookDetail() {
                        getOrderDialog.dismiss();
                    }

                    @Override
                    public void getOrder() {
                        getOrderDialog.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.getOrder(oid);
                    }
                });
                getOrderDialog.show();
                break;

            //	查看保险
            case R.id.look_insurance_btn:
                Intent intent5 = new Intent(this, InsuranceInfoActivity.class);
                intent5.putExtra("oid", oid);
                // isPush is "1" when the viewer's role is 2 and "0" otherwise.
                intent5.putExtra("isPush", datas.getRole() == 2 ? "1" : "0");
                intent5.putExtra("isInsuOrder", "0");
                startActivity(intent5);
                break;

            case R.id.pic_static_location:
                // Tries the first installed map app the helper checks, then the second, otherwise
                // shows a toast. Latitude and longitude are parsed from the order's strings.
                if (OpenLocalMapUtil.isGdMapInstalled()) {
                    OpenLocalMapUtil.goToGaodeMap(this, Double.parseDouble(datas.getOrder().getLat()), Double.parseDouble(datas.getOrder().getLon()), datas.getOrder().getStreet());
                } else if (OpenLocalMapUtil.isBaiduMapInstalled()) {
                    OpenLocalMapUtil.goToBaiduMap(this, Double.parseDouble(datas.getOrder().getLat()), Double.parseDouble(datas.getOrder().getLon()), datas.getOrder().getStreet());
                } else {
                    ToastShow.show(getApplicationContext(), "暂未安装地图,请前往下载安装");
                }
                break;
            //重新发单
            case R.id.republish_btn:
                builder.showLoadingDialog();
                mPresenter.republishOrder(oid);
                break;
            //转发订单
            case R.id.share_btn:
                BroadView broadView = new BroadView(this);
                broadView.showBroadView();
                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                // The share link carries the order id and the stored user id, which defaults to an
                // empty string. The content and title repeat start time, total price, work type,
                // worker count and days.
                broadView.setUrl("https://h5.app.example/#/sharingOrder?oid=" + oid + "&uid=" + SharedPreferencesUtil.getString(this, "user_id", ""));
                broadView.setContent("开工时间：" + datas.getOrder().getStartTime() + "\n订单总价：￥" + datas.getOrder().getTotalMoney());
                broadView.setTitle("正在寻找" + datas.getOrder().getTask().getType() + "/" + datas.getOrder().getTask().getAmount() + "人/" + datas.getOrder().getTask().getDays() + "天");
                break;
            case R.id.tv_fee:
                // The fee dialog reports the chosen amount back through onClickFromFee.
                UrgentfeeDialog feeDialog = new UrgentfeeDialog(this, R.style.bottom_dialog);
                               feeDialog.setListner(this);
                               feeDialog.show();
                break;

            case R.id.worker_know_btn:
                UserKnowDialog userKnowDialog = new UserKnowDialog(this,1);
                userKnowDialog.show();
                break;



        }
    }

    /**
     * A failed load ends the spinner and any loading dialog and shows the retry state.
     */
    @Override
    public void showUOrderDetailErr(String message) {
        builder.dismissDialog();
        swipeRefresh.setRefreshing(false);
        stateView.showRetry();
    }


    /**
     * Loads each photo URL from the order into the item's img_order view; clicks are handled in
     * initView.
     */
    class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        public PhotoAdapter(Context context, int layoutResId) {
            super(layoutResId);
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(context).load(item).into((ImageView) helper.getView(R.id.img_order));
        }
    }

    //选择支付方式
    @Override
    public void onClickFromFee(String money, String oid) {
        // The amount is kept for addEme, which runs later from sendPayType or onrResultPassword.
        emeMoney = money;
        boolean isvis;
        // The flag is false when the order's pay type is empty or "4", and true otherwise.
        // ChoosePayWayDialog receives it as given.
        if(!TextUtils.isEmpty(orderPayType)){
            if(orderPayType.equals("4")){
                isvis = false;
            }else {
                isvis = true;
            }
        }else {
            isvis = false;
        }

        ChoosePayWayDialog choosePayWayDialog = new ChoosePayWayDialog(this,isvis);
        // The amount string is parsed as a double for the dialog's display.
        choosePayWayDialog.setData(Double.parseDouble(money));
        choosePayWayDialog.setCallBack(this);
        choosePayWayDialog.show();
    }

    //1支付宝2微信3余额
    @Override
    public void sendPayType(int payType) {
        // The loading dialog is shown when a request is sent. Balance payment sends addEme from
        // onrResultPassword; the other methods send it at once with an empty password.
        this.payType = payType;
        if (payType == 3){ //余额支付需要密码
            PayDialogFragment payDialogFragment = new PayDialogFragment();
            payDialogFragment.setOnEditResuleListener(this);
            payDialogFragment.show(getSupportFragmentManager(),"payOrder");
        }else {
            String password = "";
            // The user id comes from preferences and is null if none is stored.
            String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(),"user_id",null);
            builder.showLoadingDialog();
            mPresenter.addEme(uid,oid,emeMoney,payType+"",password);
        }
    }

    //余额支付输入密码
    @Override
    public void onrResultPassword(String tag, String password) {
        // Sends the fee with the entered password, reusing payType and emeMoney from the earlier
        // dialogs.
        String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(),"user_id",null);
        builder.showLoadingDialog();
        mPresenter.addEme(uid,oid,emeMoney,payType+"",password);
    }

   //增加感谢费
    @Override
    public void showAddEmeSuccess(RequestPersonBean bean) {
        builder.dismissDialog();
        // A null signature means the server finished the charge itself: the order reloads, with a
        // toast unless payType is 4. Otherwise payType 1 passes the alipay string to PayAli, and
        // payType 2 parses the wechat string with Gson into a WxInfoBean for PayWecaht. Both
        // results come back through onPayEnd.
        if (bean.getSignature() == null){
            System.out.println("###感谢费余额支付成功");
            if(payType != 4){
                ToastShow.show(this,"感谢费余额支付成功");
            }
            onRefresh();
        }else {
            if (payType == 1){ //支付宝支付
                new PayAli(this).payalipay(bean.getSignature().getAlipay());
            }else if (payType == 2){ //微信支付
                new PayWecaht(this).sendReq(new Gson().fromJson(bean.getSignature().getWechat(), WxInfoBean.class));
            }
        }
    }

    //EventBus监测支付状态更新订单状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEnd(String msg){
        // Receives every String posted on the bus; only "paysucced" reloads the order, so the fee
        // shows once an external payment reports success.
        if (msg != null && msg.equals("paysucced")){
          onRefresh();
        }
    }
}
