/*
 * Shows a paged list of advertising expense records inside a lazily loaded fragment. The first
 * page is requested on first visibility, on a retry or empty-view click, and when the String
 * "refreshAdvertising" is posted on EventBus; scrolling to the end requests the next page. Each
 * request goes to the presenter's getMyExpense, which answers through showTradeDetailListSuccess
 * or showLoadFail. The shared page and isStart fields tell those callbacks whether a response
 * replaces the list or extends it.
 */
package com.hh.ggr.ui.mine.advertising.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.TradeDetailPresenter;
import com.hh.ggr.ui.mine.adapter.AdvertisingDetailAadpter;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告消耗记录--消耗记录
 */

public class AdvertisingDetailFragment extends BaseFragmentLazy<TradeDetailPresenter, BaseBean> implements BaseQuickAdapter.RequestLoadMoreListener, UserContract.TradeDetailView {

    private RecyclerView recyclerView;
    private AdvertisingDetailAadpter adapter;
    /**
     * Next page number to request; it is reset to 1 for a fresh load and advanced only after a
     * non-empty page arrives.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and also compared with the returned count to decide
     * whether more pages exist.
     */
    private int len = 20;
    private FrameLayout content;
    private StateView stateView;
    /**
     * True while the pending request is a first-page load, so its response replaces the list and
     * its failure shows the retry view; load-more sets it false.
     */
    private boolean isStart = true;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_detail_advertising;
    }

    @Override
    protected void initView(View RootView) {
        // Registering lets refreshAdvertising receive posted String events on the main thread.
        EventBus.getDefault().register(this);
        recyclerView = RootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        content = RootView.findViewById(R.id.fl_content);
        stateView = StateView.inject(content);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
        adapter = new AdvertisingDetailAadpter(R.layout.item_advertising_detail_recycler, 0);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        // Retry and empty clicks both restart from page one through the same path as first
        // visibility.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                onFirstUserVisible();
            }
        });
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                onFirstUserVisible();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdvertising(String msg) {
        // Only the exact string refreshAdvertising triggers a reload; any other String posted to
        // the bus is ignored.
        if(msg!=null){
            if (msg.equals("refreshAdvertising")) {
                if (!NetUtils.checkNetWork(getActivity())) {
                    stateView.showNetErr();
                } else {
                    stateView.showLoading();
                    recyclerView.post(new Runnable() {
                        public void run() {
                            page = 1;
                            isStart = true;
                            mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len), "1");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        if (!NetUtils.checkNetWork(getActivity())) {
            stateView.showNetErr();
        } else {
            stateView.showLoading();
            recyclerView.post(new Runnable() {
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
        // Keeps the current page, which already points past the last page loaded, and marks the
        // request as a continuation.
        recyclerView.post(new Runnable() {
            public void run() {
                isStart = false;
                mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len), "1");
            }
        });
    }

    @Override
    public void showTradeDetailListSuccess(List<AdvertisingDetailInfo.ListBean> datas) {
        // A first-page response clears the old rows so a refresh replaces them instead of
        // appending.
        if (isStart) {
            adapter.getData().clear();
        }
        if (datas == null) {
            if (isStart)
                stateView.showEmpty();
            adapter.loadMoreEnd(false);
        } else {
            if (datas.size() == 0) {
                if (isStart)
                    stateView.showEmpty();
                adapter.loadMoreEnd(false);
            } else {
                stateView.showContent();
                // Fewer than len rows means this was the last page: with len 20, a page of 13 rows
                // ends paging, while a full 20 re-enables load-more and page moves from 1 to 2.
                // Both calls run 200 ms later, after addData below has run.
                if (datas.size() < len)
                    recyclerView.postDelayed(new Runnable() {
                        public void run() {
                            adapter.loadMoreEnd(false);
                        }
                    }, 200);
                else
                    recyclerView.postDelayed(new Runnable() {
                        public void run() {
                            adapter.loadMoreComplete();
                        }
                    }, 200);
                adapter.addData(datas);
                adapter.notifyDataSetChanged();
                page++;
            }
        }

    }

    @Override
    public void showLoadFail() {
        // A failed first load swaps in the retry view; a failed load-more only marks the footer as
        // failed, keeping loaded rows and page unchanged.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
    }
}
