/*
 * Shows the promotion record screen: two totals plus a paged list from GeneralizeRecordPresenter,
 * requested len (30) items at a time. The first load, pull-to-refresh and the retry and empty
 * buttons all go through onRefresh, which sets page to 1 and isStart to true. Scrolling to the end
 * goes through onLoadMoreRequested, which sets isStart to false and asks for the current page. The
 * presenter answers through showDataSuccess or showDataError. There, isStart decides whether the
 * list is replaced or appended to, and whether a failure shows the full-screen retry view or the
 * load-more footer.
 */
package com.hh.ggr.ui.mine.generalize;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.generalize.GeneralizeRecordPresenter;
import com.hh.ggr.ui.mine.adapter.GeneralizeRecordAdapter;
import com.hh.ggr.ui.mine.bean.GeneralizeRecordInfo;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

/**
 * 推广记录
 */
public class GeneralizeRecordActivity extends BaseActivity<GeneralizeRecordPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.rv_generalize_number)
    TextView rvGeneralizeNumber;
    @BindView(R.id.rv_vip_number)
    TextView rvVipNumber;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MyApplication app;
    private GeneralizeRecordAdapter adapter;
    /**
     * Written just before each request and read by the result callbacks. It tells them whether the
     * answer belongs to a refresh (true) or a load-more (false).
     */
    private boolean isStart = true;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefresh;
    /**
     * The next page to request. It resets to 1 on refresh and only grows after a page that
     * returned rows.
     */
    private int page = 1;
    /**
     * The page size. Any page shorter than this is taken as the last one.
     */
    private int len = 30;
    private StateView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_generalize_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        // The presenter must be attached before the onRefresh call at the end of this method sends
        // the first request.
        mPresenter.attachView(this, getApplicationContext());
        titleText.setText("推广记录");
        // The StateView is injected around swipeRefresh, so its loading, content, empty, retry and
        // network-error views replace the list area.
        stateView = StateView.inject(swipeRefresh);
        app = MyApplication.getInstance();
        saveTextview.setVisibility(View.GONE);

        //关于 recyclerView 初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_ff7e00);
        adapter = new GeneralizeRecordAdapter(R.layout.item_generalize_record_recycler);
        // With load-more enabled, reaching the list end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        //网络失败刷新按钮的回调
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                onRefresh();
            }
        });

        //无内容点击时的回调
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                stateView.showLoading();
                onRefresh();
            }
        });

        // Shows the loading view, then starts the first page request through the same path a
        // pull-to-refresh uses.
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);
        if (isStart) {
            // Only a refresh response clears the rows. A load-more response is appended by addData
            // below.
            adapter.getData().clear();
        }

        // A response with no data object shows the retry view, whether it answered a refresh or a
        // load-more.
        if (datas.getData() == null) {
            stateView.showRetry();
        } else {
            // The cast requires the presenter to put a GeneralizeRecordInfo into the BaseBean.
            GeneralizeRecordInfo data = (GeneralizeRecordInfo) datas.getData();
            rvGeneralizeNumber.setText(String.valueOf(data.getPushNum()));
            rvVipNumber.setText(String.valueOf(data.getPushVipNum()));

            if (data.getList() != null && data.getList().size() != 0) {

                stateView.showContent();
                // With len 30, a page of 12 rows calls loadMoreEnd, so no more requests are made.
                // A full page of 30 calls loadMoreComplete, so another page can be requested. If
                // that next page comes back empty, it reaches loadMoreEnd in the else branch.
                if (data.getList().size() < len) {
                    // The footer update is posted 200 ms later. It therefore runs after the
                    // addData and notifyDataSetChanged calls below, which happen in this same
                    // call.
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

                adapter.addData(data.getList());
                adapter.notifyDataSetChanged();
                // Only a page with rows advances the counter. An empty or failed load-more
                // therefore asks for the same page again.
                page++;

            } else {
                // The empty view appears only on a refresh. On load-more, the rows already shown
                // stay and only the footer ends.
                if (isStart) {
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            }
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // A refresh failure takes over the screen with the retry view. A load-more failure only
        // marks the footer as failed, and the loaded rows stay.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to the view's message queue. isStart is cleared before the request, so the
        // callback appends the result.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {

                isStart = false;
                // Hides the pull-to-refresh spinner while the load-more footer does the loading.
                swipeRefresh.setRefreshing(false);
                mPresenter.getGeneralizeRecord(page, len);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Without a network no request is made and the refreshing state is cleared here.
        if (!NetUtils.checkNetWork(this)) {
            swipeRefresh.setRefreshing(false);
            // The network-error view is shown without touching isStart or page.
            stateView.showNetErr();
        } else {
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // Resetting page and isStart together before the request makes the response
                    // replace the list from its first page.
                    page = 1;
                    isStart = true;
                    mPresenter.getGeneralizeRecord(page, len);
                }
            });
        }
    }

}
