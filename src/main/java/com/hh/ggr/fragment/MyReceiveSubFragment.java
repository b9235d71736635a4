/*
 * Shows a paged list of orders, either the ones the user posted or the ones the user accepted
 * (chosen by the TYPE argument), filtered by the status passed as ARG. initView builds one of two
 * adapters whose rows show or hide action buttons from each order's status code; loadData and the
 * pull gesture restart at page 1, and the adapter's load-more asks for the next page through
 * getData. Pushcallback and Acceptcallback pass each reply to setData, which replaces or appends
 * rows and moves pageIndex one past the page just applied. Row actions either call GetServer with
 * the shared callback or open screens with request code FRESH_ORDERLIST, and both reload the list
 * when the request replies or the screen returns. OrderChangeEvent messages on EventBus also
 * reload, and balance payments run through PayWindow, listner, payendCallback and the PASSWORD
 * result.
 */
package com.hh.ggr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hh.ggr.DhApplication;
import com.hh.ggr.EditOrderActivity;
import com.hh.ggr.Event.OrderChangeEvent;
import com.hh.ggr.R;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.MyAcceptOrderbean;
import com.hh.ggr.bean.MyPushOrderbean;
import com.hh.ggr.bean.weixinBean;
import com.hh.ggr.complain.ComplainActivity;
import com.hh.ggr.complain.ComplainResultActivity;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.dialog.Mydialog;
import com.hh.ggr.dialog.PayWindow;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.order.EvaluationActivity;
import com.hh.ggr.order.OrderDetailActivity;
import com.hh.ggr.order.RequestCancelActivity;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.pay.PayselfActivity;
import com.hh.ggr.user.EditPayPassActivity;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.mDividerItemDecoration;
import com.hh.ggr.wxapi.PayWecaht;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseFragment subclass: getLayoutId supplies the layout, and initView and loadData are overridden
 * here. loadData is also called by this class after every row action, event and returning screen.
 */
public class MyReceiveSubFragment extends BaseFragment {

    @BindView(R.id.order_listview)
    RecyclerView orderListview;
    /**
     * Its refreshing flag is more than a spinner: both list callbacks read isRefreshing() to
     * decide whether a reply replaces the list as a reload or is appended as a load-more page.
     */
    @BindView(R.id.swipe_order_list)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Raw type, so it can hold either row type. Which one it holds depends on type, and the
     * item-click listeners cast adapter data to the matching InfoBean class.
     */
    private BaseQuickAdapter adapter;
    /**
     * Page number the next getData call asks for, starting at 1. Reloads set it to 1 and setData
     * moves it on after each reply, so once pages 1 and 2 are shown it is 3.
     */
    private int pageIndex;
    /**
     * pageIndex before a reload set it to 1. A reload that fails puts it back, so load-more goes
     * on after the rows still shown.
     */
    private int pageIndexBeforeReload;
    /**
     * Status filter taken from the ARG argument and passed unchanged as the status parameter of
     * both list requests.
     */
    private String statu;
    /**
     * Taken from the TYPE argument. Only the two literals tested in initView and getData select a
     * branch.
     */
    private String type;//订单类型
    /**
     * Label for each numeric order status, indexed by Integer.parseInt(item.getStatus()). Only
     * codes 0 to 8 have a label; for example, status "5" shows "待付尾款".
     */
    private String[] statuslist = {"待抢单", "待确认", "待开始", "取消待确认", "进行中", "待付尾款", "线下待确认", "已完成", "已取消"};
    /**
     * Type icons indexed by order type minus one: type "1" shows person_icon_flag and type "3"
     * shows things_icon_flag. Only types 1 to 3 have an icon.
     */
    private int[] flags = {R.drawable.person_icon_flag, R.drawable.com_icon_flag, R.drawable.things_icon_flag};
    /**
     * Application object that supplies the logged-in user's id and token for every request. It is
     * assigned in initView after the adapters are built, and the row listeners read it only when a
     * button is clicked.
     */
    private DhApplication app;
    /**
     * Each bound row creates its own listener, which captures that row's item. These fields hold
     * only the most recently created one; each row's buttons keep their own instance.
     */
    private View.OnClickListener listener1, listener2;
    /**
     * Loading dialog shown before most action requests and dismissed by callback on both reply and
     * error.
     */
    private LoadingDialogBuilder builder;
    /**
     * Last list received for each type. It is kept in a field so the delayed refresh runnable can
     * reach it, and that runnable reads the field when it runs, not when it was posted.
     */
    private ArrayList<MyPushOrderbean.InfoBean> dataList1;
    private ArrayList<MyAcceptOrderbean.InfoBean> dataList2;
    /**
     * Formats the balance due with two decimals and at least one integer digit. For example,
     * 100.00 - 30.00 = 70.0 gives "70.00", and 0.5 gives "0.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Wallet amount and tip held between walletpay and the PASSWORD result. They reach payWallet
     * exactly as PayWindow passed them.
     */
    private String payamount, tipamount;
    /**
     * Pay type of the last Alipay or WeChat choice. payendCallback reads it to start the Alipay
     * client for 0 or the WeChat client for 1; it has to be a field because the reply arrives
     * later.
     */
    private int payway = 0;
    /**
     * Order id of a pending wallet payment, kept for onActivityResult. It is separate from the
     * taskid each row listener reads from its own item.
     */
    private String orderId;

