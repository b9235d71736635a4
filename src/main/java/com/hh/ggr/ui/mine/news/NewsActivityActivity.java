/*
 * A paged list of activity announcements, built the same way as the like/comment list. On open it
 * deletes the "activity" red-dot record for the user and posts two EventBus strings. Requests go
 * through the presenter's getNewsActivityList with page and len as strings. The reply is a
 * BaseBean whose data is cast to NewsActivityBean before its list is used. isStart, set by
 * onRefresh or onLoadMoreRequested, decides whether a reply replaces or appends, and whether an
 * empty or failed result uses the state view or the load-more footer.
 */
package com.hh.ggr.ui.mine.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.db.dao.RedDotDao;
import com.hh.ggr.presenter.user.news.NewsSystemPresenter;
import com.hh.ggr.ui.mine.bean.NewsActivityBean;
import com.hh.ggr.ui.mine.news.adapter.NewsActivityApater;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * theme: 活动公告
 */
public class NewsActivityActivity extends BaseActivity<NewsSystemPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.title_text)
    TextView titleText;

    private NewsActivityApater adapter;
    private StateView stateView;

    /**
     * page is the next page to fetch, advanced only after a non-empty page; len is the page size
     * and the threshold for treating a page as the last.
     */
    private int page = 1, len = 20;
    private boolean isStart = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("活动公告");

        // With no stored user id, "0" is used as the user key for the red-dot delete.
        new RedDotDao(this).delete(SharedPreferencesUtil.getString(this, "user_id", "0"), "activity");
        EventBus.getDefault().post("refresh_chat_list_system");
        EventBus.getDefault().post("refresh_main_red_dot");

        // The state view and presenter are set up before onRefresh below, which uses both.
        stateView = StateView.inject(swipeRefresh);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(NewsActivityActivity.this));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);

        adapter = new NewsActivityApater(this, R.layout.news_activity_recycler);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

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
        if (!NetUtils.checkNetWork(this)) {
            stateView.showNetErr();
            swipeRefresh.setRefreshing(false);
        } else {
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    // page and len are sent as decimal strings, for example "1" and "20" for the
                    // first request.
                    mPresenter.getNewsActivityList(String.valueOf(page), String.valueOf(len));
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                // page is not reset here, so load-more asks for the page after the last non-empty
                // one.
                mPresenter.getNewsActivityList(String.valueOf(page), String.valueOf(len));
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);
        if (isStart) {
            adapter.getData().clear();
        }
        if (datas.getData() != null) {
            // The data is cast to NewsActivityBean, so the presenter must deliver that type for
            // this screen.
            NewsActivityBean bean = (NewsActivityBean) datas.getData();
            // A missing list shows the empty state only on a refresh and ends load-more.
            if (bean.getList() == null) {
                if (isStart) {
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            } else if (bean.getList().size() == 0) {
                if (isStart) {
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            } else {
                stateView.showContent();
                // Fewer than len items, for example 7 with len 20, ends load-more; a full page
                // marks it complete so another request follows.
                if (bean.getList().size() < len) {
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
                adapter.addData(bean.getList());
                adapter.notifyDataSetChanged();
                // Incremented only after items are appended, keeping page in step with what the
                // list holds.
                page++;
            }
        } else if (isStart) {
            adapter.notifyDataSetChanged();
            stateView.showEmpty();
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // A failed refresh shows the retry view; a failed load-more only marks the footer failed
        // and keeps the current items.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }
}
