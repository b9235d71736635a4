/*
 * Lists guarantee deposit records page by page, with pull-to-refresh and load-more. onRefresh
 * resets page to 1 and sets isStart, while onLoadMoreRequested clears isStart. Both then ask the
 * presenter's ketubbahList for page and len, and the reply arrives in showDataSuccess or
 * showDataError. isStart tells those callbacks whether to replace the list and use the full-screen
 * StateView, or to append rows and report through the adapter's load-more footer.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.guarantee.GuaranteePresenter;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.mine.bean.KetubbahListBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

/**
 * 保证金明细
 */
public class GuaranteeDetailsActivity extends BaseActivity<GuaranteePresenter, BaseBean> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UserContract.GuaranteeView {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Overlay on the refresh layout that switches between loading, content, empty, retry and
     * network-error views.
     */
    private StateView stateView;
    private GuaranteeAdapter adapter;
    /**
     * Next page to request. It is reset to 1 by a refresh and advanced only after a non-empty page
     * arrives.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply shorter than this is taken as the last page.
     */
    private int len = 20;
    /**
     * True when the request in flight came from a refresh, false when it came from load-more.
     */
    private boolean isStart = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guarantee_details;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        // The presenter is attached before getData below, because the refresh path calls
        // mPresenter.ketubbahList.
        mPresenter.attachView(this, getApplicationContext());
        titleText.setText("保障金明细");
        stateView = StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        adapter = new GuaranteeAdapter(R.layout.item_guarantee_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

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
        getData();
    }

    /**
     * Shows the loading view, then runs the same path as a pull-to-refresh.
     */
    private void getData() {
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);
        if (isStart) {
            // A refresh replaces the old rows, so they are dropped before the new page is added.
            adapter.getData().clear();
        }
        List<KetubbahListBean.ListBean> list = ((KetubbahListBean) datas.getData()).getList();
        // A null list and an empty list are handled alike. The empty view appears only for a
        // refresh, and load-more is ended so no further page is requested.
        if (list == null) {
            if (isStart) {
                stateView.showEmpty();
            }
            adapter.loadMoreEnd(false);
        } else if (list.size() == 0) {
            if (isStart) {
                stateView.showEmpty();
            }
            adapter.loadMoreEnd(false);
        } else {
            stateView.showContent();
            // With len 20, a page of 12 rows ends load-more, while a full 20 keeps it open. The
            // footer update runs 200 ms later, after addData below.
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
            // Moving to the next page here makes the next load-more ask for the following page.
            page++;
        }
    }

    @Override
    public void showDataError(String msg) {
        super.showDataError(msg);
        // A failed refresh shows the retry view, while a failed load-more marks only the footer as
        // failed and keeps the existing rows.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // Cleared just before the request so the reply is treated as a page to append.
                isStart = false;
                mPresenter.ketubbahList(String.valueOf(page), String.valueOf(len));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Without a network nothing is requested, so page and isStart keep their previous values.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // The reset and the request run together in the posted runnable, so the reply
                    // is handled as page 1 of a refresh.
                    page = 1;
                    isStart = true;
                    mPresenter.ketubbahList(String.valueOf(page), String.valueOf(len));
                }
            });
        }
    }

    /**
     * Part of the GuaranteeView contract; nothing on this screen starts a payment.
     */
    @Override
    public void rechargeSuccess(PayBean payBean) {

    }
}
