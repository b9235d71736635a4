/*
 * Shows the current user's transaction records in a paged list with pull-to-refresh and load-more.
 * onLoad and a pull both reset pageIndex to 1 and request that page; scrolling to the end requests
 * the next page through getData with a size of 10. One shared callback handles every reply: if the
 * refresh spinner is showing, it replaces the list after a short delay, otherwise it appends.
 * setData then advances pageIndex and decides whether more pages remain. Load-more is switched off
 * while a refresh starts, so the spinner state can tell a refresh reply from a load-more reply.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.TradeInfoBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.mDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 交易记录
 */
public class TradeDetailActivity extends BaseActivity {

    //标题
    @BindView(R.id.title_text)
    TextView title;// 标题

    /**
     * Hidden in initView, since this screen has no right-hand action.
     */
    @BindView(R.id.action_layout)
    LinearLayout action_layout; //右侧保存

    //back button
    @BindView(R.id.back_btn)
    LinearLayout back;

    @BindView(R.id.trade_list)
    RecyclerView trade_list;


    /**
     * Created in initView; onLoad and the refresh listener use it, so initView must run first.
     */
    private BaseQuickAdapter<TradeInfoBean.InfoBean, BaseViewHolder> adapter;
    /**
     * Holds only the latest page from the server; the adapter keeps the accumulated rows.
     */
    ArrayList<TradeInfoBean.InfoBean> dataList1;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private DhApplication app;
    /**
     * Labels chosen by each record's parsed type value.
     */
    private String[] kinds = {"支出", "收入"};

    /**
     * Page to request next; reset to 1 on refresh and advanced by setData after each successful
     * page.
     */
    private int pageIndex = 1;
    private int size = 10;

    @OnClick({R.id.back_btn})
    public void doClick(View v) {
        if (v == back) {
            finish();
        }
    }

    /**
     * Serves both refresh and load-more requests; which one a reply answers is inferred from
     * whether the spinner is showing.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            onLoadFailed();
        }

        @Override
        public void onResponse(String response, int id) {

            Logger.e(response);
            // Gson parses the whole reply into TradeInfoBean, and only code 0 is treated as
            // success.
            TradeInfoBean bean = new Gson().fromJson(response, TradeInfoBean.class);
            if (bean.getCode() == 0) {
                dataList1 = (ArrayList<TradeInfoBean.InfoBean>) bean.getInfo();

                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    // On refresh, the new page replaces the list after 500 ms, and load-more,
                    // switched off when the refresh began, is enabled again before the spinner
                    // stops.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData(true, dataList1);
                            adapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 500);
                } else {
                    // Without a running refresh, the page is appended to the rows already shown.
                    setData(false, dataList1);
                }
            } else {
                // A non-zero code is handled like a network error.
                onLoadFailed();
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_detail);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        app = DhApplication.getApp();
        initView();
        // Starts the first load as soon as the views are ready.
        onLoad();
    }

    private void initView() {

        title.setText("交易记录");
        action_layout.setVisibility(View.GONE);

        //        刷新
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //           刷新时圆圈的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.orange);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting defers the reset to the next main-thread message; pageIndex returns to 1
                // and load-more is disabled so no new load-more request starts while the spinner
                // shows.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        adapter.setEnableLoadMore(false);
                        getData();
                    }
                });
            }
        });

        trade_list.setLayoutManager(new LinearLayoutManager(this));
        trade_list.addItemDecoration(new mDividerItemDecoration(this, 2, 0xFF35F1));

        adapter = new BaseQuickAdapter<TradeInfoBean.InfoBean, BaseViewHolder>(R.layout.item_trade_detail) {
            @Override
            protected void convert(BaseViewHolder helper, TradeInfoBean.InfoBean item) {
                helper.setText(R.id.order_number, item.getTname());
                // The type arrives as text and is parsed into an index into kinds; for example "1"
                // shows the second label.
                int index = Integer.parseInt(item.getType());
                helper.setText(R.id.trade_type_name, kinds[index]);
                helper.setText(R.id.time_text, item.getCreated_at());
                helper.setText(R.id.money_text, item.getAmount());
            }
        };

        // Fires when the list reaches its end while load-more is enabled, and requests pageIndex
        // as setData last left it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, trade_list);

        //       设置适配器
        trade_list.setAdapter(adapter);
        // Shown whenever the adapter holds no rows.
        adapter.setEmptyView(R.layout.view_emptyview, (ViewGroup) trade_list.getParent());
    }


    //    /////////////////////////////////////////////////////网络
    public void onLoad() {
        // Same reset as a pull: start from page 1 with load-more off.
        pageIndex = 1;
        adapter.setEnableLoadMore(false);
        // The spinner is turned on via post, once trade_list's message queue runs; its showing
        // state is what makes the callback treat the reply as a refresh.
        trade_list.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        getData();
    }

    private void getData() {
        // Requires the logged-in user's id and token; pageIndex and size select the page.
        GetServer.getTradeDetail(app.getUserBean().getId(), app.getUserBean().getToken(), pageIndex, size, callback);
    }

    /**
     * If a refresh was running, the spinner stops and load-more is enabled again; otherwise the
     * load-more footer is marked as failed.
     */
    private void onLoadFailed() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Advances pageIndex before anything else, so the next load-more asks for the following page;
     * after the first refresh it goes from 1 to 2.
     */
    private void setData(boolean isRefresh, ArrayList data) {
        pageIndex++;
        // A null page counts as zero rows.
        int size = null == data ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
            if (size == 0) {
                // On a refresh with no rows, the empty view is set again over the cleared list.
                adapter.setEmptyView(R.layout.view_emptyview, (ViewGroup) trade_list.getParent());
            }
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // Fewer than 10 rows marks the last page: 7 rows ends load-more, while exactly 10 keeps it
        // open, even if the next page turns out empty.
        if (size < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        Logger.e("" + adapter.getData().size());
    }

}
