/*
 * Shows a paged, pull-to-refresh list of the user's orders (those published or those taken, set by
 * the "type" intent extra) and routes each row button to a presenter call. Loads start in
 * onRefresh or onLoadMoreRequested, which post a getOrderList request; the presenter answers in
 * showOrderListSuccess or showOrderListErr. The shared page and isStart fields decide whether
 * results replace or extend the adapter data. Order actions show a loading dialog and end in
 * showDataSuccess, which reloads the first page. Adding a fee chains UrgentfeeDialog,
 * ChoosePayWayDialog, PayDialogFragment when needed, then addEme, carrying the amount, order id
 * and pay type in fields between the callbacks.
 */
package com.hh.ggr.ui.order.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewOrderingListActivity extends BaseActivity<OrderListPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, OrderContract.OrderListView,
        UrgentfeeDialog.OnPicChooserListener,
        ChoosePayWayDialog.SendPayTypeCallBack,
        PayDialogFragment.OnEditResuleListener
{

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Next page to request: onRefresh resets it to 1, and it only advances after a non-empty page
     * arrives, so an empty or failed load asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size; a returned page shorter than this is treated as the last one.
     */
    private int len = 10;
    private StateView stateView;
    /**
     * True while the pending request is a first-page refresh. It decides whether results replace
     * the list, and whether an empty or failed result shows a full-screen state or only changes
     * the adapter's load-more footer.
     */
    private boolean isStart = true;
    private LoadingDialogBuilder builder;
    private OrderListAdapter adapter;
    private int type = 1; // 1是我发布；2是我拿单,订单类型



    @Override
    public int getLayoutId() {
        return R.layout.activity_new_order_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));
        // Registered here and unregistered in onDestroy; the two @Subscribe methods below depend
        // on it.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // Falls back to 1 (published orders) when the extra is absent; the same value picks
            // the title, the adapter layout mode and the list the presenter fetches.
            type = getIntent().getIntExtra("type", 1);
        }
        titleText.setText(type == 1 ? "我发的单" : "我接的单");
        mPresenter = getPresenter();
        mPresenter.attachView(this, this);
        // StateView wraps the refresh layout to switch between loading, content, empty, retry and
        // network-error screens.
        stateView = StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(this, R.layout.item_new_order_list_recycler,type);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // Initial load; both the retry and empty screens below repeat this pair, so tapping either
        // reloads page 1.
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
        adapter.setListener(new ButtonOrderListener() {
            @Override
            public void cancelOrder(String oid) {
                final Mydialog mydialog = new Mydialog(NewOrderingListActivity.this, "是否取消订单？", "取消", "再等等");
                mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mydialog.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.cancelOrder(oid);
                    }

                    @Override
                    public void doCancel() {
                        mydialog.dismiss();
                    }
                });
                mydialog.show();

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
                // Uses the same confirm-then-call pattern as cancelOrder, but on confirm it sends
                // applyCancelOrder.
                final Mydialog mydialog = new Mydialog(NewOrderingListActivity.this, "是否取消订单？", "取消", "再等等");
                mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        mydialog.dismiss();
                        builder.showLoadingDialog();
                        mPresenter.applyCancelOrder(oid);
                    }

                    @Override
                    public void doCancel() {
                        mydialog.dismiss();
                    }
                });
                mydialog.show();
            }

            @Override
            public void finishOrder(String oid) {
                // For the publisher, completing releases the payment to the other side, so a
                // confirmation dialog comes first; the taker (type 2) completes directly.
                if (type ==1){
                    final Mydialog mydialog1 = new Mydialog(NewOrderingListActivity.this, "是否确认订单完成？ 确认后款项立马到对方账户！", "确认完成", "再等等");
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
                }else {
                    builder.showLoadingDialog();
                    mPresenter.completeOrder(oid);
                }

            }

            @Override
            public void addFee(String oid, String orderPayType) {
                showAddfeeDialog(oid,orderPayType);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, and the numeric id is passed to
                // the detail screen as a String "oid" extra.
                List<OrderListBean.ListBean> data = adapter.getData();
                Intent intent = new Intent(NewOrderingListActivity.this, MyOrderDetailActivity.class);
                intent.putExtra("oid", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
    }
    /**
     * dialog相关
     *
     */
    private String orderPayType = "";
    UrgentfeeDialog dialog;
    private void showAddfeeDialog(String oid,String orderPayType) {
        // Kept in a field because onClickFromFee, called later by UrgentfeeDialog, reads it to
        // configure the pay-way dialog.
        this.orderPayType = orderPayType;
        dialog = new UrgentfeeDialog(this, R.style.bottom_dialog);
        dialog.setListner(this);
        dialog.setOid(oid);
        dialog.show();

    }
    private String payOid = "";
    private int payType = 1;
    private String emeMoney = "";
    @Override
    public void onClickFromFee(String money, String id) {
        payOid = id;
        emeMoney = money;
        // isvis is true only when orderPayType is non-empty and not "4"; for example "" gives
        // false, "4" gives false, "1" gives true. The amount must parse as a double for setData.
        boolean isvis = !orderPayType.equals("")&&!orderPayType.equals("4");
        ChoosePayWayDialog choosePayWayDialog = new ChoosePayWayDialog(this,isvis);
        choosePayWayDialog.setData(Double.parseDouble(money));
        choosePayWayDialog.setCallBack(this);
        choosePayWayDialog.show();
    }

    @Override
    public void sendPayType(int payType) {
        // Stored because the password path (payType 3) finishes later in onrResultPassword, which
        // reads payType again.
        this.payType = payType;
        if(payType == 3){
            PayDialogFragment payDialogFragment = new PayDialogFragment();
            payDialogFragment.setOnEditResuleListener(this);
            payDialogFragment.show(getSupportFragmentManager(), "payOrder");
        }else {
            // Pay types other than 3 send an empty password; type 3 collects one first and
            // finishes in onrResultPassword.
            String password = "";
            //uid,id,amount,payType,password
            String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null);
            builder.showLoadingDialog();
            mPresenter.addEme(uid,payOid,emeMoney,payType+"",password);
        }
    }

    @Override
    public void onrResultPassword(String tag, String password) {
        builder.showLoadingDialog();
        String uid = SharedPreferencesUtil.getString(MyApplication.getAppContext(), "user_id", null);
        mPresenter.addEme(uid,payOid,emeMoney,payType+"",password);
    }

    @Override
    public void showAddEmeSuccess(RequestPersonBean bean) {
        builder.dismissDialog();
        if (bean.getSignature() == null){
            System.out.println("###感谢费余额支付成功");
            if(payType != 4){
                ToastShow.show(this, "感谢费余额支付成功");
            }
            onRefresh();
        }else if (payType == 1) {
            PayAli aliPay = new PayAli(this);
            aliPay.payalipay(bean.getSignature().getAlipay());
        } else if (payType == 2) {
            //微信支付
            PayWecaht wxPay = new PayWecaht(this);
            Gson gson = new Gson();
            // The WeChat payload arrives as a JSON string and is parsed into WxInfoBean before the
            // request is sent.
            String wxString = bean.getSignature().getWechat();
            WxInfoBean info = gson.fromJson(wxString, WxInfoBean.class);
            wxPay.sendReq(info);
        }
    }

    /**
     * Both subscribers take String events on the main thread, so each one receives every String
     * posted and ignores all but its own message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEnd(String msg) {
        if (msg != null && msg.equals("paysucced")) {
            onRefresh();

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(String msg) {
        if (msg != null && msg.equals("refreshOrderList")) {
            onRefresh();
        }
    }
    @Override
    public void onRefresh() {
        // Without a network no request is sent: the spinner stops and the network-error screen
        // shows.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // page and isStart are reset inside the posted runnable, right before the request, so
            // the response handlers see first-page state.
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
        // Leaves page as the last successful load advanced it, and clears isStart so results are
        // appended and errors only mark the footer.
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
        // Example: a refresh returns 10 items, so the list is cleared and filled, the footer
        // completes after 200 ms, and page becomes 2. A load-more then returns 4 items, which are
        // appended; the footer ends because 4 < 10, and page becomes 3.
        swipeRefresh.setRefreshing(false);
        List<OrderListBean.ListBean> list = datas.getList();
        // A null and an empty list are handled alike: the empty screen only on a refresh, and an
        // ended footer in both cases. Existing adapter data is not cleared here.
        if (list == null) {
            if (isStart) {
                stateView.showEmpty();
            }
            adapter.loadMoreEnd(false);
        } else {
            if (list.size() == 0) {
                if (isStart) {
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            } else {
                stateView.showContent();
                if (isStart) {
                    // Cleared only on a refresh, so load-more pages append to what is shown.
                    adapter.getData().clear();
                }
                if (list.size() < len) {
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
                page++;
            }

        }

    }

    /**
     * Left empty; the list view contract requires it but this screen has no use for it.
     */
    @Override
    public void showOrderingSuccess(CheckOrderingBean data) {

    }
    /**
     * 释放EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void showOrderListErr(String message) {
        // A failed refresh shows the retry screen, whose click reloads; a failed load-more marks
        // the footer failed and keeps page, so the retry asks for the same page.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        onRefresh();
        builder.dismissDialog();
        ToastShow.show(MyApplication.getAppContext(),datas.getMessage());
    }
    @Override
    public void showDataError(String message) {
        // Only hides the loading dialog; the list is left as it was.
        super.showDataError(message);
        builder.dismissDialog();
    }
}
