/*
 * Shows a paged, pull-to-refresh list of evaluations for the uid passed in the launching intent.
 * initView wires the swipe layout, adapter and state overlay, then starts the first load.
 * onRefresh and onLoadMoreRequested both ask the presenter for page number page with len items;
 * they differ only in resetting page to 1 and in the isStart flag they set. The presenter answers
 * through showDataSuccess or showDataError, which read isStart to decide whether a result replaces
 * the list and drives the overlay, or is appended and drives the load-more footer.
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
import com.hh.ggr.presenter.user.wallet.EvaluateListPresenter;
import com.hh.ggr.ui.mine.adapter.EvaluateListAdapter;
import com.hh.ggr.ui.mine.bean.EvaluateListBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

public class EvaluateListActivity extends BaseActivity<EvaluateListPresenter,BaseBean> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private StateView stateView;
    /**
     * page is the next page to request; it starts at 1, is reset to 1 on refresh and advances only
     * after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Page size; a returned page shorter than this means there is no more data.
     */
    private int len = 10;
    /**
     * Tells the result handlers whether the pending request was a refresh (true) or a load-more
     * (false).
     */
    private boolean isStart = true;
    private EvaluateListAdapter adapter;

    private String uid;
    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setPaddingSmart(this,this.findViewById(R.id.title));
        mPresenter = getPresenter();
        mPresenter.attachView(this,getApplicationContext());
        if (getIntent() != null){
            uid = getIntent().getStringExtra("uid");
        }
        stateView = StateView.inject(swipeRefresh);
        titleText.setText("收到的评价");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EvaluateListAdapter(this,R.layout.item_evaluate_list);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefresh.setColorSchemeResources(R.color.color_ff7e00);
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        stateView.showLoading();
        // The first load goes through onRefresh, so it gets the same network check and page reset
        // as a manual pull.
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
        // Without a network no request is sent and the spinner is stopped, so the overlay shows
        // the network error instead of staying on loading.
        if (!NetUtils.checkNetWork(this)){
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // Posting to the swipe layout runs the reset and request on the main thread after
            // pending UI work.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getEvaluateList(uid,page,len);
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {

                // page is left as is because showDataSuccess already advanced it past the last
                // page received.
                isStart = false;
                mPresenter.getEvaluateList(uid,page,len);

            }
        });

    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);
        // A refresh result replaces the list, so old items are dropped before anything is added.
        if (isStart) {
            adapter.getData().clear();
        }
        if (datas.getData() == null) {
            if (isStart) {
                stateView.showEmpty();
            }
        } else {
            List<EvaluateListBean> listBeans = (List<EvaluateListBean>) datas.getData();
            if (listBeans.size() == 0) {
                if (isStart) {
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            } else {
                stateView.showContent();
                // Example with len 10: a page of 7 items sets the footer to its end state, while
                // exactly 10 keeps load-more enabled. Both footer updates run 200 ms later, after
                // the items below are added.
                if (listBeans.size() < len) {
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
                adapter.addData(listBeans);
                adapter.notifyDataSetChanged();
                page++;
            }
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // A failed refresh shows the retry overlay, whose click reloads from page 1. A failed
        // load-more only marks the footer as failed, so the items shown and page stay unchanged.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }
}
