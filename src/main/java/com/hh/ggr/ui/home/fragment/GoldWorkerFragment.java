/*
 * Shows a two-column list of workers with pull-to-refresh and paged load-more, in the same flow as
 * the company list but with no category pager or filter. initView wires location, presenter,
 * adapter and listeners, and the first time the page is shown, onFirstUserVisible starts a
 * refresh. The presenter answers through showDataSuccess or showDataError. A refresh sets page to
 * 1 and isStart to true, load-more keeps page and clears isStart, and each non-empty result
 * advances page by one.
 */
package com.hh.ggr.ui.home.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.presenter.home.GoldWorkerPresenter;
import com.hh.ggr.ui.home.adapter.GoldWorkerAdapter;
import com.hh.ggr.ui.home.bean.GoldWorkerListBean;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

/**
 * 金牌工人
 */

public class GoldWorkerFragment extends BaseFragmentLazy<GoldWorkerPresenter, BaseBean>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private StateView stateView;
    private GoldWorkerAdapter adapter;

    /**
     * The next page to request; an empty or failed load-more leaves it unchanged, so the same page
     * is asked for again.
     */
    private int page = 1;
    private int len = 10;
    /**
     * Chooses between refresh handling (clear the rows, full-page empty and retry screens) and
     * load-more handling (append the rows, footer states).
     */
    private boolean isStart = true;
    /**
     * Taken once in initView; 0.0 when no location is known at that point.
     */
    private double lat;//纬度
    private double lon;//经度

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_gold_worker;
    }

    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        mPresenter = getPresenter();
        if (MyApplication.getInstance().getLatLng() != null) {
            lat = MyApplication.getInstance().getLatLng().latitude;
            lon = MyApplication.getInstance().getLatLng().longitude;
        }
        mPresenter.attachView(this, getActivity());
        stateView = StateView.inject(swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_FF7E22);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new GoldWorkerAdapter(getActivity(), R.layout.item_recycler_gold);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // Raw pixel offsets: 8 px on each side of every item, so neighbours sit 16 px apart.
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));

        // Both retry and empty clicks reload from page 1.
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
                // Every row opens the user center, with the row's id, not a uid, passed as the
                // other_id extra string.
                List<GoldWorkerListBean.ListBean> data = GoldWorkerFragment.this.adapter.getData();
                Intent it = new Intent(getActivity(), UserCenterActivity.class);
                it.putExtra("other_id", String.valueOf(data.get(position).getId()));
                startActivity(it);
            }
        });
    }


    @Override
    protected void onFirstUserVisible() {
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Without a network only the error view and the spinner change; no request is sent and
        // page keeps its value.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            stateView.showNetErr();
            swipeLayout.setRefreshing(false);

        } else {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getGoldWorker(lat, lon, page, len);
                }
            });
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current page without a network check.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                mPresenter.getGoldWorker(lat, lon, page, len);
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        // Stops the spinner on every result; data of any type other than GoldWorkerListBean is
        // ignored.
        super.showDataSuccess(datas);
        swipeLayout.setRefreshing(false);

        if (datas.getData() instanceof GoldWorkerListBean) {
            GoldWorkerListBean listBean = (GoldWorkerListBean) datas.getData();
            List<GoldWorkerListBean.ListBean> list = listBean.getList();
            if (list == null) {
                // A null list shows the empty screen on a refresh and changes nothing on
                // load-more.
                if (isStart) {
                    stateView.showEmpty();
                }
            } else if (list.size() == 0) {

                if (isStart) {
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            } else {
                stateView.showContent();
                // Old rows are dropped only on a refresh, before the new page is appended.
                if (isStart) {
                    adapter.getData().clear();
                }

                // For example, with len 10, 4 items end load-more while 10 mark it complete; the
                // footer update waits 200 ms.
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
                page += 1;
            }
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // A failed refresh shows the retry screen; a failed load-more sets the footer to failed
        // and keeps the rows.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeLayout.setRefreshing(false);
    }

    /**
     * Applies space pixels to all four sides of every item.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            outRect.top = space;

        }
    }
}
