/*
 * Shows the user's new-friend list in a pull-to-refresh, paged RecyclerView, and lets the user
 * open a profile, return a chosen friend to the caller, or add one. initView wires the adapter,
 * state view and listeners, clears the friend red dot, then starts the first load. onRefresh and
 * onLoadMoreRequested both ask the presenter for page number page of len items, and
 * showDataSuccess or showDataError handle the reply. The fields page, isStart and isAdding are
 * shared by these callbacks: isStart tells a reply whether to replace or append, and isAdding
 * tells an error whether it came from an add-friend request.
 */
package com.hh.ggr.ui.mine.friend;

import android.app.Activity;
import android.content.Intent;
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
import com.hh.ggr.db.dao.RedDotDao;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.friend.MyFriendPresenter;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.bean.NewFriendsBean;
import com.hh.ggr.ui.mine.friend.adapter.NewsFriendAdapter;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsFriendsActivity extends BaseActivity<MyFriendPresenter, BaseBean> implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, UserContract.AddFriendView {
    /**
     * Next page number to request; reset to 1 on refresh and incremented only after a reply that
     * returned items.
     */
    private int page = 1;
    /**
     * Page size sent with every request; a reply shorter than this marks the list as finished.
     */
    private int len = 20;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycler_new_friends)
    RecyclerView recyclerView;
    @BindView(R.id.fl_friend)
    SwipeRefreshLayout swipeRefresh;
    // 新好友 自定义布局
    private NewsFriendAdapter adapter;
    private StateView stateView;


    /**
     * True while the pending list request is a refresh, so its reply replaces the adapter data and
     * an empty or failed reply changes the whole-screen state; false for load-more, which appends.
     */
    private boolean isStart = true;
    /**
     * Launch mode from the "from" intent extra, 0 when absent; 1 makes a row tap return the friend
     * to the caller instead of opening a profile, and the value is also passed to the adapter.
     */
    private int from;
    /**
     * Adapter index of the row whose add request is in flight, read by addSuccess.
     */
    private int mPosition;
    /**
     * Set while an add-friend request is pending so showDataError does not treat its failure as a
     * list load failure.
     */
    private boolean isAdding;
    private LoadingDialogBuilder dialogBuilder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_news_friends;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        dialogBuilder = new LoadingDialogBuilder(this, "加载中...");
        titleText.setText("我的新好友");
        from = getIntent().getIntExtra("from", 0);

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // The state view is attached to the same swipe layout, so the loading, empty, retry and
        // network-error screens replace the list area.
        stateView = StateView.inject(findViewById(R.id.fl_friend));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewsFriendAdapter(this, R.layout.new_friend_recycler_item, from);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        // Opening the screen counts as seeing the new friends: the stored friend red dot for the
        // current user id ("0" when none is saved) is deleted, and the two events ask other
        // screens to redraw their badges.
        new RedDotDao(this).delete(SharedPreferencesUtil.getString(this, "user_id", "0"), "friend");
        EventBus.getDefault().post("refresh_friend_red_dot");
        EventBus.getDefault().post("refresh_main_red_dot");
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                //在这里再次调用请求数据的网络请求
                stateView.showLoading();
                onRefresh();
            }
        });

        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                //在这里再次调用请求数据的网络请求
                stateView.showLoading();
                onRefresh();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<NewFriendsBean.ListBean> data = NewsFriendsActivity.this.adapter.getData();
                if (data.get(position) != null) {
                    // With from == 1 the nickname and uid go back as the result and the screen
                    // closes; otherwise the tapped user's profile screen opens.
                    if (from == 1) {
                        Intent userIntent = new Intent();
                        userIntent.putExtra("name", data.get(position).getNickname());
                        userIntent.putExtra("targetUid", data.get(position).getUid());
                        setResult(Activity.RESULT_OK, userIntent);
                        onBackPressed();

                    } else {
                        Intent intent = new Intent(NewsFriendsActivity.this, UserCenterActivity.class);
                        intent.putExtra("other_id", data.get(position).getUid());
                        startActivity(intent);
                    }
                }
            }
        });

        adapter.setListener(new NewsFriendAdapter.AddFriendListener() {
            @Override
            public void addListener(int position, String uid) {
                // Rows with a null uid are ignored; otherwise the position is remembered and a
                // loading dialog covers the screen until addSuccess or showDataError dismisses it.
                if (uid != null) {
                    mPosition = position;
                    isAdding = true;
                    dialogBuilder.showLoadingDialog();
                    mPresenter.addFriend(uid);
                }

            }
        });
        getData();
    }

    public void getData() {
        // Shows the full-screen loading state before refreshing; used for the first load.
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);
        // A refresh drops the old rows before anything else, so a refresh that returns nothing
        // leaves the list empty behind the empty state.
        if (isStart) {
            adapter.getData().clear();
        }

        NewFriendsBean newFriendsBean = (NewFriendsBean) datas.getData();
        List<NewFriendsBean.ListBean> list = newFriendsBean.getList();
        // A null or empty list ends paging; the empty state is shown only for a refresh, so an
        // empty load-more page keeps the rows already shown.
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
            // Example with len 20: a page of 7 rows calls loadMoreEnd so no further page is
            // requested, while a page of 20 calls loadMoreComplete and allows another load; both
            // calls are delayed 200 ms on the RecyclerView.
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
            // After page 1 returns items, page becomes 2, which onLoadMoreRequested sends next.
            page++;
        }


    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // An add request only clears its flag, a refresh shows the retry screen, and a load-more
        // marks the footer as failed; the spinner and the dialog are stopped in every case.
        if (isAdding) {
            isAdding = false;
        } else if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
        dialogBuilder.dismissDialog();
    }

    @Override
    public void onRefresh() {
        // Without network no request is sent and the network-error state is shown instead.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            // Posting onto the swipe layout's queue runs the reset and the request on the UI
            // thread after current work; page and isStart are reset together so the reply is
            // treated as page 1.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getNewFriend(String.valueOf(page), String.valueOf(len));
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as left by the last successful reply and marks the reply as an append.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                mPresenter.getNewFriend(String.valueOf(page), String.valueOf(len));
            }
        });
    }

    @Override
    public void addSuccess() {
        isAdding = false;
        if (adapter != null) {
            List<NewFriendsBean.ListBean> data = adapter.getData();
            // The row is marked as added in place, and the same list is set again so the adapter
            // redraws it.
            data.get(mPosition).setAdded(1);
            dialogBuilder.dismissDialog();
            adapter.setNewData(data);
        }
    }
}
