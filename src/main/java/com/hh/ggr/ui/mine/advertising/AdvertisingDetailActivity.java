/*
 * Shows a paged list of advertising-coin records with pull-to-refresh and load-more. Both
 * onRefresh and onLoadMoreRequested call the presenter's getMyExpense with page, len and "1", and
 * the presenter answers through showTradeDetailListSuccess or showLoadFail. The shared fields page
 * and isStart tell those callbacks two things: whether to replace or append rows, and whether a
 * failure goes to the full-screen state view or to the adapter's load-more footer. page only
 * advances after a non-empty result.
 */
package com.hh.ggr.ui.mine.advertising;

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
import com.hh.ggr.ui.mine.adapter.AdvertisingDetailAadpter;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

/**
         * 广告币明细
         */

public class AdvertisingDetailActivity extends BaseActivity<TradeDetailPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, UserContract.TradeDetailView {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_text)
    TextView titleText;

    private AdvertisingDetailAadpter adapter;
    private StateView stateView;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each non-empty page,
     * so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    /**
     * Page size sent to the presenter; any page shorter than this ends load-more.
     */
    private int len = 20;
    private boolean isStart = true;//是否是刷新

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // The state view wraps the refresh layout and switches between the loading, empty, retry,
        // network-error and content screens used below.
        stateView = StateView.inject(swipeRefresh);
        titleText.setText("广告币");
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新颜色
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);

        adapter = new AdvertisingDetailAadpter(R.layout.item_advertising_detail_recycler, 0);

        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        // The first load shows the loading screen and then takes the same path as a
        // pull-to-refresh; the empty and retry listeners below repeat this pair.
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

        // Without a network the spinner is stopped and the network-error screen is shown, and no
        // request is made.
        if (!NetUtils.checkNetWork(this)) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // The reset and the request run in a Runnable posted to the view's queue, so they
            // happen after the current callback returns.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len), "1");

                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {

        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // With isStart false, a success appends rows and a failure goes to the footer.
                // page is not changed here because the previous success already advanced it.
                isStart = false;
                mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len), "1");

            }
        });
    }

    /**
     * 广告币列表查询
     */
    @Override
    public void showTradeDetailListSuccess(List<AdvertisingDetailInfo.ListBean> datas) {
        swipeRefresh.setRefreshing(false);
        // On refresh the old rows are cleared before the null/empty check, so an empty refresh
        // leaves an empty list behind the empty screen.
        if (isStart) {
            adapter.getData().clear();
        }
        // A null result and an empty one are handled alike: the empty screen appears only on
        // refresh, and load-more is ended in both cases.
        if (datas == null) {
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
            // A short page is treated as the last. With len 20, 13 rows end load-more, while
            // exactly 20 keep it open. The footer update waits 200 ms, but the rows are added at
            // once.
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
            // The only place page advances, so a failed or empty load-more asks for the same page
            // again.
            page++;

        }
    }

    @Override
    public void showLoadFail() {
        // A failure during refresh shows the retry screen; during load-more it marks the footer as
        // failed so the adapter can ask again.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }
}
