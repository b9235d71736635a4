/*
 * Shows one order's details for the order id passed in the intent, and offers the actions that fit
 * its status and the viewer's role. initView binds views, registers with EventBus, attaches the
 * presenter and shows a loading state. Each onStart, pull-to-refresh and matching event calls
 * onRefresh, which asks the presenter for the order when the network check passes. The presenter
 * answers through showOrderDetailSuccess or showUOrderDetailErr; on success initData fills the
 * user and order views, sets the title and buttons, and builds the countdown used during voice
 * playback. Action buttons call the presenter behind a loading dialog, and showDataSuccess then
 * shows a toast, posts a list refresh and reloads this screen.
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
 * 订单详情
 */

public class OrderNeedsDetailActivity extends BaseActivity<OrderDetailPresenter, BaseBean>
        implements OrderContract.OrderDetailView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts as "0" and is replaced by the "oid" intent extra in initView, which is null if that
     * extra was not put. Every presenter call uses it, and both event handlers compare incoming
     * ids against it.
     */
    private String oid = "0";
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.fl_user_grade)
    FrameLayout flUserGrade;
    @BindView(R.id.li_user_content)
    LinearLayout liUserContent;
    @BindView(R.id.user_head_img)
    RoundImageView userHeadImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.tv_user_crd)
    TextView userCRD;
    @BindView(R.id.tv_user_state)
    TextView userState;
    @BindView(R.id.li_user_grade)
    LinearLayout userGrade;
    @BindView(R.id.tv_push_order_num)
    TextView tvPushOrderNum;
    @BindView(R.id.tv_user_reputation)
    TextView tvUserReputation;
    @BindView(R.id.tv_worker_type)
    TextView tvWorkerType;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.pic_static_location)
    ImageView picStaticLocation;
    @BindView(R.id.crb_main_estimate)
    StarRatingBar starRatingBar;
    @BindView(R.id.recycler_phone_view)
    RecyclerView recyclerPhotoView;
    @BindView(R.id.tv_order_mome)
    TextView tvOrderMome;
    @BindView(R.id.btn_play_voice)
    TextView btnPlayVoice;
    @BindView(R.id.republish_btn)
    Button republishBtn;
    @BindView(R.id.get_btn)
    Button getBtn;
    @BindView(R.id.worker_know_btn)
    Button workerKnowBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.apply_finish_btn)
    Button applyFinishBtn;
    @BindView(R.id.add_insurance_btn)
    Button addInsuranceBtn;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.look_insurance_btn)
    Button lookInsuranceBtn;
    @BindView(R.id.evaluate_btn)
    Button evaluateBtn;
    @BindView(R.id.li_voice)
    LinearLayout liVoice;
    @BindView(R.id.li_order_mome)
    LinearLayout liOrderMome;
    @BindView(R.id.li_button)
    LinearLayout liButton;
    @BindView(R.id.back_main_btn)
    Button backBtn;
    @BindView(R.id.btn_user_center)
    RelativeLayout btnUserCenter;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.share_btn)
    Button shareBtn;

    /**
     * Created by the first matching push-count event and then kept: later events only change its
     * number while it is showing, and once it is dismissed further events do nothing.
     */
    private OrderPushNumberDialog dialog;
    private PhotoAdapter photoAdapter;
    private SoundHelp soundHelp;
    private LoadingDialogBuilder builder;
    /**
     * The last order passed to initData. Click handlers read the phone, audio, coordinates and
     * task type from it, so they depend on a load having succeeded.
     */
    private OrderDetailInfo datas;
    /**
     * Decides whether a tap on the voice button starts or stops playback; stopPlaying and the
     * completion listener both set it back to false.
     */
    private boolean isPlay;
    private boolean isOpen;
    /**
     * Rebuilt on every load whose order has an audio duration; each tick writes the remaining
     * seconds onto the voice button.
     */
    private CountDownTimer countDownTimer;
    /**
     * Audio length in seconds, parsed in initData; it sizes the timer and is written back on the
     * button when playback stops.
     */
    private int time;//倒计时
    private StateView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_needs_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first because StateView.inject and every line below use the bound
        // fields.
        ButterKnife.bind(this);
        stateView = StateView.inject(swipeRefresh);
        // Paired with the unregister in onDestroy; the three @Subscribe methods below receive
        // events only while registered.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(getApplicationContext(), findViewById(R.id.title));
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        titleText.setText("");
        soundHelp = new SoundHelp(this);
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        // The presenter must be attached here, before onStart calls onRefresh and sends the first
        // request.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Photos scroll in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerPhotoView.setLayoutManager(linearLayoutManager);
        photoAdapter = new PhotoAdapter(getApplicationContext(), R.layout.order_detail_recycler_photo);
        recyclerPhotoView.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The full URL list and the tapped index are both passed, so the viewer can open
                // on the tapped photo and page through the rest.
                List<String> data = adapter.getData();
                Intent intent = new Intent(OrderNeedsDetailActivity.this, PictureDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pic", (Serializable) data);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
            }
        });

        // The loading view stays until the first response arrives; onStart is what sends that
        // request.
        stateView.showLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the screen returns to the foreground, so changes made in screens
        // opened from here show up on return.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Offline: no request is sent, the refresh spinner is stopped and the network-error view
        // is shown instead.
        if (!NetUtils.checkNetWork(this)) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            mPresenter.getOrderDetail(oid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderDetail(String msg) {
        // Plain string events reach this method; only "refreshOrderDetail" reloads. The
        // "refreshOrderList" string that showDataSuccess posts also arrives here and is ignored.
        if (msg != null && msg.equals("refreshOrderDetail")) {
            onRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops pending ticks from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio and countdown stop whenever the screen leaves the foreground.
        stopPlaying();
    }

    /** Stops the audio and its countdown, and puts the full length back on the button. */
    private void stopPlaying() {
        isPlay = false;
        soundHelp.stopVoice();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            btnPlayVoice.setText(time + "”");
        }
    }

    @Override
    public void showOrderDetailSuccess(OrderDetailInfo datas) {
        swipeRefresh.setRefreshing(false);
        // The content view is shown first and replaced by the retry view when the presenter hands
        // back no data.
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
        if (event != null) {
            // Acts only when the event's numeric id equals this order's id and the order is either
            // not loaded yet or still at status "0". For example, with oid "57" and event.oid 57
            // on an untaken order, the first event shows the dialog and reloads; later events only
            // update its number.
            if (Integer.valueOf(oid) == event.oid && (datas == null || "0".equals(datas.getOrder().getStatus()))) {
                if (dialog == null) {
                    dialog = new OrderPushNumberDialog(this, event.pushNumber);
                    dialog.show();
                    onRefresh();
                } else if (dialog.isShowing()) {
                    dialog.setNum(event.pushNumber);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderDetail(RefreshOrderDetailEvent event) {
        if (event != null && event.oid != null) {
            // The ids are compared as strings here, unlike the numeric comparison in
            // pushOrderNumEvent.
            if (oid.equals(event.oid)) {
                onRefresh();
            }
        }
    }

    private void initData(OrderDetailInfo datas) {
        // Stored so that click handlers and the push-count event can read the current order.
        this.datas = datas;
        if (datas.getUser() != null) {
            //发单人或接单人信息
            liUserContent.setVisibility(View.VISIBLE);
            OrderDetailInfo.UserBean user = datas.getUser();
            // At status "0" the label is always "发单人". Otherwise role 1 gives "接单人" and any other
            // role gives "发单人". For example, status "2" with role 1 shows "接单人".
            userState.setText("0".equals(datas.getOrder().getStatus()) ? "发单人" : datas.getRole() == 1 ? "接单人" : "发单人");
            // A company name, when present, is shown in place of the nickname.
            nickName.setText(TextUtils.isEmpty(user.getCompanyName()) ? user.getNickname() : user.getCompanyName());
            Glide.with(OrderNeedsDetailActivity.this).load(user.getAvatar()).error(R.drawable.icon_tx).into(userHeadImg);
            // Stars, credit and the level badge are shown only for accounts without a company
            // name. The company branch clears the compound drawables so that a badge set on an
            // earlier load does not remain.
            if (TextUtils.isEmpty(user.getCompanyName())) {
                userGrade.setVisibility(View.VISIBLE);
                // The star string is parsed as a float, and a missing value counts as 0.
                starRatingBar.setMark(Float.parseFloat(user.getStar() != null ? user.getStar() : "0"));
                userCRD.setText(user.getCredit() != null ? "信用分: " + user.getCredit() : "信用分: 0");
                // getDrawables returns null for an unknown level, which leaves no badge.
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawables(user.getWorkerLevel()), null);
                nickName.setCompoundDrawablePadding(15);
            } else {
                userGrade.setVisibility(View.GONE);
                nickName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // The send and receive counts are appended directly after the label strings.
            tvPushOrderNum.setText(getString(R.string.order_push_order_num_text) + user.getSendAmount());
            tvUserReputation.setText(getString(R.string.order_get_order_num_text) + user.getReceiveAmount());
        } else {
            liUserContent.setVisibility(View.GONE);
        }

        if (datas.getOrder() != null) {
            OrderDetailInfo.OrderBean order = datas.getOrder();
            // The title is set before the buttons; setTitle also sets the finish button's label
            // for statuses "4" and "6".
            setTitle(order, datas.getRole());
            showButton(datas);
            tvWorkerType.setText(order.getTask().getType());
            tvOrderTime.setText(order.getStartTime());
            // The same button reads "录入保险" when insuEnter is 0 and "查看保险" otherwise.
            addInsuranceBtn.setText(order.getInsuEnter() == 0 ? "录入保险" : "查看保险");
            tvOrderAddress.setText(order.getStreet());
            // The memo and voice rows are only switched to visible in this method, never hidden.
            if (!TextUtils.isEmpty(order.getDesc())) {
                liOrderMome.setVisibility(View.VISIBLE);
                tvOrderMome.setText(order.getDesc() != null ? order.getDesc() : "");
            }
            if (!TextUtils.isEmpty(order.getAudio())) {
                liVoice.setVisibility(View.VISIBLE);
                // The button starts with the full duration followed by the 〃 mark, or "0〃" when no
                // duration is given.
                btnPlayVoice.setText((order.getAudioDuration() != null ? order.getAudioDuration() + "〃" : "0〃"));
            }

            if (order.getImg() != null && order.getImg().size() > 0) {
                recyclerPhotoView.setVisibility(View.VISIBLE);
                photoAdapter.setNewData(order.getImg());
            }
            // The map thumbnail is fetched from the URL that getStaticMapUrl builds; if the load
            // fails, the default picture is shown.
            Glide.with(OrderNeedsDetailActivity.this).load(getStaticMapUrl(order.getLat(), order.getLon()))
                    .error(R.drawable.pic_load_default)
                    .into(picStaticLocation);

            if (!TextUtils.isEmpty(datas.getOrder().getAudioDuration())) {
                try {
                    // If the duration is not a number, the exception is printed and time keeps its
                    // previous value, which is 0 on the first load.
                    time = Integer.valueOf(datas.getOrder().getAudioDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The old timer is cancelled before being replaced, so a reload cannot leave two
                // timers writing to the button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // A timer exists only when the order has an audio duration. Without one the audio
                // still plays, with no countdown.
                countDownTimer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates; for example, 11500 ms left shows as 11”.
                        btnPlayVoice.setText((int) (millisUntilFinished / 1000) + "”");
                    }

                    // The final tick's text stays on the button; the playback completion listener
                    // and stopPlaying restore the full length.
                    @Override
                    public void onFinish() {
                    }
                };
            }

        }
    }

    /**
     * Maps worker level 1 to 4 onto the diamond, gold, silver and bronze icons; any other value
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
     * Builds a static map image request that is centred on the order and has one marker at the
     * same point, at a fixed zoom and size.
     */
    private String getStaticMapUrl(String lat, String lon) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://restapi.amap.com/v3/staticmap?");
        stringBuffer.append("location=");
        // Coordinates are written longitude first, for both the centre and the marker. For
        // example, lat "31.2" and lon "121.4" become "121.4,31.2".
        stringBuffer.append(lon).append(",").append(lat);
        stringBuffer.append("&zoom=15&size=750*270&markers=-1,https://img.picture-host.example/AppPic/ic_location.png,0:");
        stringBuffer.append(lon).append(",").append(lat);
        stringBuffer.append("&key=YOUR_AMAP_KEY");
        return stringBuffer.toString();
    }

    /**
     * 根据订单的状态和角色来展示对应的按钮
     *
     * @param orderBean
     */
    private void showButton(OrderDetailInfo orderBean) {
        final OrderDetailInfo.OrderBean order = orderBean.getOrder();
        // Role 1 buttons: status "0" shows back and cancel, "2" shows confirm and republish, and
        // "4", "6" or "7" show the insurance view. This branch never touches get, apply-finish,
        // add-insurance or worker-know, so those keep their layout visibility.
        if (orderBean.getRole() == 1) {//发单人
            backBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            cancelBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            confirmBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            republishBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            lookInsuranceBtn.setVisibility("4".equals(order.getStatus()) || "6".equals(order.getStatus()) || "7".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        } else {
            // The other role always hides worker-know. Status "0" shows the get button, "2" shows
            // back and apply-finish, "4" shows add-insurance, and "6" or "7" show the insurance
            // view. Cancel, confirm and republish are left as the layout sets them.
            workerKnowBtn.setVisibility(View.GONE);
            backBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            applyFinishBtn.setVisibility("2".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            addInsuranceBtn.setVisibility("4".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            lookInsuranceBtn.setVisibility("6".equals(order.getStatus()) || "7".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            getBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        }
        // These three apply to both roles. At status "8" every button set in this method is
        // hidden.
        shareBtn.setVisibility("0".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        finishBtn.setVisibility("4".equals(order.getStatus()) || "6".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
        evaluateBtn.setVisibility("7".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
    }

    private void setTitle(OrderDetailInfo.OrderBean order, int role) {
        // Statuses outside the listed cases leave the title as it was, which is empty on the first
        // load.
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
                // At status "6" the publisher (role 1) sees "完成" and the other party sees "催款";
                // both run the finish_btn branch in doClick.
                finishBtn.setText(role == 1 ? "完成" : "催款");
                break;
            case "7":
                titleText.setText("已完成");
                break;
            case "8":
                titleText.setText("已取消");
                break;
            default:
                break;
        }
    }


    @Override
    public void deleteOrderSuccess(BaseBean datas) {

    }

    /**
     * Shared success callback for every action sent from doClick.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage() != null ? datas.getMessage() : getString(R.string.load_sussecc));
        // Tells any list screen registered on EventBus to reload, then reloads this order so the
        // title and buttons match the new status.
        EventBus.getDefault().post("refreshOrderList");
        onRefresh();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Only the loading dialog is closed here; the base class receives the message first.
        builder.dismissDialog();
    }

    @OnClick({R.id.add_insurance_btn, R.id.apply_finish_btn, R.id.back_main_btn,
            R.id.btn_call, R.id.btn_play_voice,
            R.id.btn_user_center, R.id.cancel_btn, R.id.confirm_btn,
            R.id.finish_btn, R.id.get_btn, R.id.look_insurance_btn, R.id.pic_static_location,
            R.id.republish_btn, R.id.share_btn, R.id.worker_know_btn, R.id.evaluate_btn})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.add_insurance_btn:
                Intent intent = new Intent(this, WriteInsuranceActivity.class);
                intent.putExtra("oid", oid);
                // isInsuOrder "0" is passed both here and when viewing insurance below.
                intent.putExtra("isInsuOrder", "0");
                startActivity(intent);
                break;
            case R.id.apply_finish_btn:
                // The confirmation reuses the cancel wording, and confirming sends
                // applyCancelOrder rather than cancelOrder.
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
            case R.id.back_main_btn:
                // Opens the main screen on top of this one; the screen itself is not finished.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.btn_call:
            case R.id.get_btn:
                // Both the call button and the get button dial the phone number of the user shown
                // on this page.
                Utils.callTel(this, datas.getUser().getPhone());
                break;
            case R.id.btn_play_voice:
                // The first tap starts the countdown, when one exists, together with the audio; a
                // second tap goes to stopPlaying.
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
                if (isOpen) {
                    isOpen = false;
                } else {
                    isOpen = true;
                }
                break;
            case R.id.btn_user_center:
                Intent intentUserCenter = new Intent(this, UserCenterActivity.class);
                // The user id is sent as a string under "other_id".
                intentUserCenter.putExtra("other_id", String.valueOf(datas.getUser().getId()));
                startActivity(intentUserCenter);
                break;
            case R.id.cancel_btn:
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
            case R.id.confirm_btn:
                // Confirm has no confirmation dialog; the loading dialog closes in showDataSuccess
                // or showDataError.
                builder.showLoadingDialog();
                mPresenter.cooperateOrder(oid);
                break;
            case R.id.evaluate_btn:
                Intent intentEvaluate = new Intent(this, EvaluateOrderActivity.class);
                intentEvaluate.putExtra("oid", oid);
                startActivity(intentEvaluate);
                break;
            case R.id.finish_btn:
                // The publisher must confirm first, because the dialog warns that payment goes to
                // the other party immediately; the other role sends completeOrder without asking.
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
            case R.id.look_insurance_btn:
                Intent intentLook = new Intent(this, InsuranceInfoActivity.class);
                intentLook.putExtra("oid", oid);
                // isPush is "1" when role is 2 and "0" for any other role.
                intentLook.putExtra("isPush", datas.getRole() == 2 ? "1" : "0");
                intentLook.putExtra("isInsuOrder", "0");
                startActivity(intentLook);
                break;
            case R.id.pic_static_location:
                // The first map app is checked first, then the second; if neither is installed a
                // toast is shown. The string coordinates are parsed to doubles before the app is
                // opened.
                if (OpenLocalMapUtil.isGdMapInstalled()) {
                    OpenLocalMapUtil.goToGaodeMap(OrderNeedsDetailActivity.this,
                            Double.parseDouble(datas.getOrder().getLat()),
                            Double.parseDouble(datas.getOrder().getLon()),
                            datas.getOrder().getStreet());
                } else if (OpenLocalMapUtil.isBaiduMapInstalled()) {
                    OpenLocalMapUtil.goToBaiduMap(OrderNeedsDetailActivity.this,
                            Double.parseDouble(datas.getOrder().getLat()),
                            Double.parseDouble(datas.getOrder().getLon()),
                            datas.getOrder().getStreet());
                } else {
                    ToastShow.show(getApplicationContext(), "暂未安装地图,请前往下载安装");
                }
                break;
            case R.id.republish_btn:
                builder.showLoadingDialog();
                mPresenter.republishOrder(oid);
                break;
            case R.id.share_btn:
                // Shares a web page whose link carries the order id and the stored user id, which
                // is empty when none is saved. The text holds the start time and a fixed
                // negotiable-price note, and the title is built from the task type.
                BroadView broadView = new BroadView(this);
                broadView.showBroadView();
                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                broadView.setUrl("https://h5.share-host.example/#/sharingOrder?oid=" + oid + "&uid=" + SharedPreferencesUtil.getString(OrderNeedsDetailActivity.this, "user_id", ""));
                broadView.setContent("开工时间：" + datas.getOrder().getStartTime() + "\n订单总价：面议");
                broadView.setTitle("正在寻找" + datas.getOrder().getTask().getType());
                break;
            case R.id.worker_know_btn:
                // Shows the notice dialog with type 1; for non-publisher roles showButton always
                // hides this button.
                UserKnowDialog userKnowDialog = new UserKnowDialog(this,1);
                userKnowDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUOrderDetailErr(String message) {
        // The loading dialog is closed too, in case the failed reload followed an action.
        builder.dismissDialog();
        swipeRefresh.setRefreshing(false);
        // The retry view replaces the content.
        stateView.showRetry();
    }

    /**
     * Each item is an image URL that Glide loads into the item's img_order view, using the
     * application context passed in from initView.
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
