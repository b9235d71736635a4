/*
 * Lists insured-person records for one order. It reads oid, isPush and isInsuOrder from the intent
 * and asks InsuranceInfoPresenter for the data. Results appear in a RecyclerView inside a
 * SwipeRefreshLayout that a StateView wraps. Requests come from initData, pull-to-refresh and the
 * retry button. Answers arrive in showDataSuccess or showDataError; both stop the refresh spinner
 * and switch the StateView among content, empty and retry.
 */
package com.hh.ggr.ui.order.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.SPKey;
import com.hh.ggr.presenter.order.InsuranceInfoPresenter;
import com.hh.ggr.ui.order.adapter.LookInsuranceAdapter;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.StateView;

/**
 * @Desc: 被保险人信息
 */
public class InsuranceInfoActivity extends BaseActivity<InsuranceInfoPresenter, BaseBean>
        implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private LookInsuranceAdapter adapter;
    private String oid;
    private StateView stateView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts as "0", but initView overwrites it with the intent extra, which is null when the
     * extra is absent. The value is handed to the adapter.
     */
    private String isPush = "0";
    private String isInsuOrder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_info;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils. setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        titleText.setText("被保人信息");

        if (getIntent()!=null){
            oid = getIntent().getStringExtra("oid");
            isPush = getIntent().getStringExtra("isPush");
            isInsuOrder = getIntent().getStringExtra("isInsuOrder");
        }

        // Attached here because initData and the refresh and retry paths call the presenter
        // directly.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());

        saveTextview.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The StateView wraps the swipe layout, so its loading, empty, network-error and retry
        // views take the place of the list area.
        stateView = StateView.inject(swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_FF7E22);
        adapter = new LookInsuranceAdapter(isPush,R.layout.item_look_insurance_recycler);
        recyclerView.setAdapter(adapter);

        View inflate = View.inflate(this, R.layout.item_ibsurance_list_foot, null);
        adapter.setFooterView(inflate);

        Log.i(TAG, "=================>>>initView: "+oid);

        // Runs after the adapter is set, so a quick response always has an adapter to fill.
        initData();

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                mPresenter.getInsuranceInfo(oid,isInsuOrder);
            }
        });
    }

    /**
     * Does not check the network first; a failed request reaches showDataError and shows retry.
     */
    @Override
    public void onRefresh() {
        mPresenter.getInsuranceInfo(oid,isInsuOrder);
    }

    /**
     * Without a network it shows the network-error view and sends no request. Otherwise it shows
     * loading and requests the data.
     */
    private void initData() {
        if (!NetUtils.checkNetWork(getApplicationContext())) {
            stateView.showNetErr();
        } else {
            stateView.showLoading();
            mPresenter.getInsuranceInfo(oid,isInsuOrder);
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        swipeRefresh.setRefreshing(false);

        // A null response only stops the spinner, so the StateView stays as it was, for example
        // still loading.
        if (datas ==null){
            return;
        }

        // Any code other than SPKey.LOAD_SUCCESS shows the retry view instead of the list.
        if (datas.getCode() == SPKey.LOAD_SUCCESS){
            // The cast assumes a successful response always carries a LookInsuranceInfo.
            LookInsuranceInfo lookInsuranceInfo = (LookInsuranceInfo) datas.getData();
            if (lookInsuranceInfo.getList()==null){
                stateView.showEmpty("施工前，请通知接单人录入保险信息");
                return;
            }

            // An empty list and a null list lead to the same empty message.
            if (lookInsuranceInfo.getList().size()==0){
                stateView.showEmpty("施工前，请通知接单人录入保险信息");
                return;
            }

            stateView.showContent();
            // Replaces the adapter's list, so a refresh does not append duplicates.
            adapter.setNewData(lookInsuranceInfo.getList());

        }else {
            stateView.showRetry();
        }
    }

    /**
     * The message is passed only to the superclass; the screen just offers retry.
     */
    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        swipeRefresh.setRefreshing(false);
        stateView.showRetry();
    }
}
