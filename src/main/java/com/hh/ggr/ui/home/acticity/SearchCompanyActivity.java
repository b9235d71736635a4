/*
 * Shows a company search screen with a keyword box, a paged company list and an ad banner above
 * it. initView wires the views, reads the device location from MyApplication and the region from
 * the launching intent, then calls onRefresh, which asks the presenter for the first list page and
 * for banner ads. The presenter answers through showDataSuccess, showDataError and
 * showSearchAdSuccess. The list callbacks read the shared page and isStart fields to decide
 * whether to replace or append rows and which state view to show. Typed text is only stored, and
 * it takes effect on the next search click or load-more.
 */
package com.hh.ggr.ui.home.acticity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.HomeContract;
import com.hh.ggr.presenter.home.SearchCompanyPresenter;
import com.hh.ggr.ui.home.adapter.HomeNewsAdPagerAdapter;
import com.hh.ggr.ui.home.adapter.SearchCompanyAdapter;
import com.hh.ggr.ui.home.bean.SearchAdBean;
import com.hh.ggr.ui.home.bean.SearchCompanyBean;
import com.hh.ggr.ui.home.bean.UpdataLotlngbean;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.AutoScrollViewPager;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyActivity extends BaseActivity<SearchCompanyPresenter, BaseBean> implements BaseQuickAdapter.RequestLoadMoreListener, HomeContract.SearchView {


    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.save_textview)
    TextView searchTV;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.find_group_vp_adv)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.group_ll_dots)
    LinearLayout docLinearLayout;
    @BindView(R.id.fl_dis_banner)
    FrameLayout flDisBanner;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private SearchCompanyAdapter adapter;
    private HomeNewsAdPagerAdapter adPagerAdapter;
    private StateView stateView;

    /**
     * Page number sent with the next list request; onRefresh resets it to 1, and it advances only
     * after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Expected page size: a reply with fewer rows than this is treated as the last page.
     */
    private int len = 8;
    /**
     * True while the pending request is a fresh search, so results replace the list and failures
     * use the full-screen state view; false for load-more requests.
     */
    private boolean isStart = true;
    private String keyWord = "";
    /**
     * Both coordinates stay at 0.0 when the application has no location.
     */
    private double lat;
    private double lon;


    /**
     * Region defaults; initView overwrites all three from the intent extras whenever an intent is
     * present.
     */
    private String province = "浙江省";
    private String city = "杭州市";
    private String district = "余杭区";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_company;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.title));


        if (MyApplication.getInstance().getLatLng() != null) {
            lat = MyApplication.getInstance().getLatLng().latitude;
            lon = MyApplication.getInstance().getLatLng().longitude;
        }

        stateView = StateView.inject(flContent);


        titleLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);

        searchEdt.setHint("请输入搜索内容，如: 喷绘写真");
        searchTV.setText("搜索");
        searchTV.setTextColor(getResources().getColor(R.color.white));
        searchTV.setBackground(getResources().getDrawable(R.drawable.btn_submit_origin_r_10));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) searchTV.getLayoutParams();
        // LayoutParams margins are in pixels, so this is 12 px, not 12 dp.
        lp.rightMargin = 12;
        searchTV.setLayoutParams(lp);

        searchEdt.addTextChangedListener(watcher);

        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCompanyAdapter(this, new ArrayList<>());

        // Scrolling near the end of the list calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);

        recyclerView.setAdapter(adapter);


        autoScrollViewPager.setInterval(5000);
        autoScrollViewPager.setCycle(true);
        autoScrollViewPager.setStopScrollWhenTouch(true);
        adPagerAdapter = new HomeNewsAdPagerAdapter(this, docLinearLayout, autoScrollViewPager);
        autoScrollViewPager.setAdapter(adPagerAdapter);


        if (getIntent() != null) {
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");

            // The first search runs with an empty keyword and the region just read.
            onRefresh();

        }

        flDisBanner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first so the height is set only once. For example, a
                // banner 1080 px wide gets 1080 * 300 / 750 = 432 px, a 750:300 aspect ratio.
                flDisBanner.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.LayoutParams layoutParams = flDisBanner.getLayoutParams();
                layoutParams.height = flDisBanner.getWidth() * 300 / 750;
                flDisBanner.setLayoutParams(layoutParams);
                return true;
            }
        });

        //轮播图点击
        autoScrollViewPager.setOnSingleTouchListener(new AutoScrollViewPager.SingleTouchListener() {
            @Override
            public void onSingleTouch(int position) {

                // The cycling pager reports positions beyond the list size, so the index wraps:
                // position 7 with 3 ads picks index 1. Ads without a redirect URL do nothing on
                // tap.
                List<SearchAdBean> data = adPagerAdapter.getData();
                if (data.get(position % data.size()).getRedirect_url() != null && !TextUtils.isEmpty(data.get(position % data.size()).getRedirect_url())) {
                    Intent intent = new Intent(SearchCompanyActivity.this, WebTextActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", data.get(position % data.size()).getRedirect_url());
                    startActivity(intent);
                }

            }
        });


        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SearchCompanyBean.ListBean> data = SearchCompanyActivity.this.adapter.getData();
                // Only rows of type 1 respond. With uid 0 the row dials the company's phone; any
                // other uid opens that user's center, passing the id as a string extra.
                if (data.get(position).getType() == 1) {
                    if (data.get(position).getItem().getUid() == 0) {
                        Utils.callTelCompany(SearchCompanyActivity.this, data.get(position).getItem().getName(), data.get(position).getItem().getPhone());
                    } else {
                        Intent it = new Intent( SearchCompanyActivity.this, UserCenterActivity.class);
                        it.putExtra("other_id",String.valueOf(data.get(position).getItem().getUid()));
                        startActivity(it);
                    }
                }

            }
        });
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This only records the text; no request is sent until the search button or load-more
            // fires.
            keyWord = editable.toString();
        }
    };

    @OnClick({R.id.save_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_textview:
                onRefresh();
                break;

        }
    }


    /**
     * Starts a new search: it shows the loading view, rewinds paging and requests both the first
     * page and the ads for the current keyword and province.
     */
    private void onRefresh() {
        stateView.showLoading();
        page = 1;
        isStart = true;
        mPresenter.getCompanyList(lat, lon, page, province, city, district, keyWord);
        mPresenter.getSearchAd(keyWord, province);

    }


    @Override
    public void onLoadMoreRequested() {
        // Requests the page after the last one received, reusing the same keyword and region.
        isStart = false;
        mPresenter.getCompanyList(lat, lon, page, province, city, district, keyWord);
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);

        if (datas.getData() instanceof SearchCompanyBean) {
            SearchCompanyBean listBean = (SearchCompanyBean) datas.getData();
            List<SearchCompanyBean.ListBean> list = listBean.getList();

            // A null list is handled like a failure: a fresh search shows retry, and load-more is
            // closed in both cases.
            if (list == null) {
                if (isStart) {
                    stateView.showRetry();
                }
                adapter.loadMoreEnd(false);
            } else if (list.size() == 0) {
                if (isStart) {
                    stateView.showEmpty("暂无搜索内容");
                }
                adapter.loadMoreEnd(false);
            } else {
                // For a non-empty page, a fresh search clears the old rows first. The load-more
                // footer is updated 200 ms later on the recycler's queue, after the rows are
                // added. For example, 8 rows keep load-more open and set page to 2, while 5 rows
                // end it.
                stateView.showContent();
                if (isStart) {
                    adapter.getData().clear();
                }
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
                page++;
            }

        }


    }


    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Fresh-search errors replace the screen with retry. Load-more errors only mark the footer
        // failed, so the rows already shown stay.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showSearchAdSuccess(List<SearchAdBean> list) {
        // An empty or null reply keeps any ads already shown.
        if (list != null && list.size() != 0) {
            adPagerAdapter.setData(list);
            adPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRimComSuccess(UpdataLotlngbean data) {

    }
}
