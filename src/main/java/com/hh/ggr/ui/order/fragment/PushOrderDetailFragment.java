/*
 * Shows one category of pushed orders as a paged list, with the category id taken from the
 * fragment arguments and sent with every request. Pull-to-refresh, the retry and empty views, and
 * the "refreshOrderList" event all restart from page 1. Load-more requests the next page, and the
 * isStart flag decides whether a result replaces or extends the list and whether an error shows
 * the retry view or a failed footer. The adapter's finish and delete actions show a loading dialog
 * and call the presenter. On success the fragment posts "refreshOrderList", which its own
 * subscriber receives and reloads from page 1.
 */
package com.hh.ggr.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.hh.ggr.presenter.order.PushOrderFragmentPresenter;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.adapter.PushOrderDetailAdapter;
import com.hh.ggr.ui.order.bean.OrderPushListBean;
import com.hh.ggr.ui.order.callBack.FinishOrderListener;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushOrderDetailFragment extends BaseFragmentLazy<PushOrderFragmentPresenter, BaseBean> implements OrderContract.PushOrderView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private StateView stateView;
    /**
     * Next page to request: set back to 1 on refresh and raised only after a non-empty result, so
     * an empty or failed load asks for the same page again.
     */
    private int page = 1;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    PushOrderDetailAdapter adapter;
    /**
     * Page size sent with each request; a reply shorter than this means there are no more pages.
     */
    private int len = 10;
    private LoadingDialogBuilder builder;
    /**
     * True while the current request is for page 1, false for load-more requests.
     */
    private boolean isStart = true;

    /**
     * Stays "0" when no arguments were given; if the arguments lack "id", Bundle.getString makes
     * it null.
     */
    private String titleId = "0";

    /**
     * Stores the id under "id" so onCreate can read it back from the arguments.
     */
    public static PushOrderDetailFragment newInstance(String titleId) {
        PushOrderDetailFragment fragment = new PushOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", titleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleId = bundle.getString("id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        // The presenter must be attached before any refresh, because onRefresh calls it directly.
        mPresenter.attachView(this, getActivity());
        // The StateView wraps the refresh layout and swaps between the loading, empty, retry,
        // network-error and content states.
        stateView = StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        builder = new LoadingDialogBuilder(getActivity(), getString(R.string.loading));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PushOrderDetailAdapter(getActivity(), R.layout.fragment_order_detail_recycler_item);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // Retry and empty taps both restart from page 1 with the loading view showing.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderPushListBean.ListBean> data = adapter.getData();
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The order id is passed to the detail screen as a string extra named "oid".
                intent.putExtra("oid", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        // The dialog opened here is closed in showDataSuccess, deleteOrderSuccess or
        // showDataError.
        adapter.setListener(new FinishOrderListener() {
            @Override
            public void finishOrder(String oid) {
                builder.showLoadingDialog();
                mPresenter.finishOrder(oid);
            }

            @Override
            public void deleteOrder(String oid) {
                builder.showLoadingDialog();
                mPresenter.deleteOrder(oid);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(String msg) {
        // EventBus delivers every posted String to this subscriber, so only this exact message
        // triggers a reload.
        if (msg != null && msg.equals("refreshOrderList")) {
            onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Clears a spinner that may still show after the fragment was hidden mid-refresh.
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void showPushOrderListSuccess(List<OrderPushListBean.ListBean> datas) {
        swipeRefresh.setRefreshing(false);
        // A null reply, like an empty list, closes the load-more footer.
        if (datas == null) {
            // An empty first page shows the empty view, while an empty later page keeps the loaded
            // items and only ends paging.
            if (isStart) {
                stateView.showEmpty();
            }
            adapter.loadMoreEnd(false);
        } else if (datas.size() == 0) {
            if (isStart) {
                stateView.showEmpty();
            }
            adapter.loadMoreEnd(false);
        } else {
            stateView.showContent();
            if (isStart) {
                // A first-page result replaces the old items instead of being appended to them.
                adapter.getData().clear();
            }
            // With len 10, a reply of 7 items ends paging, while 10 items reopen the footer for
            // another request; both footer updates run 200 ms later, after addData below.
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
            // For example, a full first page moves page to 2, so the next load-more asks for page
            // 2.
            page++;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(MyApplication.getAppContext(), datas.getMessage());
        // This fragment receives the message too, so the list reloads from page 1 after the
        // action.
        EventBus.getDefault().post("refreshOrderList");
    }

    @Override
    public void ShowOrderListErr(String message) {
        // A first-page error replaces the list with the retry view; a later-page error keeps the
        // items and marks the footer failed so it can be retried.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void deleteOrderSuccess(BaseBean datas) {
        builder.dismissDialog();
        ToastShow.show(MyApplication.getAppContext(), datas.getMessage());
        EventBus.getDefault().post("refreshOrderList");
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @Override
    public void onRefresh() {
        // When offline, no request is made and the network-error view is shown instead.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // page and isStart are reset inside the posted runnable, just before the request, so
            // the result handler sees isStart true.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getOrderList(titleId, page, len);
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // isStart false makes the result append to the list, and page keeps the value
                // advanced by the last success.
                isStart = false;
                mPresenter.getOrderList(titleId, page, len);
            }
        });
    }
}
