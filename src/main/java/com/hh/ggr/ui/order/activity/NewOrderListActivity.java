/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and lets each row
 * cancel, confirm, republish, complete or add a fee to an order. All network work goes through
 * OrderListPresenter, whose results come back through showOrderListSuccess/showOrderListErr for
 * the list and showDataSuccess/showDataError for row actions. Adding a fee passes through several
 * callbacks in order: UrgentfeeDialog, then onClickFromFee, then ChoosePayWayDialog's sendPayType,
 * then an optional PayDialogFragment password, then addEme, then showAddEmeSuccess. Fields carry
 * the state between these steps. EventBus string messages also trigger a reload.
 */
package com.hh.ggr.ui.order.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.hh.ggr.ui.order.adapter.OrderListAdapter;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderListActivity extends BaseActivity<OrderListPresenter,BaseBean> implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderContract.OrderListView,
        UrgentfeeDialog.OnPicChooserListener, ChoosePayWayDialog.SendPayTypeCallBack, PayDialogFragment.OnEditResuleListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Next 1-based page to request. onRefresh resets it to 1, and it rises by one after each
     * non-empty result, so after the first load a load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold that decides whether more pages may
     * exist.
     */
    private int len = 10;
    /**
     * True while the pending request is a refresh. On success it decides whether old rows are
     * cleared. On an empty result or an error it decides between a full-page empty/retry state and
     * a load-more footer state.
     */
    private boolean isStart = true;
    private OrderListAdapter adapter;
    private LoadingDialogBuilder builder;
    private StateView stateView;
    private int type = 1;//1:我的委托 2:我的相应
    /**
     * When 1, rows are also filtered by status in showOrderListSuccess. Both extras default to 1
     * when absent.
     */
    private int fromType = 1;//1:正在进行的订单页
    /**
     * Set by a row's addFee action and read later by onClickFromFee to build the pay-way dialog.
     */
    private String orderPayType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
            fromType = getIntent().getIntExtra("fromType", 1);
        }
        if (fromType == 1) {
            titleText.setText("进行中的订单");
        } else {
            titleText.setText(type == 1 ? "我发的单" : "我接的单");
        }
        // The presenter must be attached before onRefresh below, because the posted request uses
        // mPresenter.
        mPresenter = getPresenter();
        mPresenter.attachView(this, this);
        stateView = StateView.inject(swipeRefresh);      //指定状态显示的view
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(this, R.layout.item_new_order_list_recycler, type);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // The state view stays in loading until a list success or error callback switches it.
        stateView.showLoading();
        onRefresh();
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                onRefresh();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                stateView.showLoading();
                onRefresh();
            }
        });
        // Each action that reaches the presenter shows the loading dialog; showDataSuccess or
        // showDataError dismisses it.
        adapter.setListener(new ButtonOrderListener() {
            @Override
            public void cancelOrder(final String oid) {
                final Mydialog mydialog2 = new Mydialog(NewOrderListActivity.this, "是否取消订单？", "取消",
                        "再等等");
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
            public void applyFinishOrder(final String oid) {
                final Mydialog mydialog2 = new Mydialog(NewOrderListActivity.this, "是否取消订单？", "取消",
                        "再等等");
                mydialog2.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mydialog2.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.applyCancelOrder(oid);
                    }

                    @Override
                    public void doCancel() {
                        mydialog2.dismiss();
                    }
                });
                mydialog2.show();
            }

            @Override
            public void finishOrder(final String oid) {
                // Only type 1 asks for confirmation before completing; any other type completes at
                // once.
                if (type == 1) {
                    final Mydialog mydialog1 = new Mydialog(NewOrderListActivity.this, "是否确认订单完成？ 确认后款项立马到对方账户！", "确认完成", "再等等");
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

            }

            @Override
            public void addFee(String oid, String orderPayType) {
                showAddfeeDialog(oid, orderPayType);
            }
        });
        // Opens the detail screen, passing the row's id as a string extra "oid".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderListBean.ListBean> data = adapter.getData();
                Intent intent = new Intent(NewOrderListActivity.this, MyOrderDetailActivity.class);
                intent.putExtra("oid", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Holds the most recently opened fee dialog.
     */
    UrgentfeeDialog dialog;

    /**
     * Records the order's pay type so the later pay-way step can read it.
     */
    private void showAddfeeDialog(String oid, String orderPayType) {
        this.orderPayType = orderPayType;
        dialog = new UrgentfeeDialog(this, R.style.bottom_dialog);
        dialog.setListner(this);
        dialog.setOid(oid);
        dialog.show();
    }

    /**
     * These three fields carry the fee payment across onClickFromFee, sendPayType and
     * onrResultPassword.
     */
    private String payOid = "";
    private int payType = 1;
    private String emeMoney = "";

    @Override
    public void onClickFromFee(String money, String oid) {
        payOid = oid;
        emeMoney = money;
        // Flag for the pay-way dialog: false for an empty pay type or "4", true otherwise, so ""
        // gives false and "1" gives true.
        boolean isvis = !TextUtils.isEmpty(orderPayType) && !orderPayType.equals("4");
        ChoosePayWayDialog choosePayWayDialog = new ChoosePayWayDialog(this, isvis);
        // money must parse as a double; Double.parseDouble throws NumberFormatException otherwise.
        choosePayWayDialog.setData(Double.parseDouble(money));
        choosePayWayDialog.setCallBack(this);
        choosePayWayDialog.show();
    }

    @Override
    public void sendPayType(int payType) {
        this.payType = payType;
        // Pay type 3 first collects a password through PayDialogFragment, whose result arrives in
        // onrResultPassword. Other types call addEme at once with an empty password.
        if (payType == 3) {
            PayDialogFragment payDialogFragment = new PayDialogFragment();
            payDialogFragment.setOnEditResuleListener(this);
            payDialogFragment.show(getSupportFragmentManager(), "payOrder");

        } else {
            String password = "";
            // uid is null when no "user_id" preference is stored.
            String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null);
            builder.showLoadingDialog();
            mPresenter.addEme(uid, payOid, emeMoney, "" + payType, password);
        }
    }

    /**
     * The tag is ignored; payType, payOid and emeMoney come from the earlier sendPayType and
     * onClickFromFee calls.
     */
    @Override
    public void onrResultPassword(String tag, String password) {
        builder.showLoadingDialog();
        String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null);
        mPresenter.addEme(uid, payOid, emeMoney, "" + payType, password);
    }

    /**
     * 支付钱包成功返回值
     *
     * @param share
     */
    @Override
    public void showAddEmeSuccess(RequestPersonBean bean) {
        builder.dismissDialog();
        // A null signature is treated as a finished payment: a toast is shown unless payType is 4,
        // then the list reloads. A non-null signature is handed to the Alipay or WeChat flow, and
        // any other payType does nothing with it.
        if (bean.getSignature() == null) {
            System.out.println("###感谢费余额支付成功");
            if (payType != 4) {
                ToastShow.show(this, "感谢费余额支付成功");
            }    //提示扣款成功
            onRefresh();                        //刷新页面
        } else {
            if (payType == 1) {
                //支付宝支付
                new PayAli(NewOrderListActivity.this).payalipay(bean.getSignature().getAlipay());
            } else if (payType == 2) {
                //微信支付
                WxInfoBean wxInfoBean = new Gson().fromJson(bean.getSignature().getWechat(), WxInfoBean.class);
                // The WeChat signature is a JSON string that Gson maps onto WxInfoBean before the
                // request is sent.
                new PayWecaht(NewOrderListActivity.this).sendReq(wxInfoBean);
            }
        }
    }

    /**
     * 支付成功回调
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEnd(String msg) {
        // Both subscribers take String, so EventBus hands every posted String to both; each reacts
        // only to its own message text.
        if (msg != null && msg.equals("paysucced")) {
            onRefresh();
        }
    }

    /**
     * 收到刷新消息后刷新页面
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(String msg) {
        if (msg != null && msg.equals("refreshOrderList")) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // When offline, no request is made: the spinner stops and the network-error state is
        // shown.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // page and isStart are reset inside the posted runnable, so they change only when the
            // request is actually issued.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getOrderList(type, page, len);
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more reuses the current page without resetting it; page was already advanced by the
        // previous success.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                mPresenter.getOrderList(type, page, len);
            }
        });
    }

    @Override
    public void showOrderListSuccess(OrderListBean datas) {
        swipeRefresh.setRefreshing(false);
        List<OrderListBean.ListBean> list = new ArrayList<>();
        list.clear();
        // fromType 1 keeps only statuses "0", "2", "4" and "6". The empty check below uses this
        // filtered count; the page-size check uses the server's count.
        if (fromType == 1 && datas.getList() != null) {
            for (int i = 0; i < datas.getList().size(); i++) {
                if (datas.getList().get(i).getStatus().equals("0") || datas.getList().get(i)
                       .getStatus().equals("2") || datas.getList().get(i).getStatus().equals("4")
                        || datas.getList().get(i).getStatus().equals("6")) {
                    list.add(datas.getList().get(i));
                }
            }
        } else {
            // When the filter does not apply, the server list is used as is and may be null.
            list = datas.getList();
        }
        // Null and empty results are handled the same way: the empty state only on a refresh, and
        // load-more is ended in both cases.
        if (list == null) {
            if (isStart) stateView.showEmpty();
            adapter.loadMoreEnd(false);
            return;
        }
        if (list.size() == 0) {
            if (isStart) stateView.showEmpty();
            adapter.loadMoreEnd(false);
            return;
        }

        stateView.showContent();
        // A refresh replaces the old rows instead of appending to them.
        if (isStart) adapter.getData().clear();

        // This uses the server's count, not the filtered one. With len 10, a page of 7 ends
        // load-more. A page of 10 that filters down to 3 still completes, so the next page is
        // requested. Both calls run 200 ms later on the RecyclerView's queue.
        if (datas.getList().size() < len) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd(false);
                }
            }, 200);
        } else {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreComplete();
                }
            }, 200);
        }
        adapter.addData(list);
        adapter.notifyDataSetChanged();
        // Advanced only after a non-empty result, so an empty or failed load-more retries the same
        // page.
        page++;
    }

    @Override
    public void showOrderingSuccess(CheckOrderingBean data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOrderListErr(String message) {
        // A refresh failure shows the retry state, whose click reloads from page 1. A load-more
        // failure marks only the footer.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Result of a row action: the list is reloaded from page 1, the loading dialog is closed and
     * the server's message is shown.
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
}
