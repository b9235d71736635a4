/*
 * Shows a paged list of nearby orders, loaded ten per request through NearbyOrderPresenter. It
 * also handles the adapter's callbacks for taking an order and giving one up. The fields page and
 * isStart are shared between requests and responses: onRefresh restarts at page one,
 * onLoadMoreRequested asks for the current page, and a non-empty result advances it. Taking an
 * order stores its id in oid, so that on success the detail screen opens for it and
 * "refreshOrderList" is posted. On first display it may also ask the presenter whether a
 * first-time dialog is needed, and it remembers the outcome in shared preferences.
 */
package com.hh.ggr.ui.order.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.presenter.order.NearbyOrderPresenter;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.bean.CheckIsFirstBean;
import com.hh.ggr.ui.mine.dialog.CheckIsFirstDialog;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.adapter.NearbyOrderAdapter;
import com.hh.ggr.ui.order.bean.NearbyOrderBean;
import com.hh.ggr.ui.order.callBack.NearbyOrderListener;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyOrderFragment extends BaseFragmentLazy<NearbyOrderPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderContract.NearbyOrderView, NearbyOrderListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private NearbyOrderAdapter adapter;
    private StateView stateView;
    private int page = 1;
    private int len = 10;
    private boolean isStart = true;
    private LoadingDialogBuilder builder;
    /**
     * Id of the order last requested in getOrder, read back in showRobOrderSuccess to open its
     * detail screen.
     */
    private String oid;
    private CheckIsFirstDialog checkIsFirstDialog;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order_nearby;
    }

    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        // Registration lets refreshNearbyList receive posted strings; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());

        stateView = StateView.inject(swipeRefresh);
        builder = new LoadingDialogBuilder(getActivity(), getString(R.string.loading));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        adapter = new NearbyOrderAdapter(getActivity(), R.layout.fragment_recycler_nearby_order_item);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        // The fragment itself receives the adapter's loseOrder and getOrder callbacks.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // Retry taps and empty-view taps both show the loading display and reload from page one.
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
    }

    @Override
    protected void onFirstUserVisible() {
        stateView.showLoading();
        onRefresh();
        // The check is skipped once "is_first_push" holds "1". A missing value reads as "0", so
        // the presenter is asked until "1" is stored.
        if (!SharedPreferencesUtil.getString(getActivity(), "is_first_push", "0").equals("1")) {
            mPresenter.checkIsFirst();
        }
    }


    @Override
    public void showDataSuccess(BaseBean datas) {
        // Closes the loading dialog, shows the returned message and reloads the list from page
        // one.
        super.showDataSuccess(datas);
        ToastShow.show(MyApplication.getAppContext(),datas.getMessage());
        builder.dismissDialog();
        onRefresh();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the adapter's voice playback when the fragment pauses. The null check covers a
        // pause before initView has created the adapter.
        if (adapter != null) {
            adapter.stopVoice();
        }
    }

    /**
     * Example with len 10: a refresh returning 7 rows clears the old rows, appends the 7 and sets
     * page to 2. 200 ms later it ends load-more, because 7 is below 10. The empty states use a
     * message specific to this list.
     */
    @Override
    public void showNearbyOrderSuccess(List<NearbyOrderBean.ListBean> datas) {

        swipeRefresh.setRefreshing(false);
        if (datas == null) {
            // Only a refresh shows the empty view; an empty load-more page just ends the footer
            // and keeps the existing rows.
            if (isStart) {
                stateView.showEmpty("暂无周边订单");
            }
            adapter.loadMoreEnd(false);
        } else if (datas.size() == 0) {
            if (isStart) {
                stateView.showEmpty("暂无周边订单");
            }
            adapter.loadMoreEnd(false);
        } else {
            stateView.showContent();
            if (isStart) {
                adapter.getData().clear();
            }
            if (datas.size() < len) {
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
            adapter.addData(datas);
            adapter.notifyDataSetChanged();
            // Incremented only after a non-empty page, so a failed or empty load-more retries the
            // same page number.
            page++;
        }
    }

    @Override
    public void showRobOrderSuccess(BaseBean bean) {
        builder.dismissDialog();
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("oid", String.valueOf(oid));
        startActivity(intent);
        // Other subscribers to "refreshOrderList" reload on this post. This list does not listen
        // for that string, so it reloads itself directly with onRefresh.
        EventBus.getDefault().post("refreshOrderList");
        onRefresh();
    }

    @Override
    public void showCheckIsFirstSuccess(CheckIsFirstBean bean) {
        // A null bean changes nothing. When getIs_business is "0", the dialog is shown and the
        // preference stays unset, so the check runs again on a later first display. Any other
        // value stores "1", which disables the check.
        if (bean != null) {
            if (bean.getIs_business().equals("0")) {
                checkIsFirstDialog = new CheckIsFirstDialog(getActivity(), 1, bean);
                checkIsFirstDialog.show();
            } else {
                SharedPreferencesUtil.put(getActivity(), "is_first_push", "1");
            }
        }
    }

    @Override
    public void showRobOrderErr(String message) {
        // The error is shown and the loading dialog is closed. The list is left as it was.
        ToastShow.show(MyApplication.getAppContext(), message);
        builder.dismissDialog();
    }

    /**
     * Receives every String posted on the default bus; only "refreshNearbyList" reloads this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNearbyList(String msg) {
        if (msg != null) {
            if (msg.equals("refreshNearbyList")) {
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showOrderListErr(String message) {
        // A failed refresh shows the retry view. A failed load-more marks the footer as failed and
        // keeps page, so the next attempt asks for the same page.
        swipeRefresh.setRefreshing(false);
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Closes the loading dialog after the base error handling; the list is not reloaded.
        builder.dismissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //可见时执行的操作
            swipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        // Without a network, page and isStart keep their values and the network-error view is
        // shown.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // The reset and the request run in one task posted to swipeRefresh on the UI thread,
            // so isStart matches the request it belongs to.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getNearbyOrder(page, len);
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Setting isStart to false makes the response append rather than replace; page already
        // points at the next page to fetch.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                mPresenter.getNearbyOrder(page, len);
            }
        });
    }

    @Override
    public void loseOrder(String oid) {
        // A null id is ignored; otherwise the user must confirm in a dialog before
        // mPresenter.loseOrder is called.
        if (oid != null) {
            creatDialog(getString(R.string.dialog_lose_order_text), oid);
        }
    }

    @Override
    public void getOrder(String oid) {
        // oid is stored before the request so that showRobOrderSuccess knows which order to open;
        // a null id is ignored.
        if (oid != null) {
            this.oid = oid;
            builder.showLoadingDialog();
            mPresenter.robOrder(oid);
        }
    }


    /**
     * Confirm dismisses the dialog, shows the loading dialog and calls mPresenter.loseOrder with
     * the given id; cancel only dismisses the dialog.
     */
    public void creatDialog(String msg, String oid) {
        Mydialog mydialog = new Mydialog(getActivity(), msg, getString(R.string.dialog_confirm), getString(R.string.dialog_cancel));
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                builder.showLoadingDialog();
                mPresenter.loseOrder(oid);
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
