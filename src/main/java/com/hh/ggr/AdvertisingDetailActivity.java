/*
 * Shows a paged list of the user's ad-coin records, fetched len items per page. Pull-to-refresh
 * restarts from page 1, and scrolling to the end loads the next page. Both paths go through
 * pullToRefresh, which reads the shared page and isStart fields: isStart true replaces the list
 * and false appends to it. The response handler advances page only after a non-empty page arrives.
 * It tells the adapter whether more data exists by comparing the item count with len.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.AdvertisingDetailInfo;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 描述：广告币详细
 */
public class AdvertisingDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private DhApplication app;

    /**
     * Next page number to request, starting at 1. It is reset on refresh and incremented after
     * each non-empty result.
     */
    private int page = 1;

    /**
     * Page size; a reply shorter than this is taken as the last page.
     */
    private int len = 10;

    /**
     * True while the current request is a refresh and false for a load-more. It decides whether
     * old rows are cleared and whether the load-more footer must be reset on failure.
     */
    private boolean isStart = true;

    private AdvertisingDetailAadpter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising_detail);

        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        saveTextview.setVisibility(View.GONE);
        app = DhApplication.getApp();
        titleText.setText("广告币");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.orange);

        adapter = new AdvertisingDetailAadpter(R.layout.item_advertising_detail_recycler);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);

        recyclerView.setAdapter(adapter);

        // The first load runs only when a network is available; otherwise the list stays empty
        // until the user pulls to refresh.
        if (NetUtils.checkNetWork(this)) {
            pullToRefresh();
        } else {
            ToastShow.show(this, getString(R.string.net_err), 1000);
        }

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 获取广告币详细
     */
    private void pullToRefresh() {
        GetServer.getAdvertisingDetailData(app.getUserBean().getId(), app.getUserBean().getToken(), "" + page, "" + len, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                swipeRefresh.setRefreshing(false);
                // Only a load-more leaves a pending footer state that must be marked failed; a
                // refresh just stops the spinner.
                if (!isStart) {
                    adapter.loadMoreFail();
                }
                Log.e(TAG, "============>>>" + e);
                ToastShow.show(AdvertisingDetailActivity.this, "加载数据失败，请稍后重试", 1000);
            }

            @Override
            public void onResponse(String response, int id) {
                swipeRefresh.setRefreshing(false);
                if (response == null) {
                    ToastShow.show(AdvertisingDetailActivity.this, "加载数据失败，请稍后重试", 1000);
                    return;
                }
                AdvertisingDetailInfo bean = new Gson().fromJson(response, AdvertisingDetailInfo.class);
                if (bean == null) {
                    ToastShow.show(AdvertisingDetailActivity.this, "加载数据失败，请稍后重试", 1000);
                    return;
                }
                if (bean.getCode() == 0) {
                    if (bean.getInfo() != null && bean.getInfo().size() > 0) {
                        // Old rows are cleared only once a non-empty new page has arrived, so a
                        // failed refresh keeps the previous list on screen.
                        if (isStart) {
                            adapter.getData().clear();
                        }
                        // Example with len 10: a reply of 7 items ends loading, so no further
                        // pages are requested; a reply of 10 marks loading complete, so the next
                        // scroll asks for page+1. The 200 ms post lets addData below run first.
                        if (bean.getInfo().size() < len) {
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

                        adapter.addData(bean.getInfo());
                        adapter.notifyDataSetChanged();
                        page++;
                    } else {
                        // An empty page ends load-more when appending. On a refresh the old rows
                        // are not cleared here; only the empty view is set.
                        if (!isStart) {
                            adapter.loadMoreEnd(false);
                        }
                        adapter.setEmptyView(R.layout.view_emptyview, (ViewGroup) recyclerView.getParent());
                    }
                } else {
                    ToastShow.show(AdvertisingDetailActivity.this, bean.getMsg(), 1000);
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Posted so the state reset and the request run after the current gesture event finishes.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                page = 1;
                isStart = true;
                pullToRefresh();
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                // Stops the pull spinner so it and the load-more footer never show at the same
                // time.
                swipeRefresh.setRefreshing(false);
                pullToRefresh();
            }
        });
    }

    /**
     * Binds each record's name, amount and time into one row layout.
     */
    class AdvertisingDetailAadpter extends BaseQuickAdapter<AdvertisingDetailInfo.InfoBean, BaseViewHolder> {
        public AdvertisingDetailAadpter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AdvertisingDetailInfo.InfoBean item) {

            // The amount is parsed as a double and truncated to an int with a plus sign, so "12.8"
            // shows "+12". Null fields show as blank.
            helper.setText(R.id.tv_content, item.getTname() != null ? item.getTname() : "")
                    .setText(R.id.tv_num, item.getAmount() != null ? "+" + (int) Double.parseDouble(item.getAmount()) : "")
                    .setText(R.id.tv_time, item.getCreated_at() != null ? item.getCreated_at() : "");
        }
    }
}
