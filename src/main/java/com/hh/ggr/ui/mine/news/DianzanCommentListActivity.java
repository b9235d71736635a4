/*
 * A paged list of like and comment messages for the current user. On open it deletes the "dis"
 * red-dot record and posts three EventBus strings so other screens can refresh their badges. Pages
 * of len items are requested through the presenter. onRefresh resets page to 1 and sets isStart;
 * onLoadMoreRequested keeps page and clears isStart. The presenter answers through showDataSuccess
 * or showDataError, which read isStart to choose between replacing and appending, and between the
 * whole-page state view and the load-more footer.
 */
package com.hh.ggr.ui.mine.news;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.db.dao.RedDotDao;
import com.hh.ggr.presenter.user.news.DianzanCommentListPresenter;
import com.hh.ggr.ui.discovery.activity.DiscoveryDetailActivity;
import com.hh.ggr.ui.mine.bean.DianzanListBean;
import com.hh.ggr.ui.mine.news.adapter.DianzanAdapter;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * theme: 点赞评论列表
 */
public class DianzanCommentListActivity extends BaseActivity<DianzanCommentListPresenter, DianzanListBean> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.title_text)
    TextView titleText;

    private DianzanAdapter adapter;
    private StateView stateView;

    /**
     * page is the next page to request and moves on only after a non-empty response; len is both
     * the request size and the full-page threshold for detecting the last page.
     */
    private int page = 1, len = 20;
    /**
     * Set by the most recent request and read by the callbacks, so a refresh and a load-more in
     * flight together share one flag.
     */
    private boolean isStart = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dianzan_comment_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        stateView = StateView.inject(swipeRefresh);

        titleText.setText("消息列表");

        // With no stored user id the delete uses "0" as the user key.
        new RedDotDao(this).delete(SharedPreferencesUtil.getString(this, "user_id", "0"), "dis");
        EventBus.getDefault().post("refresh_chat_list_system");
        EventBus.getDefault().post("refresh_main_red_dot");
        EventBus.getDefault().post("refresh_dis_red_dot");

        // The presenter must be attached before onRefresh below, because the runnable it posts
        // calls mPresenter.getList.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(DianzanCommentListActivity.this));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);

        adapter = new DianzanAdapter(this, R.layout.news_dianzan_recycler_item);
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

        // item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's own adapter field rather than the listener's adapter
                // parameter; the two refer to the same adapter here.
                List<DianzanListBean.ListBean> data = DianzanCommentListActivity.this.adapter.getData();
                if (data.get(position) != null) {
                    // An info_id of 0 is treated as a deleted circle: a toast is shown and no
                    // detail page opens.
                    if (data.get(position).getInfo_id() == 0) {
                        ToastShow.show(getApplicationContext(), "该圈子已被删除！");
                    } else {
                        // The uid and token come from preferences with a null default, and string
                        // concatenation turns a missing value into the text "null" in the URL.
                        String url = WebTextActivity.backendPage("Home/protocol#/discover/particulars?id=" + data.get(position).getInfo_id()
                                + "&uid=" + SharedPreferencesUtil.getString(getApplicationContext(), "user_id", null)
                                + "&token=" + SharedPreferencesUtil.getString(getApplicationContext(), "token", null));

                        Intent intent = new Intent(DianzanCommentListActivity.this, DiscoveryDetailActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("id", data.get(position).getInfo_id()); // 圈子id
                        intent.putExtra("otherUid", String.valueOf(data.get(position).getUid()));
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // With no network the spinner is stopped and the net-error view is shown, without sending
        // any request.
        if (!NetUtils.checkNetWork(this)) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // page and isStart are reset inside the posted runnable, so the reset and the request
            // run together on the UI thread.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getList(page, len);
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
                mPresenter.getList(page, len);
            }
        });
    }

    @Override
    public void showDataSuccess(DianzanListBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);
        // A refresh clears old items before the new page is appended, so the first page replaces
        // the list instead of adding to it.
        if (isStart) {
            adapter.getData().clear();
        }
        if (datas != null && datas.getList() != null) {
            if (datas.getList().size() == 0) {
                // An empty page shows the empty view only on refresh; an empty load-more keeps the
                // items already loaded.
                if (isStart) {
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            } else {
                stateView.showContent();
                // A short page means there is no more data: with len 20, a page of 13 items ends
                // loading. A page of exactly 20 marks loading complete, so one more request
                // follows, and that request may return 0 items and then end.
                if (datas.getList().size() < len) {
                    // The footer state changes after 200 ms, once the data added below has been
                    // laid out.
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

                adapter.addData(datas.getList());
                adapter.notifyDataSetChanged();
                // Advanced only here, so an empty or failed page is requested again with the same
                // number.
                page++;
            }
        } else {
            // A missing list shows the empty state only on a refresh and ends load-more.
            if (datas != null) {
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
        // A failed refresh swaps the whole page for the retry view; a failed load-more only marks
        // the footer as failed, so items already loaded stay visible.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }
}
