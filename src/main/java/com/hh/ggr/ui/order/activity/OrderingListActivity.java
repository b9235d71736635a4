/*
 * Shows in-progress orders in a pull-to-refresh list and carries out the per-order actions raised
 * by the adapter's buttons. Most actions show a loading dialog and call the presenter; a
 * successful result reloads the list through onRefresh. Adding a fee is a chain: the fee dialog,
 * then a pay-way dialog, then a password dialog for balance payments, then addEme. Its result
 * either settles at once or starts an Alipay or WeChat payment. The online payment's outcome
 * arrives as an EventBus string, so the activity stays registered from initView until onDestroy.
 */
package com.hh.ggr.ui.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.presenter.order.OrderListPresenter;
import com.hh.ggr.ui.home.bean.CheckOrderingBean;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.home.push.dialog.ChoosePayWayDialog;
import com.hh.ggr.ui.home.push.dialog.PayDialogFragment;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.ui.order.adapter.OrderingAdapter;
import com.hh.ggr.ui.order.bean.OrderListBean;
import com.hh.ggr.ui.order.bean.RequestPersonBean;
import com.hh.ggr.ui.order.callBack.ButtonOrderListener;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.view.widget.UrgentfeeDialog;
import com.hh.ggr.wxapi.PayWecaht;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderingListActivity extends BaseActivity<OrderListPresenter, BaseBean> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderContract
                .OrderListView, UrgentfeeDialog.OnPicChooserListener, ChoosePayWayDialog.SendPayTypeCallBack,
        PayDialogFragment.OnEditResuleListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private int len = 10;
    private OrderingAdapter adapter;
    /**
     * List mode from the intent extra "type", default 1; it is passed to the adapter and decides
     * whether finishOrder asks for confirmation first.
     */
    private int type = 1;
    private StateView stateView;
    private LoadingDialogBuilder builder;
    /**
     * Fee amount taken from the fee dialog and kept until sendPayType or onrResultPassword hands
     * it to addEme.
     */
    private String emeMoney = "";
    /**
     * Pay type of the order being topped up, set in addFee; onClickFromFee reads it to build the
     * pay-way dialog.
     */
    private String orderPayType = "";
    /**
     * Read again by showAddEmeSuccess to pick the payment SDK, so it must be set before addEme
     * runs.
     */
    private int payType = 1;//支付类型 1 支付宝  2 微信  3 余额
    /**
     * Id of the order the fee is added to, stored by addFee before the fee dialog opens.
     */
    private String payOid = "";

    public int getLayoutId() {
        return R.layout.activity_new_order_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        titleText.setText("进行中的订单");
        // Paired with the unregister in onDestroy; onPayEnd only receives payment results while
        // registered.
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, this);

        // Wraps the refresh layout so onRefresh and showOrderListErr can swap in the network-error
        // and retry views.
        stateView = StateView.inject(swipeRefresh);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderingAdapter(this, R.layout.item_new_ordering, type);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // Initial load, going through the same network check as a pull gesture.
        onRefresh();
        // Button callbacks; the presenter calls made in them report back through showDataSuccess
        // or showDataError, which close the loading dialog.
        adapter.setListener(new ButtonOrderListener() {
            @Override
            public void cancelOrder(String oid) {
                final Mydialog mydialog2 = new Mydialog(OrderingListActivity.this, "是否取消订单？",
                        "取消", "再等等");
                mydialog2.setClicklistener(new Mydialog.ClickListenerInterface() {
                    public void doConfirm() {
                        mydialog2.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.cancelOrder(oid);
                    }

                    public void doCancel() {
                        mydialog2.dismiss();
                    }
                });
                mydialog2.show();

            }

            @Override
            public void confirmOrder(String oid) {
                builder.showLoadingDialog();
                mPresenter.cooperateOrder(oid);
            }

            @Override
            public void republishOrder(String oid) {
                builder.showLoadingDialog();
                mPresenter.republishOrder(oid);
            }

            @Override
            public void applyFinishOrder(String oid) {
                final Mydialog mydialog2 = new Mydialog(OrderingListActivity.this, "是否取消订单？",
                        "取消", "再等等");
                mydialog2.setClicklistener(new Mydialog.ClickListenerInterface() {
                    public void doConfirm() {
                        mydialog2.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.applyCancelOrder(oid);
                    }

                    public void doCancel() {
                        mydialog2.dismiss();
                    }
                });
                mydialog2.show();
            }

            @Override
            public void finishOrder(String oid) {
                // Only mode 1 asks first, with a warning that the money goes to the other account
                // at once; any other mode completes immediately.
                if (type == 1) {
                    final Mydialog mydialog1 = new Mydialog(OrderingListActivity.this, "是否确认订单完成？" +
                            " 确认后款项立马到对方账户！",
                            "确认完成", "再等等");
                    mydialog1.setClicklistener(new Mydialog.ClickListenerInterface() {
                        public void doConfirm() {
                            mydialog1.dismiss();
                            builder.showLoadingDialog();
                            mPresenter.completeOrder(oid);
                        }

                        public void doCancel() {
                            mydialog1.dismiss();
                        }
                    });
                    mydialog1.show();
                } else {
                    builder.showLoadingDialog();
                    mPresenter.completeOrder(oid);
                }
            }

            @Override
            public void addFee(String oid, String orderPayTyp) {
                // Stored in fields because the fee dialog answers later through onClickFromFee,
                // and the pay steps after it read these values.
                payOid = oid;
                orderPayType = orderPayTyp;
                showAddfeeDialog();
            }

        });

    }

    /**
     * Clears the adapter and adds the full server list, so every response replaces the rows rather
     * than appending a page.
     */
    @Override
    public void showOrderingSuccess(CheckOrderingBean datas) {
        Log.e("success", "===进行中的订单====>>>" + datas.getList().size());
        swipeRefresh.setRefreshing(false);
        datas.getList();
        adapter.getData().clear();
        adapter.addData(datas.getList());
        adapter.notifyDataSetChanged();
        adapter.loadMoreEnd(false);//传true就没有加载更多了
    }

    @Override
    public void showOrderListSuccess(OrderListBean datas) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOrderListErr(String message) {
        stateView.showRetry();
        swipeRefresh.setRefreshing(false);
    }

    /**
     * On a successful presenter action, reloads the list, closes the loading dialog and toasts the
     * server's message.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        onRefresh();
        builder.dismissDialog();
        ToastShow.show(MyApplication.getAppContext(), datas.getMessage());
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    /**
     * A null signature is treated as a completed balance payment and the list reloads now.
     * Otherwise payType picks the SDK: 1 passes the Alipay string to PayAli, and 2 parses the
     * WeChat JSON into WxInfoBean for PayWecaht. Those payments finish later in onPayEnd.
     */
    @Override
    public void showAddEmeSuccess(RequestPersonBean bean) {
        builder.dismissDialog();
        if (bean.getSignature() == null) {
            System.out.println("###感谢费余额支付成功");
            // When payType is 4 the toast is skipped, but the list still reloads.
            if (payType != 4) {
                ToastShow.show(this, "感谢费余额支付成功");
            }
            onRefresh();
        } else {
            if (payType == 1) {// 支付宝支付
                new PayAli(this).payalipay(bean.getSignature().getAlipay());
            } else if (payType == 2) {// 微信支付
                new PayWecaht(this).sendReq(new Gson().fromJson(bean.getSignature().getWechat(), WxInfoBean.class));
            }
        }
    }

    /**
     * @param msg pay情参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEnd(String msg) {
        // Only the exact string "paysucced" triggers a reload; null and any other string are
        // ignored.
        if (msg != null && msg.equals("paysucced")) {
            System.out.println("####在线支付成功");
            onRefresh();
        }
    }

    /**
     * 追加弹出框
     */

    private void showAddfeeDialog() {
        UrgentfeeDialog dialog = new UrgentfeeDialog(this, R.style.bottom_dialog);
        dialog.setListner(this);
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // With no network, no request is made; the spinner stops and the network-error view is
        // shown instead.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // Posting to the view queues the query on the UI thread after pending work such as the
            // spinner starting.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mPresenter.checkOrdering();
                }
            });

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs the same full query as onRefresh, without the network check; showOrderingSuccess
        // then replaces the rows.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.checkOrdering();
            }
        });
    }

    @Override
    public void onClickFromFee(String money, String oid) {
        emeMoney = money;
        System.out.println("####感谢费=" + money);
        boolean isvis = true;
        // Example: orderPayType "1" gives isvis true, while "" or "4" gives false. The value is
        // handed to ChoosePayWayDialog.
        if (!TextUtils.isEmpty(orderPayType) && !orderPayType.equals("4")) {
            isvis = true;
        } else {
            isvis = false;
        }
        ChoosePayWayDialog choosePayWayDialog = new ChoosePayWayDialog(this, isvis);
        // The amount must parse as a double; "5" becomes 5.0 here.
        choosePayWayDialog.setData(Double.parseDouble(money));
        choosePayWayDialog.setCallBack(this);
        choosePayWayDialog.show();
    }

    /**
     * @param payType 支付类型 1 支付宝  2 微信  3 余额
     */
    @Override
    public void sendPayType(int payType) {
        // Stored so showAddEmeSuccess knows which SDK to start once addEme returns.
        this.payType = payType;
        //下单支付
        //去支付
        if (payType == 3) {
            PayDialogFragment payDialogFragment = new PayDialogFragment();
            payDialogFragment.setOnEditResuleListener(this);
            payDialogFragment.show(getSupportFragmentManager(), "payOrder");

        } else {
            String password = "";
            // Null when "user_id" was never saved; it is passed on to addEme as is.
            String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null);
            builder.showLoadingDialog();
            mPresenter.addEme(uid, payOid, emeMoney, "" + payType, password);
        }
    }

    /**
     * Balance branch of sendPayType: the same addEme call, now with the entered password. The tag
     * is not used.
     */
    @Override
    public void onrResultPassword(String tag, String password) {
        String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null);
        builder.showLoadingDialog();
        mPresenter.addEme(uid, payOid, emeMoney, "" + payType, password);
    }
}
