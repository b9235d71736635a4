/*
 * Lists the current user's recent orders in a pull-to-refresh list of order cards. loadData and a
 * pull both call getData, which sends the user id to GetServer with callback. callback parses the
 * JSON reply and passes the orders to setData, which replaces or appends adapter data and decides
 * whether more can load. A refresh in progress is finished half a second after the reply, when the
 * data is swapped in and load-more is turned back on. The adapter's convert draws each card from
 * lookup arrays for status and type, plus up to three task rows.
 */
package com.hh.ggr.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.hh.ggr.bean.MyRecentorderBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.mDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MyrecentFragment extends BaseFragment {
    @BindView(R.id.swipe_order_list)
    SwipeRefreshLayout swipeOrderList;
    @BindView(R.id.recent_order_listView)
    RecyclerView recentOrderListView;
    private ArrayList<MyRecentorderBean.InfoBean> datas;
    private BaseQuickAdapter bqAdapter;
    private int pageIndex = 1;
    /**
     * Indexed by the order's status parsed as an int, so server values must stay in 0 to 8; status
     * 4 shows 进行中.
     */
    private String[] statuslist = {"待抢单", "待确认", "待开始", "取消待确认", "进行中", "待付尾款", "确认线下", "已完成", "已取消"};
    /**
     * Indexed by type minus one, so types 1 to 3 pick one of these three flags.
     */
    private int[] flags = {R.drawable.person_icon_flag, R.drawable.com_icon_flag, R.drawable.things_icon_flag};
    private DhApplication app;
    /**
     * Receives the reply to GetServer.getRecentOrder; only a reply with code 0 carries orders.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // On a failed request only the spinner stops, and the list keeps what it already
            // shows.
            swipeOrderList.setRefreshing(false);
        }

        @Override
        public void onResponse(String response, int id) {
            MyRecentorderBean bean = new Gson().fromJson(response, MyRecentorderBean.class);
            Logger.e(response);
            if (bean.getCode() == 0) {
                datas = (ArrayList<MyRecentorderBean.InfoBean>) bean.getInfo();

                // While a refresh spins, the new list replaces the old one after 500 ms, and
                // load-more is enabled again because onRefresh turned it off. Otherwise the orders
                // are appended at once.
                if (swipeOrderList != null && swipeOrderList.isRefreshing()) {
                    swipeOrderList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setData(true, datas);
                            bqAdapter.setEnableLoadMore(true);
                            swipeOrderList.setRefreshing(false);
                        }
                    }, 500);

                } else {
                    setData(false, datas);
                }
            } else {
                // A non-zero code is treated as a refresh with no orders, so the empty view is
                // shown and the spinner stopped.
                setData(true, null);
                swipeOrderList.setRefreshing(false);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        app = DhApplication.getApp();

        swipeOrderList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeOrderList.setColorSchemeResources(R.color.orange);
        swipeOrderList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and fetching are posted to this thread's message queue
                // instead of running inside the refresh callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        bqAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                        getData();
                    }
                });
            }
        });
        bqAdapter = new BaseQuickAdapter<MyRecentorderBean.InfoBean, BaseViewHolder>(R.layout.item_order_info_new) {
            @Override
            protected void convert(BaseViewHolder helper, MyRecentorderBean.InfoBean item) {
                helper.setText(R.id.iv_order_id_view, "订单编号：" + item.getOrderNumber());
                int a = Integer.parseInt(item.getStatus());
                helper.setText(R.id.status_text, statuslist[a]);
                // gz_layout and arrow are always hidden on this screen. money_type_flag is made
                // visible again here because the card may be reused from one where it was hidden.
                helper.getView(R.id.gz_layout).setVisibility(View.GONE);
                helper.getView(R.id.arrow).setVisibility(View.GONE);
                helper.getView(R.id.money_type_flag).setVisibility(View.VISIBLE);
                // Manner 0 and 1 pick a payment badge; any other value hides it.
                if (item.getManner().equals("0")) {
                    helper.setBackgroundRes(R.id.money_type_flag, R.drawable.all_pay);
                } else if (item.getManner().equals("1")) {
                    helper.setBackgroundRes(R.id.money_type_flag, R.drawable.repay);
                } else {
                    helper.getView(R.id.money_type_flag).setVisibility(View.GONE);
                }

                helper.setText(R.id.address_text, item.getLocationdesc());
                helper.setText(R.id.send_user_name, "发单方：" + item.getUsername());
                // Type 2, for example, gives flags[1], com_icon_flag.
                helper.setBackgroundRes(R.id.task_type_flag, flags[Integer.parseInt(item.getType()) - 1]);
                helper.setText(R.id.start_time_text, item.getStartTime());

                ((LinearLayout) helper.getView(R.id.content_layout)).removeAllViews();
                // content_layout was emptied just above because recycled cards keep their old
                // rows. With three or more tasks only the first three get a row, followed by a
                // centred ...... row, so five tasks give four rows.
                if (item.getTask().size() >= 3) {
                    for (int i = 0; i < 3; i++) {
                        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                        // The padding is 5 raw pixels above and below, not dp.
                        relativeLayout.setPadding(0, 5, 0, 5);
                        TextView name = creatTextView(item.getTask().get(i).name);
                        TextView amount = creatTextView("X" + item.getTask().get(i).amount);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The name sits left in a 200dp-wide box and the X-prefixed amount sits
                        // right in a 50dp box; long names are cut by creatTextView.
                        layoutParams.width = Utils.dp2px(getActivity(), 200);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        name.setLayoutParams(layoutParams);
                        relativeLayout.addView(name);

                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.width = Utils.dp2px(getActivity(), 50);
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        amount.setLayoutParams(layoutParams1);
                        relativeLayout.addView(amount);

                        ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);
                    }
                    RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                    relativeLayout.setPadding(0, 5, 0, 5);
                    ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);
                    TextView poi = new TextView(getActivity());
                    poi.setText("......");
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    poi.setLayoutParams(layoutParams);
                    relativeLayout.addView(poi);
                } else {
                    // Fewer than three tasks get one row each and no ...... row; an empty task
                    // list leaves the area blank.
                    for (int i = 0; i < item.getTask().size(); i++) {
                        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                        relativeLayout.setPadding(0, 5, 0, 5);
                        TextView name = creatTextView(item.getTask().get(i).name);
                        TextView amount = creatTextView("X" + item.getTask().get(i).amount);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.width = Utils.dp2px(getActivity(), 200);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        name.setLayoutParams(layoutParams);
                        relativeLayout.addView(name);

                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams1.width = Utils.dp2px(getActivity(), 50);
                        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        amount.setLayoutParams(layoutParams1);
                        relativeLayout.addView(amount);

                        ((LinearLayout) helper.getView(R.id.content_layout)).addView(relativeLayout);
                    }
                }

            }
        };

        bqAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recentOrderListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recentOrderListView.addItemDecoration(new mDividerItemDecoration(getActivity(), 6, Color.parseColor("#E5E5E5")));
        recentOrderListView.setAdapter(bqAdapter);
    }

    /**
     * A one-line cell on the white background, used for both task names and amounts.
     */
    private TextView creatTextView(String t) {
        TextView textView = new TextView(getActivity());
        textView.setText(t);
        textView.setBackgroundResource(R.color.bg_white);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);//超出部分以省略号结尾
        return textView;
    }

    private void getData() {
        // Reads the user id from DhApplication; the reply arrives on callback.
        String id = app.getUserBean().getId();
        GetServer.getRecentOrder(id, callback);
    }

    /**
     * refresh true replaces the list, or shows the empty view when there are no orders; refresh
     * false only appends and ignores an empty or null list. Fewer than 10 items ends load-more,
     * while 10 or more marks the page complete so another load can follow; 7 orders, for example,
     * end it. pageIndex goes up on every call, even with no data.
     */
    private void setData(boolean refresh, ArrayList list) {
        pageIndex++;
        int size = list == null ? 0 : list.size();
        if (refresh) {
            if (size == 0) {
                bqAdapter.setEmptyView(R.layout.view_emptyview, (ViewGroup) recentOrderListView.getParent());
            } else {
                bqAdapter.setNewData(list);
            }
        } else {
            if (size > 0) {
                bqAdapter.addData(list);
            }
        }
        if (size < 10) {
            bqAdapter.loadMoreEnd(false);
        } else {
            bqAdapter.loadMoreComplete();
        }

        Logger.e(bqAdapter.getData().size() + "");
    }

    /**
     * The spinner is posted to the list so it starts once the view is laid out, while the request
     * goes out right away.
     */
    @Override
    protected void loadData() {
        recentOrderListView.post(new Runnable() {
            @Override
            public void run() {
                swipeOrderList.setRefreshing(true);
            }
        });
        getData();
    }
}
