/*
 * Shows one order's details, loaded by the presenter for the order id in the launching intent. The
 * data is fetched again on every start, on pull-to-refresh and when a matching event-bus message
 * arrives. Each successful load goes through initData, which fills in the publisher card, prices,
 * address, memo, voice clip, photos and static map, and calls setTitle and showButton to choose
 * the title and the visible action buttons from the order status and the viewer's role. Action
 * buttons call presenter methods behind a loading dialog, and the shared success callback
 * dismisses it, broadcasts a list-refresh message and reloads this detail. Voice playback shares
 * state across methods through isPlay, countDownTimer and time, and stopPlaying resets that state
 * when the screen pauses.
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
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.presenter.order.OrderDetailPresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.activity.PictureDetailsActivity;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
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
import com.hh.ggr.view.share.BroadView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the order-detail view contract so the presenter can deliver results and errors here,
 * and the swipe layout's listener so that a pull gesture runs onRefresh.
 */
public class MyOrderDetailActivity extends BaseActivity<OrderDetailPresenter, BaseBean> implements OrderContract.OrderDetailView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_user_center)
    RelativeLayout btnUserCenter;
    @BindView(R.id.li_user_content)
    LinearLayout liUserContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.user_head_img)
    RoundImageView userHeadImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.tv_user_state)
    TextView userState;
    @BindView(R.id.tv_push_order_num)
    TextView tvPushOrderNum;
    @BindView(R.id.tv_user_reputation)
    TextView tvUserReputation;
    @BindView(R.id.li_user_grade)
    LinearLayout userGrade;
    @BindView(R.id.fl_user_grade)
    FrameLayout flUserGrade;
    @BindView(R.id.li_company_grade)
    LinearLayout companyGrade;
    @BindView(R.id.img_certification)
    ImageView imgCertification;
    @BindView(R.id.img_ketubbah)
    ImageView imgKetubbah;
    @BindView(R.id.tv_user_crd)
    TextView userCRD;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar starRatingBar;
    @BindView(R.id.tv_worker_grade)
    TextView tvWorkerGrade;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.tv_worker_days)
    TextView tvWorkerDays;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_baoxian_money)
    TextView tvBaoxianMoney;
    @BindView(R.id.tv_worker_content)
    TextView tvWorkerContent;
    @BindView(R.id.btn_complaint_order)
    LinearLayout btnComplaintOrder;
    @BindView(R.id.btn_show_pay_detail)
    TextView btnShowPayDetail;
    @BindView(R.id.li_order_money_detail)
    LinearLayout liOrderMoneyDetail;
    @BindView(R.id.li_other_detail)
    LinearLayout liOtherDetail;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.li_order_mome)
    LinearLayout liOrderMome;
    @BindView(R.id.tv_order_mome)
    TextView tvOrderMome;
    @BindView(R.id.li_voice)
    LinearLayout liVoice;
    @BindView(R.id.recycler_phone_view)
    RecyclerView recyclerPhotoView;
    @BindView(R.id.btn_play_voice)
    TextView btnPlayVoice;
    @BindView(R.id.pic_static_location)
    ImageView picStaticLocation;
    @BindView(R.id.li_button)
    LinearLayout liButton;
    @BindView(R.id.share_btn)
    Button shareBtn;
    @BindView(R.id.get_btn)
    Button getBtn;
    @BindView(R.id.back_main_btn)
    Button backBtn;
    @BindView(R.id.apply_finish_btn)
    Button applyFinishBtn;
    @BindView(R.id.add_insurance_btn)
    Button addInsuranceBtn;
    @BindView(R.id.evaluate_btn)
    Button evaluateBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.republish_btn)
    Button republishBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.look_insurance_btn)
    Button lookInsuranceBtn;
    @BindView(R.id.worker_know_btn)
    Button workerKnowBtn;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_baoxian_money_detail)
    TextView tvBaoxianMoneyDetail;
    @BindView(R.id.tv_other_money)
    TextView tvOtherMoney;
    @BindView(R.id.tv_worker_money)
    TextView tvWorkerMoney;
    @BindView(R.id.tv_worker_money_detail)
    TextView tvWorkerMoneyDetail;
    @BindView(R.id.li_baoxian_detail)
    LinearLayout liBaoxianDetail;
    @BindView(R.id.li_worker_detail)
    LinearLayout liWorkerDetail;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_other_ememoney)
    TextView tv_other_ememoney;
    /**
     * Loading, network-error, retry and content overlay, injected around swipeRefresh in initView.
     */
    private StateView stateView;
    /**
     * Order id sent in every presenter request and compared against incoming events; initView
     * replaces the default with the intent's "oid" extra.
     */
    private String oid = "0";
    /**
     * Whether the price breakdown is expanded; flipped by the pay-detail button.
     */
    private boolean isOpen;
    /**
     * True from a play tap until playback completes or stopPlaying runs, so the same button can
     * act as play or stop.
     */
    private boolean isPlay;
    private SoundHelp soundHelp;
    /**
     * Latest loaded detail, null until the first successful load; the click handlers that read it
     * assume a load has already happened.
     */
    private OrderDetailInfo datas;
    private PhotoAdapter photoAdapter;
    /**
     * Push-count dialog, created on the first matching PushOrderNumEvent and only updated after
     * that.
     */
    private OrderPushNumberDialog dialog;
    /**
     * Countdown for the voice button, rebuilt on each load whose order has a non-empty audio
     * duration.
     */
    private CountDownTimer countDownTimer;
    /**
     * Audio length in seconds, parsed from the order; it stays 0, or keeps the previous value, if
     * the duration is empty or not an integer.
     */
    private int time;
    /**
     * Loading dialog that is shown before each action request and dismissed in showDataSuccess,
     * showDataError and showUOrderDetailErr.
     */
    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // Binding has to happen before any @BindView field is used below.
        ButterKnife.bind(this);
        stateView = StateView.inject(swipeRefresh);
        // Registered here and unregistered in onDestroy, so the three @Subscribe methods receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getApplicationContext(), findViewById(R.id.title));
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        titleText.setText("");
        soundHelp = new SoundHelp(this);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        // The presenter must be attached before onRefresh calls getOrderDetail, or results would
        // have no view to reach.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Photos scroll as a single horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerPhotoView.setLayoutManager(linearLayoutManager);
        photoAdapter = new PhotoAdapter(getApplicationContext(), R.layout.order_detail_recycler_photo);
        recyclerPhotoView.setAdapter(photoAdapter);
        // A tap opens the picture viewer with the whole URL list plus the tapped index, so the
        // viewer can page through every photo from that point.
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = adapter.getData();
                Intent intent = new Intent(MyOrderDetailActivity.this, PictureDetailsActivity.class);
                intent.putExtra("position", position);
                // The cast selects the Serializable overload of putExtra for the list.
                intent.putExtra("pic", (Serializable) data);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
            }
        });
        // The loading state stays until showOrderDetailSuccess or an error callback replaces it.
        stateView.showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start means that returning from the insurance, evaluation or user
        // screens shows the current status.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Without a network the spinner is stopped and the network-error state shown, and no
        // request is sent.
        if (!NetUtils.checkNetWork(this)) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
            return;
        }
        mPresenter.getOrderDetail(oid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderDetail(String msg) {
        if (msg != null && msg.equals("refreshOrderDetail")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here stops pending ticks from writing to the voice button after the activity
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio and countdown are stopped whenever the screen leaves the foreground.
        stopPlaying();
    }

    /** Stops the audio and its countdown, and puts the full length back on the button. */
    private void stopPlaying() {
        isPlay = false;
        soundHelp.stopVoice();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // The label is reset only when a timer exists, because without one it was never
            // counting down.
            btnPlayVoice.setText(time + "”");
        }
    }

    @Override
    public void showOrderDetailSuccess(OrderDetailInfo datas) {
        swipeRefresh.setRefreshing(false);
        // Content is shown first, and a null detail then switches to the retry state instead of
        // being rendered.
        stateView.showContent();
        if (datas == null) {
            stateView.showRetry();
        } else {
            initData(datas);
        }
    }

    @Override
    public void showAddEmeSuccess(RequestPersonBean bean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushOrderNumEvent(PushOrderNumEvent event) {
        // Integer.valueOf parses oid on each event, so a non-numeric oid throws
        // NumberFormatException here.
        if (event != null && Integer.valueOf(oid) == event.oid) {
            if (datas == null || "0".equals(datas.getOrder().getStatus())) {
                if (dialog == null) {
                    dialog = new OrderPushNumberDialog(this, event.pushNumber);
                    dialog.show();
                    onRefresh();
                } else {//存在的时候只更新弹窗数字
                    if (dialog.isShowing()) {
                        dialog.setNum(event.pushNumber);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderDetail(RefreshOrderDetailEvent event) {
        // Matches on the string order id, so events for other orders are ignored.
        if (event != null && event.oid != null && oid.equals(event.oid)) {
            onRefresh();
        }
    }

    /**
     * Renders one loaded detail and keeps it in the field for the click handlers. Rows such as
     * memo, voice and photos are only ever made visible here, never hidden.
     */
    private void initData(final OrderDetailInfo datas) {
        this.datas = datas;
        if (datas.getUser() != null) {
            liUserContent.setVisibility(View.VISIBLE);
            OrderDetailInfo.UserBean user = datas.getUser();
            // Status "0" always gets the first label; otherwise role 1 gets the second label and
            // every other role gets the first.
            userState.setText("0".equals(datas.getOrder().getStatus()) ? "发单人" : datas.getRole() == 1 ? "接单人" : "发单人");
            // A non-empty company name takes the place of the nickname.
            nickName.setText(TextUtils.isEmpty(user.getCompanyName()) ? user.getNickname() : user.getCompanyName());
            Glide.with(this).load(user.getAvatar()).error(R.drawable.icon_tx).into(userHeadImg);
            // An empty company name selects the personal card, with stars, credit score and a
            // level badge after the name; otherwise the company card shows two flag icons and the
            // badge is cleared.
            if (TextUtils.isEmpty(user.getCompanyName())) {//个人用户
                userGrade.setVisibility(View.VISIBLE);
                companyGrade.setVisibility(View.GONE);
                // A null star value is rendered as 0, but a non-numeric string throws
                // NumberFormatException from parseFloat.
                starRatingBar.setMark(Float.parseFloat(user.getStar() != null ? user.getStar() : "0"));
                userCRD.setText(user.getCredit() != null ? "信用分: " + user.getCredit() : "信用分: 0");
                // getDrawables returns null for levels outside 1 to 4, which leaves no badge.
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawables(user.getWorkerLevel()), null);
                nickName.setCompoundDrawablePadding(15);
            } else {//企业用户
                userGrade.setVisibility(View.GONE);
                companyGrade.setVisibility(View.VISIBLE);
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                imgCertification.setVisibility(user.getIsGoodFaith() == 1 ? View.VISIBLE : View.GONE);//是否认证
                imgKetubbah.setVisibility(user.getIsTenBest() == 1 ? View.VISIBLE : View.GONE);
            }
            tvPushOrderNum.setText(getString(R.string.order_push_order_num_text) + user.getSendAmount());
            tvUserReputation.setText(getString(R.string.order_get_order_num_text) + user.getReceiveAmount());
        } else {
            liUserContent.setVisibility(View.GONE);
        }
        if (datas.getOrder() != null) {
            OrderDetailInfo.OrderBean order = datas.getOrder();
            // Title and buttons are set before the texts below, so they still update even if a
            // later price field fails to parse.
            setTitle(order, datas.getRole());
            showButton(datas);
            // Levels 1 to 4 each map to a label, and any other value gives empty text.
            tvWorkerGrade.setText(order.getWorkerLevel() == 4 ? "铜牌师傅" :
                    order.getWorkerLevel() == 3 ? "银牌师傅" :
                            order.getWorkerLevel() == 2 ? "金牌师傅" :
                                    order.getWorkerLevel() == 1 ? "钻石师傅" : "");
            tvWorkerType.setText(order.getTask().getType());
            // For example, amount 3 and days 2 give "/3人/2天".
            tvWorkerDays.setText("/" + order.getTask().getAmount() + "人/" + order.getTask().getDays() + "天");
            tvOrderTime.setText(order.getStartTime());
            tvWorkerContent.setText("￥" + order.getTotalMoney());
            // An empty pay type or "1", "2" or "3" hides the pay-type label. Any other value shows
            // the offline label and hides the insurance breakdown row.
            if (TextUtils.isEmpty(order.getPay_type())) {
                tv_pay_type.setVisibility(View.GONE);
            } else if (order.getPay_type().equals("1") || order.getPay_type().equals("2") || order.getPay_type().equals("3")) {
                tv_pay_type.setVisibility(View.GONE);
            } else {
                //其余支付方式显示为线下支付
                tv_pay_type.setVisibility(View.VISIBLE);
                liBaoxianDetail.setVisibility(View.GONE);
                tv_pay_type.setText("线下支付");
            }
            // insuEnter 0 selects the entry label; any other value selects the view label.
            addInsuranceBtn.setText(order.getInsuEnter() == 0 ? "录入保险" : "查看保险");
            // parseDouble throws on a null or non-numeric price, and every text after the failing
            // line in this block then keeps its previous value.
            try {
                // Unit price times people times days; for example "150" with amount 2 and days 3
                // gives 150.0*2*3, shown as "￥900.0" because a double is concatenated.
                tvWorkerMoney.setText("￥" + Double.parseDouble(order.getTypePrice()) * order.getTask().getAmount() * order.getTask().getDays());
                tvBaoxianMoney.setText("￥" + Double.parseDouble(order.getInsuUnitPrice()) * order.getTask().getAmount() * order.getTask().getDays());
                tvOtherMoney.setText("￥" + order.getTipMoney());//小费钱数
                tv_other_ememoney.setText("￥" + order.getEmergency());//加急费
                // Same numbers written out as a formula, for example "150.0元x2人x3天".
                tvWorkerMoneyDetail.setText(Double.parseDouble(order.getTypePrice()) + "元x" + order.getTask().getAmount() + "人x" + order.getTask().getDays() + "天");
                tvBaoxianMoneyDetail.setText(Double.parseDouble(order.getInsuUnitPrice()) + "元x" + order.getTask().getAmount() + "人x" + order.getTask().getDays() + "天");
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvOrderAddress.setText(order.getStreet());
            if (!TextUtils.isEmpty(order.getDesc())) {
                    liOrderMome.setVisibility(View.VISIBLE);
                    tvOrderMome.setText(order.getDesc() != null ? order.getDesc() : "");
            }

            if (!TextUtils.isEmpty((order.getAudio()))) {
                    liVoice.setVisibility(View.VISIBLE);
                    // A null duration is shown as 0.
                    btnPlayVoice.setText(order.getAudioDuration() != null ? order.getAudioDuration() + "〃" : "0〃");
            }

            // The photo strip appears only for a non-empty image list.
            if (order.getImg() != null && order.getImg().size() > 0) {
                    recyclerPhotoView.setVisibility(View.VISIBLE);
                photoAdapter.setNewData(order.getImg());
            }
            // The static map image is built from the order's coordinates, with a placeholder
            // drawable if loading fails.
            Glide.with(this).load(getStaticMapUrl(order.getLat(), order.getLon())).error(R.drawable.pic_load_default).into(picStaticLocation);
            // A timer is built only when a duration string exists. If parsing fails, time keeps
            // its earlier value (0 on first load) and the timer is still built from it.
            if (!TextUtils.isEmpty(datas.getOrder().getAudioDuration())) {
                try {
                    time = Integer.valueOf(datas.getOrder().getAudioDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The old timer is cancelled before it is replaced, so a countdown from an earlier
                // load cannot keep writing to the button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Runs for time seconds and ticks once a second; each tick shows the whole seconds
                // left, truncated by integer division. onFinish is left empty, so the playback
                // completion listener or stopPlaying restores the full length.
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
     * Maps worker level 1 to 4 to the diamond, gold, silver and bronze icons, and any other value
     * to null.
     */
    public Drawable getDrawables(int type) {
        return type == 1 ? getResources().getDrawable(R.drawable.icon_worker_diamond) :
                type == 2 ? getResources().getDrawable(R.drawable.icon_worker_gold) :
                        type == 3 ? getResources().getDrawable(R.drawable.icon_worker_silver) :
                                type == 4 ? getResources().getDrawable(R.drawable.icon_worker_bronze) : null;
    }

    /**
     * Builds a static map image request centred on the order with one marker at the same point.
     * Both places put longitude before latitude, and a null coordinate is appended as the text
     * "null".
     */
    private String getStaticMapUrl(String lat, String lon) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://restapi.amap.com/v3/staticmap?location=");
        stringBuffer.append(lon);
        stringBuffer.append(",");
        stringBuffer.append(lat);
        stringBuffer.append("&zoom=15&size=750*270&markers=-1,https://img.example/AppPic/ic_location.png,0:");
        stringBuffer.append(lon);
        stringBuffer.append(",");
        stringBuffer.append(lat);
        stringBuffer.append("&key=YOUR_AMAP_KEY");
        return stringBuffer.toString();
    }

    /**
     * Only changes visibility on the buttons each branch names. Role 1 controls back, cancel,
     * confirm, republish and view-insurance; every other role controls worker-know, back,
     * apply-cancel, add-insurance, view-insurance and take-order. Share, finish and evaluate are
     * set for every role.
     */
    private void showButton(OrderDetailInfo orderBean) {
        OrderDetailInfo.OrderBean order = orderBean.getOrder();
        if (orderBean.getRole() == 1) {//甲方
            backBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            cancelBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            confirmBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            republishBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // && binds tighter than ||, so this is visible when the pay type is not "4" and status
            // is "4", or when status is "6" or "7" whatever the pay type.
            lookInsuranceBtn.setVisibility(!order.getPay_type().equals("4") && "4".equals(order.getStatus()) || "6".equals(order.getStatus()) || "7".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        } else {//乙方
            workerKnowBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            applyFinishBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // Insurance entry is offered only while status is "4" and the pay type is not "4".
            addInsuranceBtn.setVisibility((!order.getPay_type().equals("4") && "4".equals(order.getStatus())) ? View.VISIBLE : View.GONE);
            // Visible for status "6" with a pay type other than "4", or for status "7" with any
            // pay type.
            lookInsuranceBtn.setVisibility((!order.getPay_type().equals("4") && "6".equals(order.getStatus())) || "7".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            getBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        }
        shareBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        // Status "4" and "6" share the finish button; setTitle sets its label.
        finishBtn.setVisibility("4".equals(order.getStatus()) || "6".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        evaluateBtn.setVisibility("7".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
    }

    private void setTitle(OrderDetailInfo.OrderBean order, int role) {
        // Statuses not listed leave the title as it was, which is the empty text from initView on
        // first load.
        switch (order.getStatus()) {
            case "0":
                titleText.setText("未接单");
                break;
            case "2":
                titleText.setText("已接单");
                break;
            case "8":
                titleText.setText("已取消");
                break;
            case "4":
                titleText.setText("进行中");
                finishBtn.setText("完成");
                break;
            case "6":
                titleText.setText("进行中");
                // In status "6" the finish button's label depends on role: role 1 gets the
                // completion label and other roles the second label, while both still call
                // completeOrder.
                finishBtn.setText(role == 1 ? "完成" : "催款");
                break;
            case "7":
                titleText.setText("已完成");
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteOrderSuccess(BaseBean datas) {

    }

    /**
     * Shared success path for every action request: it dismisses the loading dialog, shows the
     * server message (or a default text when it is null), posts "refreshOrderList" for other
     * subscribers and reloads this detail.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage() != null ? datas.getMessage() : getString(R.string.load_sussecc));
        EventBus.getDefault().post("refreshOrderList");
        onRefresh();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Only the loading dialog is closed here; the detail is not reloaded after a failed
        // action.
        builder.dismissDialog();
    }

    /**
     * btn_call has no bound field but is still wired by id. Every case that reads datas needs a
     * detail to have loaded first.
     */
    @OnClick({R.id.btn_user_center, R.id.btn_complaint_order, R.id.btn_call, R.id.share_btn, R.id.pic_static_location, R.id.get_btn, R.id.back_main_btn, R.id.apply_finish_btn,
            R.id.add_insurance_btn, R.id.evaluate_btn, R.id.republish_btn, R.id.confirm_btn, R.id.cancel_btn, R.id.look_insurance_btn, R.id.finish_btn, R.id.btn_show_pay_detail, R.id.btn_play_voice, R.id.worker_know_btn})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.worker_know_btn:
                UserKnowDialog userKnowDialog = new UserKnowDialog(this, 1);
                userKnowDialog.show();
                break;
            case R.id.btn_user_center:
                Intent intent = new Intent(this, UserCenterActivity.class);
                // The user id is passed as a string extra under "other_id".
                intent.putExtra("other_id", String.valueOf(datas.getUser().getId()));
                startActivity(intent);
                break;
            case R.id.btn_complaint_order:
                ComplaintDialog dialog = new ComplaintDialog(this, true);
                dialog.setOid(oid);
                dialog.show();
                break;
            case R.id.btn_play_voice:
                // One button both plays and stops. The countdown runs only when a timer exists,
                // i.e. the order had a non-empty audio duration.
                if (!isPlay) {
                    isPlay = true;
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    // The completion listener resets the flag and label the same way stopPlaying
                    // does, so the next tap plays again.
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
                // Toggles the breakdown and swaps the arrow icon to match.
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
            case R.id.btn_call:
                Utils.callTel(this, datas.getUser().getPhone());
                break;
            case R.id.share_btn://分享订单
                BroadView broadView = new BroadView(this);
                broadView.showBroadView();
                // Shares a web page whose link carries this order id and the stored "user_id",
                // which is empty when none is stored, with start time and total in the body and
                // type, people and days in the title.
                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                broadView.setUrl("https://share.example/#/sharingOrder?oid=" + oid + "&uid=" + SharedPreferencesUtil.getString(this, "user_id", ""));
                broadView.setContent("开工时间：" + datas.getOrder().getStartTime() + "\n订单总价：￥" + datas.getOrder().getTotalMoney());
                broadView.setTitle("正在寻找" + datas.getOrder().getTask().getType() + "/" + datas.getOrder().getTask().getAmount() + "人/" + datas.getOrder().getTask().getDays() + "天");
                break;
            case R.id.get_btn://立即接单
                GetOrderDialog getOrderDialog = new GetOrderDialog(this);
                // lookDetail only closes the dialog; getOrder closes it and sends the request,
                // whose result arrives in showDataSuccess or showDataError.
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
            case R.id.back_main_btn:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.apply_finish_btn://取消订单
                // Asks for confirmation and then calls applyCancelOrder, which is a different
                // presenter call from the one behind cancel_btn.
                final Mydialog mydialog3 = new Mydialog(this, "是否取消订单？", "取消", "再等等");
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
            case R.id.add_insurance_btn://录入保险

                Intent intent1 = new Intent(this, WriteInsuranceActivity.class);
                intent1.putExtra("oid", oid);
                // The same "isInsuOrder" value "0" is also sent by the view-insurance button.
                intent1.putExtra("isInsuOrder", "0");
                startActivity(intent1);
                break;
            case R.id.evaluate_btn://订单评价
            {
                Intent intent2 = new Intent(this, EvaluateOrderActivity.class);
                intent2.putExtra("oid", oid);
                startActivity(intent2);
            }
            break;
            case R.id.republish_btn://补单
                // Republish and cooperate send their requests at once, with no confirmation
                // dialog.
                builder.showLoadingDialog();
                mPresenter.republishOrder(oid);
                break;
            case R.id.confirm_btn://合作
                builder.showLoadingDialog();
                mPresenter.cooperateOrder(oid);
                break;
            case R.id.cancel_btn://取消订单
                // Only a confirmed choice sends cancelOrder; choosing cancel in the dialog just
                // closes it.
                final Mydialog mydialog2 = new Mydialog(this, "是否取消订单？", "取消", "再等等");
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
            case R.id.look_insurance_btn://查看保险
                Intent intent3 = new Intent(this, InsuranceInfoActivity.class);
                intent3.putExtra("oid", oid);
                // isPush is "1" only for role 2, and "0" for every other role.
                intent3.putExtra("isPush", datas.getRole() == 2 ? "1" : "0");
                intent3.putExtra("isInsuOrder", "0");
                startActivity(intent3);
                break;
            case R.id.finish_btn:
                // Role 1 must confirm first, while other roles send completeOrder straight away.
                if (datas.getRole() == 1) {
                    final Mydialog mydialog1 = new Mydialog(this, "是否确认订单完成？\n 确认后款项立马到对方账户！", "确认完成", "再等等");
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
            case R.id.pic_static_location:
                // The first installed map app in this order is opened with the order's coordinates
                // and street; parseDouble throws if a coordinate is missing or not numeric.
                if (OpenLocalMapUtil.isGdMapInstalled()) {
                    OpenLocalMapUtil.goToGaodeMap(this, Double.parseDouble(datas.getOrder().getLat()), Double.parseDouble(datas.getOrder().getLon()), datas.getOrder().getStreet());
                } else if (OpenLocalMapUtil.isBaiduMapInstalled()) {
                    OpenLocalMapUtil.goToBaiduMap(this, Double.parseDouble(datas.getOrder().getLat()), Double.parseDouble(datas.getOrder().getLon()), datas.getOrder().getStreet());
                } else {
                    ToastShow.show(getApplicationContext(), "暂未安装地图,请前往下载安装");
                }
                break;
        }
    }

    @Override
    public void showUOrderDetailErr(String message) {
        // The loading dialog is dismissed as well, so a failure also clears one opened by an
        // action.
        builder.dismissDialog();
        swipeRefresh.setRefreshing(false);
        stateView.showRetry();
    }

    /**
     * Binds each photo URL into the row's image view with Glide, using the context passed to the
     * constructor; initView passes the application context.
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
}
