/*
 * Lets the user fill in the insured people for an order. At startup it reads oid, isInsuOrder and
 * insuranceMoney from the intent and asks the presenter for the insured entries already stored,
 * then shows them in a list. The menu button opens TopContactsListActivity with the current
 * selection and the limit. The chosen contacts come back as an EventBus Message, which replaces
 * the list. Two lists are kept in step: the adapter rows (LookInsuranceInfo.ListBean), which are
 * submitted as JSON, and listBeans (TopContactsListInfo.ListBean), which drives the
 * remaining-count text and is passed to the picker. A successful submit posts "refreshOrderList"
 * and leaves the screen.
 */
package com.hh.ggr.ui.order.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.presenter.order.WriteInsurancePresenter;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.ui.mine.commonRelation.TopContactsListActivity;
import com.hh.ggr.ui.order.adapter.WriteContactsListAdapter;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 被保人信息
 */
public class WriteInsuranceActivity extends BaseActivity<WriteInsurancePresenter, BaseBean> implements View.OnClickListener,
        OrderContract.WriteInsuranceView {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.menu_img)
    ImageButton menuImg;
    @BindView(R.id.swipe_refresh)
    FrameLayout swipeRefresh;
    @BindView(R.id.tv_show_num)
    TextView tvShowNum;
    @BindView(R.id.hint_user)
    TextView hintUser;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * insuranceMoney is only forwarded to the picker as "selectSpinnerTitle"; isInsuOrder is
     * passed unchanged to both the fetch and the submit presenter calls.
     */
    private String insuranceMoney, isInsuOrder;
    private MyApplication app;
    /**
     * Order id from the intent; it keys both the fetch and the submit.
     */
    private String oid;
    private StateView stateView;
    private WriteContactsListAdapter adapter;
    /**
     * Limit taken from the server's total; it stays 0 until the first fetch succeeds, so opening
     * the picker earlier sends num 0.
     */
    private int sumTopContacts;
    /**
     * Kept index-for-index with the adapter rows so that a removal at one position can be applied
     * to both lists.
     */
    private List<TopContactsListInfo.ListBean> listBeans = new ArrayList<>();
    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_insurance;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        app = MyApplication.getInstance();
        mPresenter = getPresenter();
        // The presenter must be attached before initData below, which calls it straight away.
        mPresenter.attachView(this, getApplicationContext());
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Extras missing from the intent leave these fields null, and null is then passed on to
        // the presenter.
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
            isInsuOrder = getIntent().getStringExtra("isInsuOrder");
            insuranceMoney = getIntent().getStringExtra("insuranceMoney");
        }
        builder = new LoadingDialogBuilder(this, "加载中...");

        titleText.setText("被保人信息");
        menuImg.setVisibility(View.VISIBLE);
        menuImg.setImageResource(R.mipmap.icon_add_p);

        // The StateView overlays the container and switches between loading, network error, empty,
        // retry and content states.
        stateView = StateView.inject(swipeRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WriteContactsListAdapter(R.layout.item_topcontacts_recycler);
        recyclerView.setAdapter(adapter);
        initData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position is removed from both lists to keep them aligned; with a limit
                // of 5 and 3 rows, removing row 1 leaves 2 in each and the counter shows 3
                // remaining.
                List mData = adapter.getData();
                mData.remove(position);
                listBeans.remove(position);
                changText();
                // Giving the adapter its own shortened list makes it redraw the rows.
                adapter.setNewData(mData);
            }
        });

        menuImg.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Unlike initData, a retry does not check the network before fetching.
                stateView.showLoading();
                mPresenter.getInsuranceInfo(oid, isInsuOrder);
            }
        });
    }

    private void initData() {
        // When offline, the fetch is skipped and only the network error view is shown; its retry
        // button starts the fetch later.
        if (!NetUtils.checkNetWork(getApplicationContext())) {
            stateView.showNetErr();
        } else {
            stateView.showLoading();
            mPresenter.getInsuranceInfo(oid, isInsuOrder);
        }
    }

    private void changText() {
        // For example, total 5 with 2 selected gives "最多只能添加5条 / 剩余3条".
        tvShowNum.setText("最多只能添加" + sumTopContacts + "条 / " + "剩余" + (sumTopContacts - listBeans.size()) + "条");
    }

    /**
     * 接收回传的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultData(Message msg) {
        if (null != msg) {
            // Only Messages tagged with the picker's request code are handled; any other Message
            // on the bus is ignored.
            if (msg.what == CoderManager.CHOOSE_TOP_CANTACTS_REQUEST) {
                List<TopContactsListInfo.ListBean> listBeans = (List<TopContactsListInfo.ListBean>) msg.obj;
                // The picker's list replaces listBeans by reference, so earlier rows are kept only
                // if the picker returned them.
                this.listBeans = listBeans;
                List<LookInsuranceInfo.ListBean> list = new ArrayList<>();
                // Each contact becomes an insured row; only name, phone and certNo are copied.
                for (TopContactsListInfo.ListBean bean : listBeans) {
                    LookInsuranceInfo.ListBean employeeListBean = new LookInsuranceInfo.ListBean();
                    employeeListBean.setName(bean.getName());
                    employeeListBean.setPhone(bean.getPhone());
                    employeeListBean.setCertNo(bean.getCertNo());
                    list.add(employeeListBean);
                }
                adapter.setNewData(list);
                // The content view is shown only for a non-empty pick; an empty pick leaves the
                // previous state view as it was.
                if (adapter.getData().size() > 0) {
                    stateView.showContent();
                }
                changText();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submitting needs at least one row; otherwise only a toast is shown.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    ToastShow.show(getApplicationContext(), "请添加被保人信息");
                } else {
                    // The adapter rows themselves are serialized as the JSON employee list.
                    String employeeList = new Gson().toJson(adapter.getData());
                    // With no logged-in user, nothing is sent and no dialog appears.
                    if (app.getUserBean() != null) {
                        builder.showLoadingDialog();
                        mPresenter.submitInsuranceInfo(oid,
                                employeeList,
                                app.getUserBean().getNickname(),
                                app.getUserBean().getPhone(),
                                isInsuOrder);
                    }
                }
                break;
            case R.id.menu_img:
                Intent intent = new Intent(WriteInsuranceActivity.this, TopContactsListActivity.class);
                intent.putExtra("is_from_user_center", "1");
                intent.putExtra("num", sumTopContacts);
                intent.putExtra("selectSpinnerTitle", insuranceMoney);
                // The current selection is passed to the picker as a Serializable list.
                intent.putExtra("topList", (Serializable) listBeans);
                // The picked contacts are handled in onResultData, which matches on this same
                // request code.
                startActivityForResult(intent, CoderManager.CHOOSE_TOP_CANTACTS_REQUEST);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        fixInputMethodManagerLeak(this);
    }

    @Override
    public synchronized void showWriteInsuranceListSuccess(LookInsuranceInfo insuranceInfo) {
        try {
            if (insuranceInfo == null) {
                stateView.showRetry();
            } else {
                sumTopContacts = insuranceInfo.getTotal();
                if (insuranceInfo.getList() == null) {
                    stateView.showEmpty();
                } else {
                    if (insuranceInfo.getList().size() == 0) {
                        stateView.showEmpty();
                    } else {
                        stateView.showContent();
                        adapter.setNewData(insuranceInfo.getList());
                        for (LookInsuranceInfo.ListBean employeeListBean : insuranceInfo.getList()) {
                            TopContactsListInfo.ListBean listBean = new TopContactsListInfo.ListBean();
                            listBean.setChoose(true);
                            listBean.setCertNo(employeeListBean.getCertNo());
                            listBean.setName(employeeListBean.getName());
                            listBean.setPhone(employeeListBean.getPhone());
                            listBeans.add(listBean);
                        }
                    }
                    changText();
                }
            }
        } catch (Exception e) {
            // Any exception while binding is only printed, leaving the state view as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void ShowWriteInsuranceErr(String message) {
        // A fetch failure shows the retry view, whose button fetches again.
        stateView.showRetry();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage());
        // The string event lets subscribers reload the order list before this screen closes.
        EventBus.getDefault().post("refreshOrderList");
        onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // The loading dialog from submit is closed here on failure; success closes it in
        // showDataSuccess.
        builder.dismissDialog();
    }
}
