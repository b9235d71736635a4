/*
 * Lazily loaded page showing a paged company list, with a banner pager and a tab strip as list
 * headers. initView wires the views and registers with EventBus. The first time the page becomes
 * visible, it asks the presenter for the banner and the first page. The presenter answers through
 * showComBannerSuccess, showComListSuccess or showComListErr. The fields page, isStart, type and
 * city are shared state. onRefresh resets them for a fresh load, onLoadMoreRequested keeps page
 * for the next chunk, and both run through pullToRefresh. City-change events, a "refresh_circle"
 * string event and tab clicks all reload from page 1.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.model.contract.DiscoveryContract;
import com.hh.ggr.presenter.discovery.CompanyFragmentDetailPresenter;
import com.hh.ggr.ui.discovery.activity.DiscoveryDetailActivity;
import com.hh.ggr.ui.discovery.adapter.ComRecyclerAdapter;
import com.hh.ggr.ui.discovery.adapter.DisHotPagerAdapter;
import com.hh.ggr.ui.discovery.adapter.DisMenuTitleAdapter;
import com.hh.ggr.ui.discovery.bean.ComListBean;
import com.hh.ggr.ui.discovery.bean.DisBannerBean;
import com.hh.ggr.ui.discovery.bean.SelectCityEvent;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.company.AuthenticationExplainActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.view.AutoScrollViewPager;
import com.hh.ggr.view.HorizontalRecyclerView;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 每个分页
* */
public class CompanyFragmentDetail extends BaseFragmentLazy<CompanyFragmentDetailPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DiscoveryContract.ComDetailView {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Pinned copy of the tab strip outside the list. The scroll listener shows it only after the
     * list has scrolled past position 0.
     */
    @BindView(R.id.head_menu_title_2)
    HorizontalRecyclerView headMenuTitle;
    @BindView(R.id.btn_to_auth)
    TextView btnToAution;
    /**
     * Wraps swipeRefresh to switch between loading, content, retry and network-error states.
     */
    private StateView stateView;
    /**
     * Added as the list footer when a fresh load returns no items; removed again at the start of
     * the next fresh load.
     */
    private View emptyView;
    private ComRecyclerAdapter adapter;
    private LoadingDialogBuilder builder;
    private AutoScrollViewPager autoScrollViewPager;
    private LinearLayout docLinearLayout;
    private TextView tvDocTitle;
    private DisHotPagerAdapter disHotPagerAdapter;
    private DisMenuTitleAdapter menuTitleAdapter;
    /**
     * Starts from the stored "province" value, which may be null, and is replaced by each
     * SelectCityEvent.
     */
    private String city;
    /**
     * Id of the selected tab. It starts at 0, and clicking a tab whose id equals it does nothing.
     */
    private int type;

