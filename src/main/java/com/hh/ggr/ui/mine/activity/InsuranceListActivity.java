/*
 * Lists the user's insurance orders with pull-to-refresh and paging. Each order's insured-person
 * details can be entered or viewed, and its cancel button opens a confirmation prompt. Loading
 * uses a page/isStart scheme: onRefresh and onLoadMoreRequested ask the presenter for page and
 * size as strings. showDataSuccess and showDataError then use isStart to choose between replacing
 * and appending, and between the overlay and the footer states. The inner adapter binds each
 * InsuOrderList.ListBean to a row and opens WriteInsuranceActivity or InsuranceInfoActivity
 * depending on status. Its cancel button calls back into the activity's removeOrder, which shows
 * the confirmation dialog.
 */
package com.hh.ggr.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.Insurance.InsuranceListPresenter;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.bean.InsuOrderList;
import com.hh.ggr.ui.order.activity.InsuranceInfoActivity;
import com.hh.ggr.ui.order.activity.WriteInsuranceActivity;
import com.hh.ggr.ui.order.callBack.RemoveOrder;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

/*
* 保险列表
* */
public class InsuranceListActivity extends BaseActivity<InsuranceListPresenter, BaseBean> implements RemoveOrder, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_text)
    TextView titleText;
    private InsuranceListAdapter adapter;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private StateView stateView;
    /**
     * page is the next page to request; it is reset to 1 on refresh and advanced only after a
     * non-empty page. size is the page size, and isStart marks whether the pending request is a
     * refresh.
     */
    private int page = 1;
    private int size = 10;
    private boolean isStart = true;

    /**
     * Loading dialog labelled "Submitting...", shown when the cancel prompt is confirmed.
     */
    private LoadingDialogBuilder builder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
       builder = new LoadingDialogBuilder(this,"正在提交...");
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // The overlay is attached to the refresh layout, so the loading, empty, retry and
        // network-error screens cover the list.
        stateView = StateView.inject(refreshLayout);
        titleText.setText("保险列表");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InsuranceListAdapter(this,this,R.layout.item_insurance_list_recycler);
        recyclerView.setAdapter(adapter);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.color_ff7e00);
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        stateView.showLoading();
        // The initial load goes through onRefresh, so it also gets the network check and the page
        // reset.
        onRefresh();

        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                stateView.showLoading();
                onRefresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                onRefresh();
            }
        });
    }


    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // A failed refresh shows the retry overlay, whose click reloads from page 1. A failed
        // load-more only marks the footer as failed, keeping the rows shown and page unchanged.
        if (isStart) {
            stateView.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // With no network the spinner is stopped and the network-error screen is shown; no request
        // is sent.
        if (!NetUtils.checkNetWork(this)){
            refreshLayout.setRefreshing(false);
            stateView.showNetErr();
        } else {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    isStart = true;
                    // Page and size go to the presenter as strings, for example "1" and "10" on a
                    // refresh.
                    mPresenter.getInsuOrderList(String.valueOf(page), String.valueOf(size));
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // page already points at the next page, since showDataSuccess increments it after
                // each non-empty result.
                isStart = false;
                mPresenter.getInsuOrderList(String.valueOf(page),
                        String.valueOf(size));
            }
        });

    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        refreshLayout.setRefreshing(false);
        if (isStart) {
            // On refresh the old rows are removed and the adapter notified at once, so a refresh
            // that returns nothing leaves an empty list behind the overlay.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        if (datas.getData() == null) {
            if (isStart) {
                stateView.showEmpty();
            }
        } else {
            // The presenter must deliver an InsuOrderList here; any other payload type makes this
            // cast throw.
            InsuOrderList bean = (InsuOrderList) datas.getData();
            if (bean.getList() == null) {

            }
            // A null list shows the empty overlay on refresh and leaves the load-more footer
            // untouched.
            if (bean.getList() == null) {
                if (isStart) {
                    stateView.showEmpty();
                }
            } else {
                // An empty list shows the empty overlay on refresh and always ends paging.
                if (bean.getList().size() == 0) {
                    if (isStart) {
                        stateView.showEmpty();
                    }
                    adapter.loadMoreEnd(false);
                } else {
                    stateView.showContent();

                    // Example with size 10: 4 rows end paging, while 10 rows keep load-more on.
                    // The footer change is posted 200 ms later, after the rows below are appended.
                    if (bean.getList().size() < size) {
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
                    adapter.addData(bean.getList());
                    adapter.notifyDataSetChanged();
                    // Incremented only when rows arrived, so an empty or failed load-more asks for
                    // the same page again.
                    page++;
                }
            }
        }
    }


    /*
    * 保险列表
    * */
    public class InsuranceListAdapter extends BaseQuickAdapter<InsuOrderList.ListBean, BaseViewHolder>{
        /**
         * Used as the context for the intents started from a row.
         */
        private Activity activity;
        /**
         * Receives cancel clicks; the activity passes itself here and as activity.
         */
        private RemoveOrder removeOrder;

        public InsuranceListAdapter(Activity mActivity,RemoveOrder removeOrder,int layoutResId) {
            super(layoutResId);
            this.activity = mActivity;
            this.removeOrder = removeOrder;
        }

        @Override
        protected void convert(BaseViewHolder helper, final InsuOrderList.ListBean item) {

             LinearLayout linearLayout = helper.getView(R.id.li_btn_order);
             linearLayout.setVisibility(View.VISIBLE);
            LinearLayout liIsTwoHigh = helper.getView(R.id.li_is_high_two);

            // Status 0 (pending) offers entering the insured persons' details; any other status
            // offers viewing them, matching the branch in the edit click below.
            if (item.getStatus() == 0){
                helper.setText(R.id.edit_insurance_btn,"录入被保人信息");
            }else {
                helper.setText(R.id.edit_insurance_btn,"查看被保人信息");
            }

            // Status maps 0 to pending, 1 to in effect, 2 to expired, 3 to cancelled, and any
            // other value to failed. Null texts show as empty, coverage is suffixed as
            // ten-thousand per person per day, and high altitude shows yes only for "1".
            helper.setText(R.id.tv_start_time,item.getInsu_start_at()!=null?item.getInsu_start_at():"")
                    .setText(R.id.tv_end_time,item.getInsu_end_at()!=null?item.getInsu_end_at():"")
                    .setText(R.id.tv_type_people,item.getWork_type() !=null?item.getWork_type():"")
                    .setText(R.id.tv_num_people,item.getQuantity()+"人")
                    .setText(R.id.stat,item.getStatus()==0?"待生效":
                            (item.getStatus() == 1?"已生效":
                                    (item.getStatus()==2?"已过期":(item.getStatus()==3?"已取消":"投保失败"))))
                    .setText(R.id.tv_insurance_people,item.getInsu_solution()!=null?item.getInsu_solution()+"万/人/天":"")
                    .setText(R.id.tv_money,item.getInsurance()!=null?item.getInsurance()+"元":"")
                    .setText(R.id.tv_is_high_two,item.getHighAltitude()!=null?(item.getHighAltitude().equals("1")?"是":"否"):"否")
                    .setText(R.id.tv_order_num,item.getOrder_number()!=null?item.getOrder_number():"");
            System.out.println("####保险订单号="+item.getOrder_number());
            // The high-altitude row is shown only when highEnable equals "1"; null or any other
            // value sets it to GONE, which frees its space.
            liIsTwoHigh.setVisibility(item.getHighEnable()!=null?(item.getHighEnable().equals("1")?View.VISIBLE:View.GONE):View.GONE);
            //取消按钮的点击事件
            helper.setOnClickListener(R.id.cancle_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numeric id is turned into a string and handed to the RemoveOrder
                    // callback.
                    removeOrder.removeOrder(String.valueOf(item.getId()));
                }
            });
            /*编辑点击事件*/
            helper.setOnClickListener(R.id.edit_insurance_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A pending order opens the entry screen with its id, coverage amount and
                    // insurance-order flag. Every other status opens the details screen, which
                    // additionally gets isPush set to "1".
                    if (item.getStatus() ==0){
                      Intent intent = new Intent(activity, WriteInsuranceActivity.class);
                      intent.putExtra("oid", String.valueOf(item.getId()));
                      intent.putExtra("insuranceMoney",item.getInsu_solution());
                      intent.putExtra("isInsuOrder","1");
                      startActivity(intent);
                        }else {
                            Intent intent = new Intent(activity, InsuranceInfoActivity.class);
                            intent.putExtra("oid", String.valueOf(item.getId()));
                            intent.putExtra("isInsuOrder","1");
                            intent.putExtra("isPush","1");
                            startActivity(intent);
                        }

                }
            });
        }
    }

    /**
     * Shows a prompt with msg and a confirm button; cancelling only dismisses it.
     */
    public void creatDialog(String msg, final String oid){
      final Mydialog mydialog = new Mydialog(this,msg,"确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
             mydialog.dismiss();
                // Confirming closes the prompt and shows the loading dialog built in initView.
                builder.showLoadingDialog();
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

    @Override
    public void removeOrder(String oid) {
        creatDialog("确认取消保险?",oid);

    }
}
