/*
 * Shows one paged list of orders, filtered by the id passed to newInstance, and loads ten items
 * per request through GetOrderFragmentPresenter. Results come back through the
 * OrderContract.GetOrderView callbacks. The fields page and isStart are shared between requests
 * and responses: onRefresh resets them to the first page, onLoadMoreRequested asks for the current
 * page, and showGetOrderListSuccess advances page only after a non-empty result. Finishing or
 * deleting an order opens a loading dialog. The success handlers then post "refreshOrderList" on
 * the default EventBus, which this fragment itself subscribes to, so the list reloads from page
 * one.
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
import com.hh.ggr.presenter.order.GetOrderFragmentPresenter;
import com.hh.ggr.ui.order.activity.OrderDetailActivity;
import com.hh.ggr.ui.order.adapter.GetOrderDetailAdapter;
import com.hh.ggr.ui.order.bean.OrderGetListBean;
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

public class GetOrderDetailFragment extends BaseFragmentLazy<GetOrderFragmentPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OrderContract.GetOrderView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private StateView stateView;
    private GetOrderDetailAdapter adapter;

    /**
     * Next page number to request; starts at 1 and is reset to 1 by every refresh.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and compared with the returned count to tell whether more
     * pages remain.
     */
    private int len = 10;
    /**
     * True while the pending request is a refresh and false while it is a load-more. It decides
     * whether a result replaces the rows, and whether an error uses the full-screen state view or
     * the adapter footer.
     */
    private boolean isStart = true;

    private LoadingDialogBuilder builder;
    /**
     * Filter id sent with every list request; it stays "0" when the fragment is built without
     * arguments.
     */
    private String titleId = "0";

    /**
     * Stores the filter id under the "id" key, which onCreate reads back from the fragment
     * arguments.
     */
    public static GetOrderDetailFragment newInstance(String titleId) {

        GetOrderDetailFragment fragment = new GetOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", titleId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            titleId = args.getString("id");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initView(View RootView) {
        // Views must be bound before anything below touches recyclerView or swipeRefresh.
        ButterKnife.bind(this, RootView);
        // Registration lets refreshOrderList receive posted strings.
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());

        // The state view wraps swipeRefresh and switches between the loading, content, empty,
        // retry and network-error displays used below.
        stateView = StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);

        builder = new LoadingDialogBuilder(getActivity(), getString(R.string.loading));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetOrderDetailAdapter(getActivity(), R.layout.fragment_order_detail_recycler_item);
        // Binding the load-more listener to recyclerView lets the adapter call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // Both retry taps and empty-view taps show the loading display and then restart from page
        // one.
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
                // The clicked row's id, converted with String.valueOf, is sent to
                // OrderDetailActivity under "oid".
                List<OrderGetListBean.ListBean> data = adapter.getData();
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("oid", String.valueOf(data.get(position).getId()));
                startActivity(intent);
            }
        });
        // Both actions cover the screen with the loading dialog until one of the presenter
        // callbacks below closes it.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //可见时执行的操作
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first list request is made here rather than in initView, with the loading display shown
     * until a callback replaces it.
     */
    @Override
    protected void onFirstUserVisible() {
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void showGetOrderListSuccess(List<OrderGetListBean.ListBean> datas) {
        swipeRefresh.setRefreshing(false);
        // A null result or an empty list closes the load-more footer.
        if (datas == null) {
            // The empty view replaces the screen only on a refresh; an empty load-more page keeps
            // the rows already shown.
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
            // A refresh drops the old rows before the new page is appended, while a load-more
            // appends to them.
            if (isStart) {
                adapter.getData().clear();
            }
            // Example with len 10: a refresh returning 10 rows schedules loadMoreComplete and sets
            // page to 2. A following load-more returning 4 rows schedules loadMoreEnd. The footer
            // calls run 200 ms later, after addData and notifyDataSetChanged below have already
            // run.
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
            // Advanced only for non-empty results, so after an empty or failed load-more the next
            // attempt uses the same page number.
            page++;
        }
    }

    /**
     * Receives every String posted on the default bus, and reacts only to "refreshOrderList".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(String msg) {
        if (msg != null) {
            if (msg.equals("refreshOrderList")) {
                onRefresh();
            }
        }
    }

    @Override
    public void showOrderListErr(String message) {
        // A failed refresh replaces the screen with the retry view. A failed load-more keeps the
        // rows, marks only the footer as failed and leaves page unchanged.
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
        // This post reaches refreshOrderList above, which reloads this list, and any other
        // subscriber to the same string.
        EventBus.getDefault().post("refreshOrderList");
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        // Besides the base handling, it closes the loading dialog, shows the returned message and
        // triggers the same reload as deleteOrderSuccess.
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(MyApplication.getAppContext(), datas.getMessage());
        EventBus.getDefault().post("refreshOrderList");
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Only the dialog is closed here; the list is not reloaded.
        builder.dismissDialog();
    }

    @Override
    public void onRefresh() {
        // Without a network the request is skipped, and page and isStart keep their values.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // The reset and request are posted to swipeRefresh's message queue, so they run
            // together on the UI thread after the current event has finished.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getOrderlist(titleId, page, len);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // isStart is cleared in the same posted task as the request, so the response is appended.
        // page is not changed here because showGetOrderListSuccess already advanced it.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                mPresenter.getOrderlist(titleId, page, len);
            }
        });
    }
}