    /**
     * Next page number to request. onRefresh resets it to 1, and it increments only after a page
     * that contains items.
     */
    private int page = 1;
    /**
     * Page size, also used as the threshold: a page with fewer items than this is treated as the
     * last one.
     */
    private int len = 10;
    /**
     * True for a fresh load, which clears the list, closes the dialog and shows retry on failure.
     * False for load-more, which appends and uses the adapter's load-more states.
     */
    private boolean isStart = true;
    /**
     * Filled once, from the first result that carries tabs. Tabs in later results are ignored
     * while this fragment instance lives.
     */
    private List<ComListBean.TabBean> tabs = null;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_company;
    }

    @Override
    protected void initView(View RootView) {
        ButterKnife.bind(this, RootView);
        // Paired with the unregister in onDestroy. Without it, selectCity and refreshComList never
        // receive events.
        EventBus.getDefault().register(this);

        btnToAution.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线

        city = SharedPreferencesUtil.getString(getContext(), "province", null);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getContext());

        stateView = StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        emptyView = View.inflate(getActivity(), R.layout.view_emptyview, null);//设置空布局
        //dialog
        builder = new LoadingDialogBuilder(getActivity(), "加载中");
        //recyclerview
        LinearLayoutManager recyclerLinear = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerLinear);

        //goup
        View viewViewPage = View.inflate(getActivity(), R.layout.find_fragment_banner, null);

        autoScrollViewPager = (AutoScrollViewPager) viewViewPage.findViewById(R.id.find_group_vp_adv);
        // Banner pages advance every 5000 ms and wrap around, and touching the pager pauses
        // scrolling.
        autoScrollViewPager.setInterval(5000);
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setStopScrollWhenTouch(true);
        docLinearLayout = (LinearLayout) viewViewPage.findViewById(R.id.group_ll_dots);
        tvDocTitle = (TextView) viewViewPage.findViewById(R.id.tv_grow_title);
        ImageButton imgDelete = (ImageButton) viewViewPage.findViewById(R.id.delete_banner);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the banner frame inside the header. The header itself stays in the
                // list.
                viewViewPage.findViewById(R.id.fl_dis_banner).setVisibility(View.GONE);
            }
        });

        //面板
        View headMenu = View.inflate(getActivity(), R.layout.dis_head_meun_title, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        final HorizontalRecyclerView recyclerHeadMenu = (HorizontalRecyclerView) headMenu.findViewById(R.id.head_menu_title);
        recyclerHeadMenu.setLayoutManager(linearLayoutManager);

        // A separate layout manager is needed, because one manager cannot be attached to two
        // RecyclerViews.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        headMenuTitle.setLayoutManager(linearLayoutManager2);

        adapter = new ComRecyclerAdapter(getActivity(), R.layout.com_fragment_recycler_item);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // Banner is added first and the tab strip second, so the header area sits at the top of
        // the list, before the company items.
        adapter.addHeaderView(viewViewPage);
        adapter.addHeaderView(headMenu);

        disHotPagerAdapter = new DisHotPagerAdapter(getActivity(), docLinearLayout, tvDocTitle, autoScrollViewPager);
        autoScrollViewPager.setAdapter(disHotPagerAdapter);

        menuTitleAdapter = new DisMenuTitleAdapter(getActivity(), R.layout.dis_meun_title_item);
        recyclerHeadMenu.setAdapter(menuTitleAdapter);
        // Both strips share one adapter, so the setmPosition highlight and the tab data set in
        // showComListSuccess appear in both.
        headMenuTitle.setAdapter(menuTitleAdapter);

        //分页广告的点击
        autoScrollViewPager.setOnSingleTouchListener(new AutoScrollViewPager.SingleTouchListener() {
            @Override
            public void onSingleTouch(int pos) {
                if (disHotPagerAdapter != null) {
                    try {
                        List<DisBannerBean.ListBean> imginfo = disHotPagerAdapter.getData();
                        // pos can run past the list size on the cycling pager, so it is wrapped:
                        // with 3 banners, pos 7 maps to index 1. An empty list makes the modulo
                        // throw, and the catch below absorbs that.
                        if (imginfo.get(pos % imginfo.size()).getUrl() != null && !TextUtils.isEmpty(imginfo.get(pos % imginfo.size()).getUrl())) {
                            Intent intent = new Intent(getActivity(), WebTextActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("url", imginfo.get(pos % imginfo.size()).getUrl());
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //面板的点击
        menuTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //view 根据position获取item
                if (menuTitleAdapter != null) {
                    ComListBean.TabBean tagBean = (ComListBean.TabBean) menuTitleAdapter.getData().get(position);
                    // Scrolls both strips to the same tab so they stay in step, then reloads from
                    // page 1 for the new type.
                    if (type != tagBean.getId()) {
                        headMenuTitle.scrollToPosition(position);
                        recyclerHeadMenu.scrollToPosition(position);
                        type = tagBean.getId();
                        menuTitleAdapter.setmPosition(position);
                        builder.showLoadingDialog();
                        onRefresh();//根据面板刷新数据
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = recyclerLinear.findFirstVisibleItemPosition();
                // Position 0 is the header area. While it is the first visible item, the in-list
                // strip is on screen and the pinned copy stays hidden.
                if (position == 0) {
                    headMenuTitle.setVisibility(View.GONE);
                } else {
                    headMenuTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() { //点击重试时触发的操作
                stateView.showLoading();
                onRefresh();
            }
        });

        //跳转认证的点击
        btnToAution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored user id, a login prompt is shown instead of the authentication
                // screen.
                if (SharedPreferencesUtil.getString(getActivity(), "user_id", null) == null) {
                    creatDialog();
                } else {
                    Intent intent = new Intent(getActivity(), AuthenticationExplainActivity.class);
                    intent.putExtra("is_from_user_center", "0");//0是固定的
                    startActivity(intent);
                }
            }
        });

        //列表详情的点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ComListBean.ListBean> dataBean = CompanyFragmentDetail.this.adapter.getData();
                // Builds the detail address from the tapped item's uid. position indexes the
                // adapter's data list directly.
                String url = "https://api.app.example/api/Home/protocol#/discover/companyProduct?uid=" + dataBean.get(position).getUid();

                Intent intent = new Intent(getActivity(), DiscoveryDetailActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCity(SelectCityEvent event) {
        // A null event is ignored. Otherwise the new city, possibly null, is used on the reload
        // from page 1.
        if (event != null) {
            city = event.city;
            builder.showLoadingDialog();
            onRefresh();
        }
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComList(String enent) {
        // Subscribed to every String posted on the default bus. Only "refresh_circle" triggers a
        // reload; any other string is ignored.
        if (enent != null) {
            if (enent.equals("refresh_circle")) {
                builder.showLoadingDialog();
                onRefresh();
            }
        }

    }

    @Override
    protected void onFirstUserVisible() {
        stateView.showLoading();
        // The banner is requested only here. Later refreshes reload the list but not the banner.
        mPresenter.getBanner();
        onRefresh();

    }

    public void pullToRefresh() {
        // With no network, the dialog, spinner and network-error view are handled the same way
        // whether isStart is true or false.
        if (!NetUtils.checkNetWork(getContext())) {
            builder.dismissDialog();
            swipeRefresh.setRefreshing(false);
            stateView.showNetErr();
        } else {
            //下拉刷新
            mPresenter.getComList(page, len, city, type);
        }

    }

    @Override
    public void showDataError(String errorMsg) {
        super.showDataError(errorMsg);
    }

    @Override
    public void showComListSuccess(ComListBean result) {
        // On a fresh load the old items and the empty footer are removed before the new page is
        // applied, so a refresh never appends to stale data.
        if (isStart) {
            builder.dismissDialog();
            swipeRefresh.setRefreshing(false);
            stateView.showContent();
            adapter.getData().clear();
            adapter.removeFooterView(emptyView);
            adapter.notifyDataSetChanged();
        }

        if (result == null) {
            if (isStart) {
                // A null result only shows retry on a fresh load. During load-more, the adapter's
                // load-more state is left as it is.
                stateView.showRetry();
            }

        } else {
            if (tabs == null) {
                if (result.getTab() != null) {
                    tabs = result.getTab();
                    menuTitleAdapter.setNewData(tabs);
                }
            }
            if (result.getList() != null) {
                List<ComListBean.ListBean> list = result.getList();
                // An empty page shows the empty footer only on a fresh load, and in every case
                // marks the end of the data.
                if (list.size() == 0) {
                    if (isStart) {
                        adapter.setFooterView(emptyView);
                    }
                    adapter.loadMoreEnd(false);
                } else {
                    // Example: with len 10, a page of 7 items ends loading, while a page of
                    // exactly 10 completes so that the next scroll asks for page + 1. Both state
                    // changes are posted 200 ms later on the list.
                    if (list.size() < len) {//如果加载的数据不够10条就可以判定没有更多数据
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
                    adapter.addData(result.getList());
                    adapter.notifyDataSetChanged();
                    // After refresh, page 1 is requested; if it returns items, page becomes 2,
                    // which is what the next load-more requests.
                    page++;
                }
            } else {
                // A null list, as opposed to an empty one, shows the empty footer on a fresh load
                // but does not change the load-more state.
                if (isStart) {
                    adapter.setFooterView(emptyView);
                }
            }
        }
    }

    @Override
    public void showComBannerSuccess(DisBannerBean result) {
        // Keeps the current banners if the result or its list is null.
        if (result != null && result.getList() != null) {
            disHotPagerAdapter.setData(result.getList());
            disHotPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showComListErr(String errorMsg) {
        builder.dismissDialog();
        swipeRefresh.setRefreshing(false);
        // A fresh load falls back to the retry view. A failed load-more instead marks the adapter
        // footer as failed, leaving the loaded items in place.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Posted to swipeRefresh's queue, so the reset of isStart and page happens together with
        // the request it belongs to.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart = true;
                page = 1;
                pullToRefresh();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                // page is left unchanged, so this request fetches the page after the last one that
                // returned items.
                isStart = false;
                pullToRefresh();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while the fragment is resumed; onPause stops it.
        autoScrollViewPager.startAutoScroll();

    }

    @Override
    public void onPause() {
        super.onPause();
        autoScrollViewPager.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    //登录的提示
    public void creatDialog() {
        final Mydialog mydialog = new Mydialog(getActivity(), getString(R.string.dialog_null_login_text), getString(R.string.dialog_confirm));
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Confirm closes the prompt and opens the login screen; cancel only closes it.
                mydialog.dismiss();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
