/*
 * Shows a paged list of trade records loaded through a TradeDetailPresenter, with pull-to-refresh
 * and load-more at the end of the list. Both onRefresh and onLoadMoreRequested ask the presenter
 * for page number page of len items with a fixed "0" argument, and isStart records which of the
 * two made the request. The presenter answers through showTradeDetailListSuccess or showLoadFail.
 * These use isStart to choose between replacing the list with full-screen empty and retry states,
 * or only updating the load-more footer.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.TradeDetailPresenter;
import com.hh.ggr.ui.mine.adapter.TradeDetailAapter;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

public class TradeDetailActivity extends BaseActivity<TradeDetailPresenter, BaseBean>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, UserContract.TradeDetailView {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private TradeDetailAapter adapter;
    private StateView stateView;
    /**
     * True while the pending request is a refresh, and false while it is a load-more; both result
     * callbacks branch on it.
     */
    private boolean isStart = true;
    /**
     * Next page to request, starting at 1, reset by refresh and advanced only after a non-empty
     * result.
     */
    private int page = 1;
    /**
     * Page size sent with each request, also used to tell whether a result was the last page.
     */
    private int len = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("交易明细");
        stateView = StateView.inject(swipeRefresh);
        // The presenter is attached before the first request made by onRefresh below.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        adapter = new TradeDetailAapter(R.layout.item_trade_detail);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // The loading state covers the list until the first result or failure replaces it.
        stateView.showLoading();
        onRefresh();
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                stateView.showLoading();
                onRefresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                onRefresh();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Only refresh checks connectivity; when offline it shows the network error state and
        // stops the spinner without requesting.
        if (!NetUtils.checkNetWork(this)) {
            stateView.showNetErr();
            swipeRefresh.setRefreshing(false);
            return;
        }
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // Refresh restarts from page 1 and marks the request so its result replaces the
                // list instead of appending.
                page = 1;
                isStart = true;
                mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len),
                        "0");
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // page is left alone, so the request asks for the page after the last one that
                // arrived.
                isStart = false;
                mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len),
                        "0");
            }
        });
    }

    @Override
    public void showTradeDetailListSuccess(List<AdvertisingDetailInfo.ListBean> datas) {
        swipeRefresh.setRefreshing(false);
        if (isStart) {
            // On a refresh, old rows are dropped before any new ones are added.
            adapter.getData().clear();
        }
        // A null result on a load-more only stops the spinner and leaves the footer untouched.
        if (datas == null) {
            if (isStart) {
                stateView.showEmpty();
            }
        } else if (datas.size() == 0) {
            if (isStart) {
                stateView.showEmpty();
            }
            // An empty page ends load-more, and on a refresh the empty state is shown as well.
            adapter.loadMoreEnd(false);
        } else {
            stateView.showContent();
            // With len 20, a page of 13 rows ends loading, while a full page of 20 rows completes
            // the footer so another load-more can follow.
            if (datas.size() < len) {
                // The footer update runs 200 ms later, after the rows added below are in the
                // adapter.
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
            // After a refresh returns 20 rows, page becomes 2, so the next load-more asks for "2".
            page++;
        }
    }

    @Override
    public void showLoadFail() {
        // A failed refresh shows the full-screen retry state, whose retry click refreshes again,
        // while a failed load-more only marks the footer as failed.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

}