    /**
     * arg becomes the status filter, and type must be "我发的单" or "我接的单". With any other type,
     * initView leaves adapter null and the adapter calls after the branches throw
     * NullPointerException.
     */
    public static Fragment newInstance(String arg, String type) {
        MyReceiveSubFragment fragment = new MyReceiveSubFragment();
        Bundle args = new Bundle();
        args.putString("ARG", arg);
        args.putString("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the loading dialog once per fragment instance on the host activity. Every action and
     * the shared callback reuse it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = new LoadingDialogBuilder(getActivity(), "加载中...");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_myorders;
    }

    /**
     * Reads the arguments, builds the adapter for the chosen type, then sets up the list layout,
     * load-more and pull-to-refresh, and registers for events last. Because the subscription is
     * sticky, registering can deliver an earlier OrderChangeEvent at once and start a reload.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        statu = getArguments().getString("ARG");
        type = getArguments().getString("TYPE");

        // Posted-order branch: rows are MyPushOrderbean.InfoBean and offer the poster's actions.
        if (type.equals("我发的单")) {


            adapter = new BaseQuickAdapter<MyPushOrderbean.InfoBean, BaseViewHolder>(R.layout.item_order_info_new) {
                // Called each time a row is bound, including recycled rows. Every optional button
                // is hidden first and the status switch below shows only the ones that apply;
                // without this reset, a reused row would keep buttons from the order it showed
                // before.
                @Override
                protected void convert(BaseViewHolder helper, final MyPushOrderbean.InfoBean item) {

                    helper.getView(R.id.edit_order_btn).setVisibility(View.GONE);
                    helper.getView(R.id.pj_btn).setVisibility(View.GONE);
                    helper.getView(R.id.processing_btn).setVisibility(View.GONE);
                    helper.getView(R.id.toushu_btn).setVisibility(View.GONE);
                    helper.getView(R.id.cancle_request_btn).setVisibility(View.GONE);
                    helper.getView(R.id.pay_end_btn).setVisibility(View.GONE);
                    helper.getView(R.id.extra_fare_btn).setVisibility(View.GONE);
                    helper.getView(R.id.confirm_money_btn).setVisibility(View.GONE);
                    helper.getView(R.id.pay_self_btn).setVisibility(View.GONE);
                    helper.getView(R.id.work_out_btn).setVisibility(View.GONE);
                    helper.getView(R.id.fare_layout).setVisibility(View.GONE);
                    helper.getView(R.id.agree_btn).setVisibility(View.GONE);
                    helper.getView(R.id.republish_btn).setVisibility(View.GONE);
                    helper.getView(R.id.cancle_btn).setVisibility(View.GONE);
                    helper.getView(R.id.refuse_btn).setVisibility(View.GONE);
                    helper.getView(R.id.pay_out_line_btn).setVisibility(View.GONE);
                    helper.getView(R.id.processed_btn).setVisibility(View.GONE);


                    helper.setText(R.id.iv_order_id_view, "订单编号：" + item.getOrderNumber());
                    // Status arrives as a string. parseInt throws NumberFormatException on
                    // non-numeric text, and the resulting value both indexes statuslist and drives
                    // the switch below.
                    int i = Integer.parseInt(item.getStatus());


                    helper.setText(R.id.status_text, statuslist[i]);
                    helper.setText(R.id.all_fare, "￥" + item.getMoney());

                    // Full-payment orders (manner "0") show the whole amount as paid, and all
                    // others show the prepay part. For example, money "100.00" with prepay "30.00"
                    // shows "￥30.00".
                    if (item.getManner().equals("0")) {
                        helper.setText(R.id.pay_fare, "￥" + item.getMoney());
                    } else {
                        helper.setText(R.id.pay_fare, "￥" + item.getPrepay());
                    }

                    // Made visible on every bind because the branches below may hide it and the
                    // row view is reused.
                    helper.setVisible(R.id.money_type_flag, true);
                    if (item.getManner().equals("0")) {//全款

                        helper.setBackgroundRes(R.id.money_type_flag, R.drawable.all_pay);
                    } else if (item.getManner().equals("1")) {//订金

                        helper.setBackgroundRes(R.id.money_type_flag, R.drawable.repay);

                    } else if (item.getManner().equals("2")) {//线下支付

                        helper.getView(R.id.money_type_flag).setVisibility(View.GONE);

                    } else {

                        // Manner values other than 0, 1 and 2 derive the flag from the amounts,
                        // compared as text. Money "50.00" with prepay "50.00" gives all_pay,
                        // prepay "20.00" gives repay, prepay "0.00" hides the flag, and money
                        // "0.00" hides both the flag and the fare block. Because the comparison is
                        // textual, "50" and "50.00" count as different.
                        if (!item.getMoney().equals("0.00")) {
                            if (item.getPrepay().equals(item.getMoney())) {

                                helper.setBackgroundRes(R.id.money_type_flag, R.drawable.all_pay);

                            } else if (!item.getPrepay().equals("0.00")) {

                                helper.setBackgroundRes(R.id.money_type_flag, R.drawable.repay);

                            } else {
                                helper.getView(R.id.money_type_flag).setVisibility(View.GONE);
                            }
                        } else {

                            helper.getView(R.id.fare_layout).setVisibility(View.GONE);
                            helper.getView(R.id.money_type_flag).setVisibility(View.GONE);

                        }
                    }


                    // Runs after the manner checks, so any money other than exactly "0.00" shows
                    // the fare block again.
                    if (!item.getMoney().equals("0.00")) {
                        helper.getView(R.id.fare_layout).setVisibility(View.VISIBLE);
                    }

                    // Status selects the poster's buttons. Statuses 6 and 8, and any value without
                    // a case, add none.
                    switch (i) {
                        // Waiting to be grabbed: edit is offered only for request_things orders,
                        // and cancel for all orders.
                        case 0:
                            //0-抢单中    待抢单

                            if (item.getType().equals(CoderManager.request_things)) {
                                helper.getView(R.id.edit_order_btn).setVisibility(View.VISIBLE);
                            }
                            helper.getView(R.id.cancle_btn).setVisibility(View.VISIBLE);
                            break;
                        // Awaiting the poster's confirmation: agree, republish and cancel.
                        case 1:
                            //1 待确认
                            helper.getView(R.id.agree_btn).setVisibility(View.VISIBLE);
                            helper.getView(R.id.republish_btn).setVisibility(View.VISIBLE);
                            helper.getView(R.id.cancle_btn).setVisibility(View.VISIBLE);

                            break;
                        // Not started: edit for request_things, pay_self only for non-person
                        // orders whose money is "0.00", and a cancel request for all orders.
                        case 2:
                            //2 待开始
                            if (item.getType().equals(CoderManager.request_things)) {
                                helper.getView(R.id.edit_order_btn).setVisibility(View.VISIBLE);
                            }
                            if (!item.getType().equals(CoderManager.request_person) && item.getMoney().equals("0.00")) {
                                helper.getView(R.id.pay_self_btn).setVisibility(View.VISIBLE);
                            }

                            helper.getView(R.id.cancle_request_btn).setVisibility(View.VISIBLE);
                            break;
                        // Cancellation awaiting confirmation: the poster gets agree and refuse
                        // only when apply is "2". The accepted-order branch shows the pair for
                        // apply "1", so the answer always goes to the side that did not apply.
                        case 3:
                            //3 订单取消待确认
                            if (item.getApply().equals("2")) {//申请方是接单人
                                helper.setVisible(R.id.agree_btn, true);
                                helper.setVisible(R.id.refuse_btn, true);
                            }
                            break;
                        // In progress: the finish button, plus pay_self under the same rule as
                        // status 2.
                        case 4:
                            //4 进行中  完成

                            helper.getView(R.id.work_out_btn).setVisibility(View.VISIBLE);
                            if (!item.getType().equals(CoderManager.request_person) && item.getMoney().equals("0.00")) {
                                helper.getView(R.id.pay_self_btn).setVisibility(View.VISIBLE);
                            }
                            break;
                        // Balance due: only deposit orders (manner "1") get the online balance
                        // button and the offline payment button.
                        case 5:
                            //5 待付尾款
                            if (item.getManner().equals("1")) {

                                helper.getView(R.id.pay_end_btn).setVisibility(View.VISIBLE);
                                helper.getView(R.id.pay_out_line_btn).setVisibility(View.VISIBLE);
                            }
                            break;
                        // Completed: evaluate is offered while evaluate is "0". The complaint
                        // button follows ucomplain 0, 1 or 2, and any other value shows none.
                        case 7:
                            //7 已完成
                            if (item.getEvaluate().equals("0")) {//0-未评价   评价
                                helper.getView(R.id.pj_btn).setVisibility(View.VISIBLE);
                            }


                            if (item.getUcomplain().equals("0")) {// 0-未申诉 1-申诉中 2-申诉结束

                                helper.getView(R.id.toushu_btn).setVisibility(View.VISIBLE);

                            } else if (item.getUcomplain().equals("1")) {

                                helper.getView(R.id.processing_btn).setVisibility(View.VISIBLE);

                            } else if (item.getUcomplain().equals("2")) {


                                helper.getView(R.id.processed_btn).setVisibility(View.VISIBLE);

                            }

                            break;
                        default:
                            break;
                    }

                    // Created per row and captures the final item, so a click acts on the order
                    // the row showed when it was bound. taskid and status are read from that item
                    // at click time.
                    listener1 = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String taskid = String.valueOf(item.getId());
                            final String status = item.getStatus();
                            switch (v.getId()) {

                                // Acts only for status "3": sends refuse_cancle without a loading
                                // dialog, and callback reloads the list on reply.
                                case R.id.refuse_btn://拒绝取消    拒绝
                                    if (status.equals("3")) {
                                        GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskid, CoderManager.refuse_cancle, callback);
                                    }


                                    break;
                                // One button serves two states: status "1" confirms the taker and
                                // status "3" accepts the cancellation. The loading dialog goes up
                                // first and callback dismisses it.
                                case R.id.agree_btn://待确认-同意  ，取消待确认-同意取消

                                    builder.showLoadingDialog();
                                    if (status.equals("1")) {

                                        GetServer.agreeOrder(app.getUserBean().getId(), app.getUserBean().getToken(), taskid, callback);

                                    } else if (status.equals("3")) {

                                        GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskid, CoderManager.agree_cancle, callback);

                                    }


                                    break;
                                case R.id.pj_btn://0-未评价   评价
                                    Intent pjintent = new Intent(getActivity(), EvaluationActivity.class);
                                    // The id goes as a String under "oid" here, while the
                                    // complaint, edit and detail screens get an int under "Oid".
                                    pjintent.putExtra("oid", String.valueOf(item.getId()));
                                    pjintent.putExtra("type", item.getType());
                                    // Request code FRESH_ORDERLIST reloads the list in onActivityResult
                                    // whatever the result code is.
                                    startActivityForResult(pjintent, CoderManager.FRESH_ORDERLIST);
                                    break;
                                case R.id.toushu_btn://0-未申诉   申诉
                                    // Complaint screens take the id as an int extra under "Oid".
                                    // The progress and result buttons both open
                                    // ComplainResultActivity with the same extra.
                                    Intent tsintent = new Intent(getActivity(), ComplainActivity.class);
                                    tsintent.putExtra("Oid", item.getId());
                                    startActivityForResult(tsintent, CoderManager.FRESH_ORDERLIST);

                                    break;
                                case R.id.processing_btn://申诉中  进度
                                    Intent tsXiangqingintent = new Intent(getActivity(), ComplainResultActivity.class);
                                    tsXiangqingintent.putExtra("Oid", item.getId());
                                    startActivityForResult(tsXiangqingintent, CoderManager.FRESH_ORDERLIST);

                                    break;
                                case R.id.processed_btn://已完成    申诉结果

                                    Intent tsJieguoIntent = new Intent(getActivity(), ComplainResultActivity.class);
                                    tsJieguoIntent.putExtra("Oid", item.getId());
                                    startActivityForResult(tsJieguoIntent, CoderManager.FRESH_ORDERLIST);

                                    break;
                                case R.id.edit_order_btn://修改订单
                                    ToastShow.show(getActivity(), "修改订单", 1000);

                                    // Passes both the order number and the id; the result reloads
                                    // the list through FRESH_ORDERLIST.
                                    Intent editIntent = new Intent(getActivity(), EditOrderActivity.class);
                                    editIntent.putExtra("OrderNum", item.getOrderNumber());
                                    editIntent.putExtra("Oid", item.getId());
                                    startActivityForResult(editIntent, CoderManager.FRESH_ORDERLIST);

                                    break;
                                case R.id.confirm_pay_btn://确认支付
                                    ToastShow.show(getActivity(), "确认支付", 1000);
                                    break;
                                case R.id.work_out_btn://  完成   进行中-完成
                                    // Asks for confirmation first. Only doConfirm shows the
                                    // loading dialog and sends finishWork with "0", and either
                                    // choice dismisses the dialog.
                                    final Mydialog mydialogfinish = new Mydialog(getActivity(), "确认完成订单", "确定");
                                    mydialogfinish.setClicklistener(new Mydialog.ClickListenerInterface() {
                                        @Override
                                        public void doConfirm() {

                                            builder.showLoadingDialog();
                                            GetServer.finishWork(app.getUserBean().getId(), app.getUserBean().getToken(), taskid, "0", callback);
                                            mydialogfinish.dismiss();
                                        }

                                        @Override
                                        public void doCancel() {
                                            mydialogfinish.dismiss();
                                        }
                                    });
                                    mydialogfinish.show();
                                    break;
                                case R.id.cancle_request_btn://取消订单
                                    // The task id goes as a String under "taskId", and the
                                    // screen's result reloads the list.
                                    Intent intent = new Intent(getActivity(), RequestCancelActivity.class);
                                    intent.putExtra("taskId", taskid);
                                    startActivityForResult(intent, CoderManager.FRESH_ORDERLIST);
                                    break;
                                case R.id.pay_self_btn://支付意向金
                                    Intent payselfintent = new Intent(getActivity(), PayselfActivity.class);
                                    payselfintent.putExtra("OrderNum", item.getOrderNumber());
                                    payselfintent.putExtra("Oid", item.getId());
                                    startActivityForResult(payselfintent, CoderManager.FRESH_ORDERLIST);
                                    ToastShow.show(getActivity(), "支付意向金", 1000);

                                    break;
                                case R.id.pay_end_btn://尾款支付

                                    // The balance is money minus prepay, parsed as doubles and
                                    // formatted by df; for example, "100.00" and "30.00" give
                                    // "70.00". listner handles the payment method chosen in the
                                    // window, and parseDouble throws on non-numeric amounts.
                                    PayWindow payWindow = new PayWindow(getActivity(), listner, String.valueOf(item.getId()), df.format(Double.parseDouble(item.getMoney()) - Double.parseDouble(item.getPrepay())), PayWindow.TYPES.SHOW_ALL);
                                    payWindow.showPayWindow();
                                    ToastShow.show(getActivity(), "尾款支付", 1000);
                                    break;
                                case R.id.republish_btn://重新发布

                                    // Republish follows the same confirm pattern: the loading
                                    // dialog and request happen only in doConfirm.
                                    final Mydialog mydialog = new Mydialog(getActivity(), "确认重新发布", "确定");
                                    mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                                        @Override
                                        public void doConfirm() {

                                            builder.showLoadingDialog();
                                            GetServer.republish(app.getUserBean().getId(), app.getUserBean().getToken(), taskid, callback);
                                            mydialog.dismiss();
                                        }

                                        @Override
                                        public void doCancel() {
                                            mydialog.dismiss();
                                        }
                                    });
                                    mydialog.show();
                                    break;
                                case R.id.cancle_btn://1 待确认-取消   取消订单
                                    // After confirmation, cancels with an empty reason string;
                                    // callback dismisses the loading dialog and reloads.
                                    final Mydialog mydialogcancel = new Mydialog(getActivity(), "确认取消", "确定");
                                    mydialogcancel.setClicklistener(new Mydialog.ClickListenerInterface() {
                                        @Override
                                        public void doConfirm() {

                                            builder.showLoadingDialog();
                                            GetServer.cancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskid, "", callback);

                                            mydialogcancel.dismiss();
                                        }

                                        @Override
                                        public void doCancel() {

                                            mydialogcancel.dismiss();
                                        }
                                    });

                                    mydialogcancel.show();
                                    break;
                                // Sends the offline-payment request with "0", the same value the
                                // accepted-order branch sends to agree at status 6. There is no
                                // loading dialog here, but callback still reloads on reply.
                                case R.id.pay_out_line_btn://线下支付--    同意
                                    GetServer.payOutLine(app.getUserBean().getId(), app.getUserBean().getToken(), taskid, "0", callback);
                                    break;
                                default:
                                    break;
                            }
                        }

                    };
                    // Every bind rebinds all listened buttons, so a recycled row's buttons point
                    // at its new item. These fourteen buttons share this row's listener1.
                    helper.setOnClickListener(R.id.pay_out_line_btn, listener1);
                    helper.setOnClickListener(R.id.refuse_btn, listener1);
                    helper.setOnClickListener(R.id.work_out_btn, listener1);
                    helper.setOnClickListener(R.id.edit_order_btn, listener1);
                    helper.setOnClickListener(R.id.pay_end_btn, listener1);
                    helper.setOnClickListener(R.id.pay_self_btn, listener1);
                    helper.setOnClickListener(R.id.pj_btn, listener1);
                    helper.setOnClickListener(R.id.cancle_btn, listener1);
                    helper.setOnClickListener(R.id.republish_btn, listener1);
                    helper.setOnClickListener(R.id.cancle_request_btn, listener1);
                    helper.setOnClickListener(R.id.agree_btn, listener1);
                    helper.setOnClickListener(R.id.toushu_btn, listener1);
                    helper.setOnClickListener(R.id.processing_btn, listener1);
                    helper.setOnClickListener(R.id.processed_btn, listener1);

                    helper.setText(R.id.address_text, item.getLocationdesc());
                    helper.setText(R.id.send_user_name, "发单方：" + item.getUsername());


                    helper.setBackgroundRes(R.id.task_type_flag, flags[Integer.parseInt(item.getType()) - 1]);
                    helper.setText(R.id.start_time_text, item.getStartTime());

                    // show at most three task rows, followed by an ellipsis row
                    ((LinearLayout) helper.getView(R.id.content_layout)).removeAllViews();
                    // Row counts: five tasks give three rows plus the ellipsis row, exactly three
                    // tasks also get the ellipsis, two tasks give two rows, and none leaves the
                    // block empty. removeAllViews above clears the rows added the last time this
                    // view was bound.
                    if (item.getTask().size() >= 3) {
                        for (int i1 = 0; i1 < 3; i1++) {

                            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                            relativeLayout.setBackgroundResource(R.color.bg_white);
                            // Padding is in raw pixels, while the column widths below go through
                            // dp2px.
                            relativeLayout.setPadding(0, 5, 0, 5);

                            TextView nameView = creatTextView(item.getTask().get(i1).name);
                            TextView amountView = creatTextView("X" + item.getTask().get(i1).amount);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            // The name column is 200dp wide and left-aligned, and the count column
                            // is 50dp wide and right-aligned. The single-line text from
                            // creatTextView cuts long names off with an ellipsis.
                            layoutParams.width = Utils.dp2px(getActivity(), 200);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            nameView.setLayoutParams(layoutParams);

                            relativeLayout.addView(nameView);

                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams2.width = Utils.dp2px(getActivity(), 50);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            amountView.setLayoutParams(layoutParams2);

                            relativeLayout.addView(amountView);

                            ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);

                        }
                        // The fourth row holds only a centred "......". It is added to the list
                        // before its text view, which does not change what is drawn.
                        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                        relativeLayout.setBackgroundResource(R.color.bg_white);
                        relativeLayout.setPadding(0, 5, 0, 5);


                        ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);

                        TextView ellipsisView = new TextView(getActivity());
                        ellipsisView.setText("......");
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                        ellipsisView.setLayoutParams(layoutParams3);

                        relativeLayout.addView(ellipsisView);
                    } else {

                        // Fewer than three tasks: one row per task with the same layout and no
                        // ellipsis row.
                        for (int i2 = 0; i2 < item.getTask().size(); i2++) {

                            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                            relativeLayout.setBackgroundResource(R.color.bg_white);
                            relativeLayout.setPadding(0, 5, 0, 5);

                            TextView nameView = creatTextView(item.getTask().get(i2).name);
                            TextView amountView = creatTextView("X" + item.getTask().get(i2).amount);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            layoutParams.width = Utils.dp2px(getActivity(), 200);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            nameView.setLayoutParams(layoutParams);

                            relativeLayout.addView(nameView);

                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams2.width = Utils.dp2px(getActivity(), 50);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            amountView.setLayoutParams(layoutParams2);

                            relativeLayout.addView(amountView);

                            ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);
                        }
                    }

                }
            };

            // Opens the detail screen with the order id as an int extra. Returning from it reloads
            // the list through request code FRESH_ORDERLIST.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int oid = ((MyPushOrderbean.InfoBean) adapter.getData().get(position)).getId();
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("Oid", oid);
                    startActivityForResult(intent, CoderManager.FRESH_ORDERLIST);
                }
            });
        } else if (type.equals("我接的单")) {
            // Accepted-order branch: rows are MyAcceptOrderbean.InfoBean and offer the taker's
            // actions. It resets a smaller set of buttons than the posted-order branch.
            adapter = new BaseQuickAdapter<MyAcceptOrderbean.InfoBean, BaseViewHolder>(R.layout.item_order_info_new) {
                @Override
                protected void convert(BaseViewHolder helper, final MyAcceptOrderbean.InfoBean item) {
                    helper.getView(R.id.pj_btn).setVisibility(View.GONE);
                    helper.getView(R.id.processing_btn).setVisibility(View.GONE);
                    helper.getView(R.id.processed_btn).setVisibility(View.GONE);
                    helper.getView(R.id.toushu_btn).setVisibility(View.GONE);
                    helper.getView(R.id.cancle_request_btn).setVisibility(View.GONE);
                    helper.getView(R.id.fare_layout).setVisibility(View.GONE);
                    helper.getView(R.id.request_pay_btn).setVisibility(View.GONE);
                    helper.getView(R.id.cancle_btn).setVisibility(View.GONE);
                    helper.getView(R.id.refuse_btn).setVisibility(View.GONE);
                    helper.getView(R.id.agree_btn).setVisibility(View.GONE);


                    helper.setText(R.id.iv_order_id_view, "订单编号：" + item.getOrderNumber());
                    // Same parse as the posted-order branch: the status must be numeric and 0 to 8
                    // to index statuslist.
                    int i = Integer.parseInt(item.getStatus());
                    helper.setText(R.id.status_text, statuslist[i]);


                    // Same flag rules as the posted-order branch: manner 0 gives all_pay, 1 gives
                    // repay, 2 hides the flag, and other values derive it from the money and
                    // prepay text.
                    helper.setVisible(R.id.money_type_flag, true);
                    if (item.getManner().equals("0")) {//全款
                        helper.setBackgroundRes(R.id.money_type_flag, R.drawable.all_pay);
                    } else if (item.getManner().equals("1")) {//订金
                        helper.setBackgroundRes(R.id.money_type_flag, R.drawable.repay);
                    } else if (item.getManner().equals("2")) {//线下支付
                        helper.getView(R.id.money_type_flag).setVisibility(View.GONE);
                    } else {

                        if (!item.getMoney().equals("0.00")) {
                            if (item.getPrepay().equals(item.getMoney())) {

                                helper.setBackgroundRes(R.id.money_type_flag, R.drawable.all_pay);

                            } else if (!item.getPrepay().equals("0.00")) {

                                helper.setBackgroundRes(R.id.money_type_flag, R.drawable.repay);

                            } else {
                                helper.getView(R.id.money_type_flag).setVisibility(View.GONE);
                            }

                        } else {
                            helper.getView(R.id.fare_layout).setVisibility(View.GONE);
                            helper.getView(R.id.money_type_flag).setVisibility(View.GONE);

                        }
                    }


                    if (!item.getMoney().equals("0.00")) {
                        helper.getView(R.id.fare_layout).setVisibility(View.VISIBLE);
                    }

                    // The taker's buttons for each status; statuses without a case add none.
                    switch (i) {
                        case 2:
                            //2 待开始  取消

                            helper.getView(R.id.cancle_request_btn).setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            //3 订单取消待确认

                            if (item.getApply().equals("1")) {
                                //申请方是发单人    显示同意/拒绝

                                helper.setVisible(R.id.agree_btn, true);
                                helper.setVisible(R.id.refuse_btn, true);

                            }
                            break;
                        // Balance due: the taker can send the poster a payment reminder.
                        case 5:
                            //5 待付尾款
                            helper.setVisible(R.id.request_pay_btn, true);
                            break;
                        // Offline payment awaiting confirmation: agree and refuse appear only for
                        // request_person orders whose offline value is "1".
                        case 6:
                            //6 线下待确认

                            if (item.getType().equals(CoderManager.request_person) && item.getOffline().equals("1")) {
                                helper.setVisible(R.id.agree_btn, true);//同意线下支付
                                helper.setVisible(R.id.refuse_btn, true);//拒绝线下支付

                            }

                            break;
                        // Completed: acomplain, the taker's complaint state, selects the
                        // complaint, progress or result button the same way ucomplain does for the
                        // poster.
                        case 7:
                            //7 已完成

                            if (item.getAcomplain().equals("0")) {//0-未申诉   申辩


                                helper.getView(R.id.toushu_btn).setVisibility(View.VISIBLE);

                            } else if (item.getAcomplain().equals("1")) {

                                helper.getView(R.id.processing_btn).setVisibility(View.VISIBLE);

                            } else if (item.getAcomplain().equals("2")) {


                                helper.getView(R.id.processed_btn).setVisibility(View.VISIBLE);

                            }
                            break;
                        default:
                            break;
                    }


                    // Same per-row capture as listener1. refuse and agree branch on the status
                    // read at click time.
                    listener2 = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String status = item.getStatus();
                            final String taskId = String.valueOf(item.getId());
                            switch (v.getId()) {
                                // Status "3" refuses the cancellation, and status "6" answers the
                                // offline payment with "1"; agree sends "0" for the same state.
                                case R.id.refuse_btn:    //拒绝取消    拒绝

                                    if (status.equals("3")) {
                                        GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, CoderManager.refuse_cancle, callback);

                                    } else if (status.equals("6")) {
                                        GetServer.payOutLine(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, "1", callback);
                                    }
                                    break;
                                case R.id.agree_btn://取消待确认-同意取消 ，线下待确认-同意

                                    if (status.equals("3")) {

                                        GetServer.agreeCancleTask(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, CoderManager.agree_cancle, callback);

                                    } else if (status.equals("6")) {
                                        GetServer.payOutLine(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, "0", callback);

                                    }
                                    break;


                                case R.id.toushu_btn://投诉
                                    Intent tsintent = new Intent(getActivity(), ComplainActivity.class);
                                    tsintent.putExtra("Oid", item.getId());
                                    startActivityForResult(tsintent, CoderManager.FRESH_ORDERLIST);
                                    break;
                                case R.id.processing_btn://申诉中  进度
                                    Intent tsXiangqingintent = new Intent(getActivity(), ComplainResultActivity.class);
                                    tsXiangqingintent.putExtra("Oid", item.getId());
                                    startActivityForResult(tsXiangqingintent, CoderManager.FRESH_ORDERLIST);
                                    break;
                                case R.id.processed_btn://已完成   结果
                                    Intent tsJieguoIntent = new Intent(getActivity(), ComplainResultActivity.class);
                                    tsJieguoIntent.putExtra("Oid", item.getId());
                                    startActivityForResult(tsJieguoIntent, CoderManager.FRESH_ORDERLIST);

                                    break;
                                case R.id.request_pay_btn://提醒支付款项
                                    // The reminder passes item.getId() as an int, while the other
                                    // requests here take the String taskId.
                                    GetServer.Reminders((app.getUserBean().getId()), app.getUserBean().getToken(), item.getId(), callback);
                                    break;
                                case R.id.confirm_money_btn://确认收款
                                    ToastShow.show(getActivity(), "点击确认收款", 1000);

                                    break;
                                case R.id.cancle_request_btn:
                                    Intent intent = new Intent(getActivity(), RequestCancelActivity.class);
                                    intent.putExtra("taskId", taskId);
                                    startActivityForResult(intent, CoderManager.FRESH_ORDERLIST);
                                    break;
                                case R.id.work_out_btn:
                                    builder.showLoadingDialog();
                                    GetServer.finishWork(app.getUserBean().getId(), app.getUserBean().getToken(), taskId, "0", callback);
                                    ToastShow.show(getActivity(), "完成", 1000);
                                    break;
                                default:
                                    break;
                            }

                        }
                    };
                    // Rebinds on every bind, like the posted-order branch, so each recycled row's
                    // buttons act on its current item.
                    helper.setOnClickListener(R.id.confirm_money_btn, listener2);
                    helper.setOnClickListener(R.id.toushu_btn, listener2);
                    helper.setOnClickListener(R.id.work_out_btn, listener2);
                    helper.setOnClickListener(R.id.cancle_request_btn, listener2);
                    helper.setOnClickListener(R.id.request_pay_btn, listener2);
                    helper.setOnClickListener(R.id.refuse_btn, listener2);
                    helper.setOnClickListener(R.id.agree_btn, listener2);
                    helper.setOnClickListener(R.id.processing_btn, listener2);
                    helper.setOnClickListener(R.id.processed_btn, listener2);

                    helper.setText(R.id.address_text, item.getLocationdesc());
                    helper.setText(R.id.send_user_name, "发单方：" + item.getUsername());
                    // Same paid-amount rule as the posted-order branch: full money for manner "0",
                    // prepay otherwise.
                    helper.setText(R.id.all_fare, "￥" + item.getMoney());

                    if (item.getManner().equals("0")) {
                        helper.setText(R.id.pay_fare, "￥" + item.getMoney());
                    } else {
                        helper.setText(R.id.pay_fare, "￥" + item.getPrepay());
                    }


                    helper.setBackgroundRes(R.id.task_type_flag, flags[Integer.parseInt(item.getType()) - 1]);

                    helper.setText(R.id.start_time_text, item.getStartTime());

                    // show at most three task rows, followed by an ellipsis row
                    ((LinearLayout) helper.getView(R.id.content_layout)).removeAllViews();
                    // Same rule of three rows plus an ellipsis row; here the ellipsis row gets its
                    // text before it is added to the list.
                    if (item.getTask().size() >= 3) {
                        for (int i1 = 0; i1 < 3; i1++) {

                            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                            relativeLayout.setBackgroundResource(R.color.bg_white);
                            relativeLayout.setPadding(0, 5, 0, 5);

                            TextView nameView = creatTextView(item.getTask().get(i1).name);
                            TextView amountView = creatTextView("X" + item.getTask().get(i1).amount);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            layoutParams.width = Utils.dp2px(getActivity(), 200);
                            nameView.setLayoutParams(layoutParams);

                            relativeLayout.addView(nameView);

                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams2.width = Utils.dp2px(getActivity(), 50);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                            amountView.setLayoutParams(layoutParams2);

                            relativeLayout.addView(amountView);

                            ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);

                        }
                        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                        relativeLayout.setBackgroundResource(R.color.bg_white);
                        relativeLayout.setPadding(0, 5, 0, 5);
                        TextView ellipsisView = new TextView(getActivity());
                        ellipsisView.setText("......");
                        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                        ellipsisView.setLayoutParams(layoutParams3);
                        relativeLayout.addView(ellipsisView);

                        ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);
                    } else {

                        for (int i2 = 0; i2 < item.getTask().size(); i2++) {

                            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                            relativeLayout.setBackgroundResource(R.color.bg_white);
                            relativeLayout.setPadding(0, 5, 0, 5);

                            TextView nameView = creatTextView(item.getTask().get(i2).name);
                            TextView amountView = creatTextView("X" + item.getTask().get(i2).amount);

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            layoutParams.width = Utils.dp2px(getActivity(), 200);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            nameView.setLayoutParams(layoutParams);

                            relativeLayout.addView(nameView);

                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams2.width = Utils.dp2px(getActivity(), 50);
                            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            amountView.setLayoutParams(layoutParams2);

                            relativeLayout.addView(amountView);

                            ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);
                        }
                    }


                }
            };

            // Detail screen with an int Oid under FRESH_ORDERLIST, as in the posted-order branch,
            // but the cast reads MyAcceptOrderbean rows.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int oid = ((MyAcceptOrderbean.InfoBean) adapter.getData().get(position)).getId();
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("Oid", oid);
                    startActivityForResult(intent, CoderManager.FRESH_ORDERLIST);
                }
            });
        }

        // Assigned after both adapters exist; the row listeners and getData read it only later.
        app = DhApplication.getApp();


        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListview.addItemDecoration(new mDividerItemDecoration(getActivity(), 6, 0x00D9D9D9));

        // Load-more fetches pageIndex, which setData has already moved to the next page; after the
        // first page, for example, it asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, orderListview);

        orderListview.setAdapter(adapter);

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the main looper, so it runs after onRefresh has
                // returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        // Load-more is disabled during a pull-to-refresh so a page-2 request
                        // cannot append onto the list that is about to be replaced. It is enabled
                        // again in the delayed refresh branch of the response callbacks or on error.
                        pageIndexBeforeReload = pageIndex;
                        pageIndex = 1;
                        adapter.setEnableLoadMore(false);
                        getData();
                    }
                });
            }
        });
        // Registered at the end of initView and unregistered in onDestroyView, so the subscription
        // lasts as long as the view does and a new view registers again.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds a single-line text view with a white background that cuts long text off at the end.
     * The caller sets its layout params.
     */
    private TextView creatTextView(String s) {
        TextView textViewals = new TextView(getActivity());
        textViewals.setText(s);
        textViewals.setBackgroundResource(R.color.bg_white);
        textViewals.setLines(1);
        textViewals.setEllipsize(TextUtils.TruncateAt.END);
        return textViewals;

    }

    /**
     * Asks for page pageIndex with a page size of "8", which matches the size < 8 check in
     * setData; changing one means changing the other. The reply goes to Pushcallback or
     * Acceptcallback according to type.
     */
    private void getData() {
        if (type.equals("我发的单")) {
            GetServer.getMyPushOrder(app.getUserBean().getId(), String.valueOf(pageIndex), "8", statu, Pushcallback);
        } else if (type.equals("我接的单")) {
            GetServer.getMyAcceptOrder(app.getUserBean().getId(), String.valueOf(pageIndex), "8", statu, Acceptcallback);
        }
    }

    /**
     * Reload from page 1: saves pageIndex for onLoadFailed, blocks load-more, turns the spinner on
     * and fetches. It runs after every row action, on order events and whenever a started screen
     * returns.
     */
    @Override
    protected void loadData() {
        pageIndexBeforeReload = pageIndex;
        pageIndex = 1;

        adapter.setEnableLoadMore(false);
        // The spinner is switched on by a posted task while the request below is sent at once. The
        // reply callbacks depend on isRefreshing() being true to treat the reply as a reload.
        orderListview.post(new Runnable() {

            @Override
            public void run() {

                swipeRefreshLayout.setRefreshing(true);
            }
        });
        getData();
    }

    /**
     * A refresh sets pageIndex to 2, also when two reloads answer in a row (registering delivers a
     * sticky event that reloads once more); a load-more response advances it, even an empty one.
     * For example, a refresh sets it to 1, the first response moves it to 2, and the next
     * load-more asks for page 2. A last page of exactly 8 rows keeps paging open, so one more
     * request is made and it returns nothing.
     */
    private void setData(boolean isReflash, ArrayList date) {
        pageIndex = isReflash ? 2 : pageIndex + 1;
        // A null list, as passed when the reply code is non-zero, counts as size 0.
        final int size = date == null ? 0 : date.size();
        if (isReflash) {
            // A reload replaces every row, and the empty view is set only when nothing came back.
            adapter.setNewData(date);
            if (size == 0) {
                adapter.setEmptyView(R.layout.view_emptyview, (ViewGroup) orderListview.getParent());
            }
        } else {
            // Load-more appends only non-empty pages, but pageIndex has already advanced above.
            if (size > 0) {
                adapter.addData(date);
            }
        }
        // A page of fewer than 8 rows ends paging, while a full page of 8 leaves load-more open
        // for the next request.
        if (size < 8) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * A failed reload keeps the rows shown, so paging goes on where it was; a failed load-more
     * marks its row failed.
     */
    private void onLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // pageIndex is still 1 only when a reload failed before setData ran. For example, with
        // pages 1 and 2 shown pageIndex is 3; a pull saves 3 and sets 1, the failure restores 3,
        // and the next load-more asks for page 3.
        if (pageIndex == 1) {
            pageIndex = pageIndexBeforeReload;
        }
        // Marks the load-more row failed and enables load-more again, because a reload had
        // disabled it.
        adapter.loadMoreFail();
        adapter.setEnableLoadMore(true);
    }

    /**
     * Reply handler for posted-order pages. A network error goes to onLoadFailed, and a non-zero
     * code empties the list.
     */
    StringCallback Pushcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            onLoadFailed();
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            // Gson fills the bean. The ArrayList cast below relies on Gson building an ArrayList
            // for a List field.
            MyPushOrderbean myPushOrderbean = new Gson().fromJson(response, MyPushOrderbean.class);
            if (myPushOrderbean.getCode() == 0) {
                dataList1 = (ArrayList<MyPushOrderbean.InfoBean>) myPushOrderbean.getInfo();


                // Spinner off means a load-more reply, applied at once. Spinner on means a reload,
                // applied after 500 ms together with enabling load-more and stopping the spinner.
                // A null swipeRefreshLayout also takes the immediate path.
                if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
                    setData(false, dataList1);
                } else {
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData(true, dataList1);
                            adapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 500);
                }


            } else {

                // A non-zero code replaces the list with the empty view and stops the spinner;
                // setData also sets pageIndex to 2 and ends paging.
                setData(true, null);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };
    /**
     * Same handling as Pushcallback, for accepted-order pages parsed as MyAcceptOrderbean.
     */
    StringCallback Acceptcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            onLoadFailed();
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            MyAcceptOrderbean myAcceptOrderbean = new Gson().fromJson(response, MyAcceptOrderbean.class);

            if (myAcceptOrderbean.getCode() == 0) {
                dataList2 = (ArrayList<MyAcceptOrderbean.InfoBean>) myAcceptOrderbean.getInfo();


                if (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing()) {
                    setData(false, dataList2);
                } else {
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData(true, dataList2);
                            adapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 500);
                }


            } else {

                setData(true, null);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    };
    /**
     * PayWindow callbacks for the balance payment. The Alipay and WeChat choices both call payEnd
     * with the chosen pay type, while the wallet choice first needs the payment password.
     */
    PayWindow.PayClick listner = new PayWindow.PayClick() {
        @Override
        public void alipay(String tips, String orderId, int payType, String money) {
            // Saved so payendCallback knows which client to start when the reply arrives.
            payway = payType;
            GetServer.payEnd(app.getUserBean().getId(), app.getUserBean().getToken(), orderId, String.valueOf(payType), tips, payendCallback);

            //支付宝
        }

        @Override
        public void wxpay(String tips, String orderId, int payType, String money) {
            payway = payType;

            GetServer.payEnd(app.getUserBean().getId(), app.getUserBean().getToken(), orderId, String.valueOf(payType), tips, payendCallback);

        }

        @Override
        public void walletpay(String tips, String orderId, int payType, String money) {

            // Wallet payment collects the password in a separate screen, so the order id and
            // amounts are kept in fields for onActivityResult (request code PASSWORD). money is stored as
            // payamount and tips as tipamount.
            payway = payType;
            MyReceiveSubFragment.this.orderId = orderId;
            payamount = money;
            tipamount = tips;
            // Without a payment password, the user gets a toast and a second later is sent to set
            // one; the payment does not continue from here.
            if (!app.getUserBean().getPaymentCode()) {

                ToastShow.show(getActivity(), "还没有设置支付密码", 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getActivity(), EditPayPassActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                        startActivity(intent);
                    }
                }, 1000);

            } else {

                // The password screen's result comes back to onActivityResult under PASSWORD.
                startActivityForResult(new Intent(getActivity(), PasswordActivity.class), CoderManager.PASSWORD);

            }
        }
    };

    /**
     * Wallet payment reply: code 0 reloads the list. Other codes and errors are only logged.
     */
    StringCallback paycwalletcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                loadData();
            }
        }
    };

    /**
     * On code 0 the reply carries what the chosen client needs: Alipay gets the info string, and
     * WeChat gets the whole reply parsed as weixinBean. A payway other than 0 or 1 starts nothing,
     * and errors are only logged.
     */
    StringCallback payendCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {

                String info = FastJsonUtil.getNoteString(response, "info");

                if (payway == 0) {//支付宝
                    new PayAli(getActivity()).payalipay(info);
                } else if (payway == 1) {//微信

                    new PayWecaht(getActivity()).sendReq(new Gson().fromJson(response, weixinBean.class));
                }
            }
        }
    };

    /**
     * Shared by every row action request. On any reply it dismisses the loading dialog and
     * reloads, whatever the reply's code; on error it shows a toast and does not reload.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.getMessage());
            ToastShow.show(getActivity(), "服务器发生错误", 1000);
        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            Logger.e(response);
            loadData();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregistering here pairs with the register call at the end of initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only logs when the fragment is hidden; showing it again does not reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            Logger.e("ishidden" + hidden);
        }
    }

    /**
     * Sticky subscriber on the main thread. "orderstatuschanged" and "paysuccess" both reload, and
     * other messages are ignored; because it is sticky, the last posted event is delivered again
     * on each register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderChangeEvent event) {

        if (event == null) {
            return;
        }

        if (event.getMsg().equals("orderstatuschanged")) {

            loadData();
        } else if (event.getMsg().equals("paysuccess")) {

            loadData();
        }

    }

    /**
     * FRESH_ORDERLIST and any other unknown request code reload the list. PASSWORD carries the wallet payment
     * password.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CoderManager.FRESH_ORDERLIST) {
            Logger.e("调用onActivityResult");
            loadData();
        } else if (requestCode == CoderManager.PASSWORD) {
            // No result Intent means no password came back, so nothing is paid.
            if (data == null) {
                return;
            }
            String password = data.getStringExtra("password");//支付密码

            // Pays using the order id and amounts stored by walletpay, with "0" as the last
            // argument. The reply goes to paycwalletcallback, which reloads on success.
            GetServer.payWallet(app.getUserBean().getId(), orderId, app.getUserBean().getToken(), password, payamount, tipamount, "0", paycwalletcallback);

        } else {
            loadData();

        }

    }
}
