/*
 * Shows a two-column list of companies with pull-to-refresh and paged load-more, under a swipeable
 * set of category grids that filter it. initView wires views, location, presenter, adapter and
 * listeners. The first time the page is shown, onFirstUserVisible asks the presenter for the
 * categories and for the first page, and the presenter answers through showCompanyTypesSuccess,
 * showDataSuccess or showDataError. Every request path shares page, isStart and labelId: a refresh
 * resets page to 1 and sets isStart, load-more clears isStart and keeps page, and each non-empty
 * result advances page.
 */
package com.hh.ggr.ui.home.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.base.BaseFragmentLazy;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.presenter.home.GoldCompanyPresenter;
import com.hh.ggr.ui.home.adapter.GoldCompanyAdapter;
import com.hh.ggr.ui.home.adapter.GridViewAdapter;
import com.hh.ggr.ui.home.adapter.MyViewPager2Adapter;
import com.hh.ggr.ui.home.bean.GoldCompanyListBean;
import com.hh.ggr.ui.home.bean.GoldCompanyTypes;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 金牌企业
 */

public class GoldCompanyFragment extends BaseFragmentLazy<GoldCompanyPresenter, BaseBean>
        implements SwipeRefreshLayout.OnRefreshListener, HomeContract.GoldCompanyView
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.points)
    LinearLayout points;
    private StateView stateView;
    private GoldCompanyAdapter adapter;

    /**
     * The next page to request. A refresh sets it to 1, and it rises by one only after a non-empty
     * result, so an empty or failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent to the presenter; a result with fewer items than this ends load-more.
     */
    private int len = 10;
    /**
     * Category filter, null until a category cell is tapped; once set it goes with every later
     * refresh and load-more, and nothing here resets it.
     */
    private String labelId = null;
    /**
     * True for a refresh, false for load-more. It decides whether old rows are cleared and whether
     * empty or failed results go to the full-page StateView or to the load-more footer.
     */
    private boolean isStart = true;
    /**
     * Read once in initView; both stay 0.0 if no location is known at that point.
     */
    private double lat;//纬度
    private double lon;//经度

    private List<View> mViewPagerGridList = new ArrayList<>();
    private ImageView[] ivPoints;// 小圆点图片的集合

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_gold_company;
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
        // The StateView lies over the swipe layout, so its loading, empty, retry and network-error
        // screens replace the list.
        stateView = StateView.inject(swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.color_FF7E22);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new GoldCompanyAdapter(getActivity(), R.layout.item_recycler_gold_company);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));

        // Retry and empty clicks both show the loader and start again from page 1.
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
                // Reads the fragment's own adapter field rather than the callback argument. A uid
                // of 0 shows a toast instead of opening the user center, and any other uid is
                // passed as the other_id extra string.
                List<GoldCompanyListBean.ListBean> data = GoldCompanyFragment.this.adapter.getData();
                if (data.get(position).getUid() == 0) {
                    ToastShow.show(getActivity(), "该企业暂未认证");
                } else {
                    Intent it = new Intent(getActivity(), UserCenterActivity.class);
                    it.putExtra("other_id", String.valueOf(data.get(position).getUid()));
                    startActivity(it);
                }
            }
        });
    }


    @Override
    protected void onFirstUserVisible() {
        // Starts two independent requests: categories for the pager and page 1 of the list.
        stateView.showLoading();
        mPresenter.getTypes();
        onRefresh();
    }

    /**
     * 分页的方式初始化，每页固定8个点击的选项
     */
    private void initBanner(final List<GoldCompanyTypes.ListBean> mDatas) {
        // Eight categories go on each pager page. For example, 19 categories give ceil(19 / 8.0) =
        // 3 pages, and on a 1080 px wide screen each column is ceil(1080 / 8.0) = 135 px, which is
        // also the height given to every grid.
        int pageSize = 8;
        // 计算有多少页。
        int pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int columnWidth = (int) Math.ceil(screenWidth * 1.0 / pageSize);

        for (int index = 0; index < pageCount; index++) {

            // 每个页面都是inflate出一个新实例
            GridView grid = (GridView) getLayoutInflater().inflate(R.layout.home_gridview, mViewPager, false);
            grid.setColumnWidth(columnWidth);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, columnWidth);
            grid.setLayoutParams(layoutParams);

            // Each page's adapter gets the full list plus its page index, and the position it
            // reports back is used directly as an index into mDatas.
            GridViewAdapter gridViewAdapter = new GridViewAdapter(getActivity(), mDatas, index);
            grid.setAdapter(gridViewAdapter);
            // 添加item 的监听器
            gridViewAdapter.setClickView(new GridViewAdapter.OnClickView() {
                @Override
                public void onClickItemListener(int position, int currentPage) {
                    // Tapping a cell sets the filter and reloads from page 1, replacing the
                    // current rows.
                    labelId = "" + mDatas.get(position).getId();
                    stateView.showLoading();
                    onRefresh();
                }
            });
            mViewPagerGridList.add(grid);

        }

        //gridviewpager view的适配器器
        mViewPager.setAdapter(new MyViewPager2Adapter(mViewPagerGridList));

        // One dot per page, the first drawn as selected to match page 0.
        ivPoints = new ImageView[pageCount];
        for (int i = 0; i < ivPoints.length; i++) { // 循环加入底部的原点
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    10, 10));
            if (i == 0) { // 第一个页面需要设置为选中状态
                imageView.setBackgroundResource(R.drawable.ic_gold_company_dot);
            } else {
                imageView.setBackgroundResource(R.drawable.ic_gold_company_dot_n);
            }
            ivPoints[i] = imageView;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // addView applies these wrap-content params with 20 px side margins to the dot, in
            // place of the 10 by 10 params set on it above.
            layoutParams.leftMargin = 20;
            layoutParams.rightMargin = 20;

            points.addView(imageView, layoutParams);

        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setImageBackground(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // 数据添加完毕在setCurrentItem()
        mViewPager.setCurrentItem(0);
    }

    /**
     * 用来展示点点位置的轮转。
     */
    // 设置图片
    private void setImageBackground(int selectItems) {

        // Highlights the dot at selectItems and clears the rest; a position outside the array
        // leaves every dot cleared.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {

                ivPoints[i].setBackgroundResource(R.drawable.ic_gold_company_dot);

            } else {

                ivPoints[i].setBackgroundResource(R.drawable.ic_gold_company_dot_n);
            }
        }
    }

    @Override
    public void showCompanyTypesSuccess(GoldCompanyTypes types) {
        // A null category list builds nothing, and an empty one yields zero pages and an empty
        // pager.
        if (types.getList() != null) {
            initBanner(types.getList());
        }
    }

    @Override
    public void onRefresh() {
        // Without a network the error view is shown and the spinner stopped. No request is sent,
        // so page and isStart keep their old values.
        if (!NetUtils.checkNetWork(MyApplication.getAppContext())) {
            stateView.showNetErr();
            swipeLayout.setRefreshing(false);

        } else {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    mPresenter.getCompanyList(lat, lon, page, len, labelId);
                }
            });
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more checks no network state and requests the current page without changing it.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                mPresenter.getCompanyList(lat, lon, page, len, labelId);
            }
        });
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        // The spinner stops on every result, and after the base handling any data that is not a
        // GoldCompanyListBean is ignored.
        super.showDataSuccess(datas);
        swipeLayout.setRefreshing(false);

        if (datas.getData() instanceof GoldCompanyListBean) {
            GoldCompanyListBean listBean = (GoldCompanyListBean) datas.getData();
            List<GoldCompanyListBean.ListBean> list = listBean.getList();
            // A null list shows the empty screen only on a refresh; during load-more nothing
            // changes here.
            if (list == null) {
                if (isStart) {
                    stateView.showEmpty();
                }
            } else if (list.size() == 0) {

                if (isStart) {
                    stateView.showEmpty();
                }
                // On a refresh, zero items show the empty screen; in either mode load-more is
                // ended.
                adapter.loadMoreEnd(false);
            } else {
                stateView.showContent();
                if (isStart) {
                    // A refresh drops the old rows before the new page is added, so the list then
                    // holds only page 1.
                    adapter.getData().clear();
                }

                // With len 10, a page of 7 items ends load-more, while a full page of 10 marks it
                // complete so another page can be requested. Either footer update runs 200 ms
                // later.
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
        // A failed refresh shows the retry screen; a failed load-more puts the footer in its
        // failed state and keeps the current rows.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        swipeLayout.setRefreshing(false);
    }

    /**
     * Gives every item the same pixel offset on all four sides. With 8, as used above, edge items
     * sit 8 px from the border and neighbours sit 16 px apart.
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
