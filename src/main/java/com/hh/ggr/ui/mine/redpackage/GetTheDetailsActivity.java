/*
 * Shows a paged list of records for the id passed in the launching Intent's "id" extra, fetched
 * through GetDetailsPresenter.getLotteryRecord in pages of len rows. initView wires
 * swipe-to-refresh and the adapter's load-more callback, then starts the first load. onRefresh
 * resets page to 1 and sets isStart; onLoadMoreRequested clears isStart and asks for the current
 * page. The presenter answers through showDataSuccess or showDataError. They use isStart to decide
 * whether a result replaces the list and drives the StateView, or is appended and drives the
 * adapter's load-more footer.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.redpackage.GetDetailsPresenter;
import com.hh.ggr.ui.mine.adapter.GetDetailsAadpter;
import com.hh.ggr.ui.mine.bean.GetDetailsBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

public class GetTheDetailsActivity extends BaseActivity<GetDetailsPresenter, BaseBean> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.menu_img)
    ImageButton menuImg;
    @BindView(R.id.action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.title_view_1)
    View titleView1;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private GetDetailsAadpter adapter;
    private StateView stateView;
    /**
     * Next page number to request. It is reset to 1 by each refresh and advanced only after a
     * non-empty page has been appended, so after a first page of 20 rows it is 2.
     */
    private int page=1;
    /**
     * Page size sent with every request and also the last-page test: a page with fewer rows than
     * this ends load-more.
     */
    private int len=20;
    /**
     * True while the latest request is a refresh of the first page and false for a load-more; the
     * result callbacks read it to choose between replacing and appending.
     */
    private boolean isStart=true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_get_the_details;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //通知栏颜色
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("领取详情");
        backBtn.setOnClickListener(v -> finish());
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // StateView takes the place of the swipe layout to show the loading, empty, retry and
        // network-error screens over the list.
        stateView=StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new GetDetailsAadpter(this,R.layout.get_recycler_item);
        // Binding the listener to recyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
        // Retry and empty taps both run a full refresh from page 1 behind the loading screen.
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
        getData();
    }
    /**
     * Used only for the first load: the loading screen is shown first, so the user sees it until a
     * result or the offline screen replaces it.
     */
    private void getData() {
        stateView.showLoading();
        onRefresh();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);
        // Old rows are cleared before the new page is read, so a refresh that returns nothing
        // leaves an empty adapter under the empty screen.
        if(isStart){
            adapter.getData().clear();
        }
        // The cast requires the presenter to deliver a GetDetailsBean as the payload.
        GetDetailsBean bean= (GetDetailsBean) datas.getData();
        List<GetDetailsBean.ListBean> list=bean.getList();
        // A null or empty list ends load-more.
        if(list==null){
            if(isStart){
                stateView.showEmpty();
            }
            adapter.loadMoreEnd(false);
        }else{
            if(list.size()==0){
                if(isStart){
                    stateView.showEmpty();
                }
                adapter.loadMoreEnd(false);
            }else{
                stateView.showContent();
                // With len 20, a page of 15 rows is the last one, so the footer switches to "no
                // more"; a full page of 20 marks loading complete so another page may be
                // requested. The 200 ms posts run after addData below has added the rows.
                if (list.size()<len){
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreEnd(false);
                        }
                    }, 200);
                }else{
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
        // A failed first page replaces the screen with retry; a failed load-more keeps the shown
        // rows and only marks the footer as failed.
        if(isStart){
            stateView.showRetry();
        }else{
            adapter.loadMoreFail();
        }
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        boolean isConnected= NetUtils.checkNetWork(MyApplication.getAppContext());
        // When offline, no request is sent and the refresh spinner is cleared here.
        if(!isConnected){
            stateView.showNetErr();
            swipeRefresh.setRefreshing(false);
        }else{
            // The reset and the request run in a later pass of the UI thread, posted through
            // swipeRefresh.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    page=1;
                    isStart=true;
                    // The id arrives as a string and must parse as an int; MyRedPackageActivity
                    // passes String.valueOf of an int. With no extra, no request is sent.
                    String id=getIntent().getStringExtra("id");
                    if(id!=null){
                        mPresenter.getLotteryRecord(Integer.parseInt(id),page,len);
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Unlike onRefresh, page is not reset here, so this requests the page that the last
        // success advanced to.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                isStart=false;
                String id=getIntent().getStringExtra("id");
                if(id!=null){
                    mPresenter.getLotteryRecord(Integer.parseInt(id),page,len);
                }
            }
        });
    }
}
