/*
 * Shows a paged list of advertising fund records, and clicking a record opens
 * WithdrawScheduleActivity for that record's id. A lazily loaded fragment requests page one from
 * the presenter's getAdvertisingMoney on first visibility, on retry or empty-view clicks, and when
 * the String "refreshAdvertising" is posted on EventBus. Scrolling to the end requests the next
 * page. Results arrive through showDataSuccess or showDataError, which read the shared page and
 * isStart fields to decide between replacing the list, appending to it, or showing an error state.
 */
package com.hh.ggr.ui.mine.advertising.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.presenter.user.advertising.AdvertisingMoneyDetailPresenter;
import com.hh.ggr.ui.mine.activity.WithdrawScheduleActivity;
import com.hh.ggr.ui.mine.adapter.AdvertisingMoneyDetailAadpter;
import com.hh.ggr.ui.mine.bean.AdvertisingMoneyDetailBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvertisingMoneyDetailFragment extends BaseFragmentLazy<AdvertisingMoneyDetailPresenter, BaseBean> implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private AdvertisingMoneyDetailAadpter adapter;
    /**
     * Next page to request; reset to 1 for a fresh load and incremented only after a non-empty
     * page is added.
     */
    private int page=1;
    /**
     * Rows requested per page; a shorter reply is taken as the last page.
     */
    private int len=20;
    private FrameLayout content;
    private StateView stateView;
    /**
     * Marks whether the pending request is a first-page load, which decides whether a reply clears
     * the list and whether a failure shows the retry view.
     */
    private boolean isStart=true;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_detail_money_advertising;
    }

    @Override
    protected void initView(View RootView) {
        // Registration is what lets refreshAdvertising receive posted String events on the main
        // thread.
        EventBus.getDefault().register(this);
        recyclerView=RootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        content=RootView.findViewById(R.id.fl_content);
        stateView=StateView.inject(content);
        mPresenter=getPresenter();
        mPresenter.attachView(this,getActivity());
        adapter = new AdvertisingMoneyDetailAadpter(getActivity(),R.layout.item_advertising_money_detail_recycler);
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener parameter is also named adapter, so the fragment's own field is
                // reached through the outer class name; position indexes that list directly.
                List<AdvertisingMoneyDetailBean.ListBean> data = AdvertisingMoneyDetailFragment.this.adapter.getData();
                if (data!=null) {
                    Intent intent = new Intent(getActivity(), WithdrawScheduleActivity.class);
                    // The clicked record's id is passed under the extra key "id".
                    intent.putExtra("id",data.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdvertising(String msg) {
        if(msg!=null){
            // Any String other than refreshAdvertising is ignored here.
            if (msg.equals("refreshAdvertising")) {
                if (!NetUtils.checkNetWork(getActivity())) {
                    stateView.showNetErr();
                } else {
                    stateView.showLoading();
                    recyclerView.post(new Runnable() {
                        public void run() {
                            page=1;
                            isStart=true;
                            mPresenter.getAdvertisingMoney(1,page,len);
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
                    page=1;
                    isStart=true;
                    mPresenter.getAdvertisingMoney(1,page,len);
                }
            });
        }
    }

    @Override
    public void showDataSuccess(BaseBean data) {
        super.showDataSuccess(data);
        // Clearing on a first-page reply makes a refresh replace the old rows rather than add to
        // them.
        if(isStart) {
            adapter.getData().clear();
        }
        // With a null payload paging ends. On a first-page load the cleared list is shown empty.
        if (data.getData()!=null) {
            // The payload is cast directly, so any other payload type at this point throws
            // ClassCastException.
            AdvertisingMoneyDetailBean detailBean = (AdvertisingMoneyDetailBean) data.getData();
            if (detailBean.getList() == null) {
                if (isStart)
                stateView.showEmpty();
                adapter.loadMoreEnd(false);
            } else {
                if (detailBean.getList().size() == 0) {
                    if (isStart)
                    stateView.showEmpty();
                    adapter.loadMoreEnd(false);
                } else {
                    stateView.showContent();
                    // With len 20, a reply of 20 rows keeps load-more enabled and moves page from
                    // 1 to 2, while a reply of 7 rows ends paging. The footer update runs 200 ms
                    // later, after addData below.
                    if (detailBean.getList().size() < len)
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
                    adapter.addData(detailBean.getList());
                    adapter.notifyDataSetChanged();
                    page++;
                }
            }
        } else {
            if (isStart) {
                // The list was cleared above without notifying the adapter, so it is refreshed
                // here before the empty view covers it.
                adapter.notifyDataSetChanged();
                stateView.showEmpty();
            }
            adapter.loadMoreEnd(false);
        }
    }
    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // A failed first load shows the retry view; a failed load-more only marks the footer
        // failed, leaving the rows and page as they were.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is not reset here: it already points past the last page added, so this asks for
        // the following one.
        recyclerView.post(new Runnable() {
            public void run() {
                isStart=false;
                mPresenter.getAdvertisingMoney(1,page,len);
            }
        });
    }
}
