/*
 * Lets the user pick a reason for cancelling the order given by the "oid" extra, then submits the
 * cancellation request. One showDataSuccess callback answers both the reason-list load started in
 * initView and the later submit. The isSubmit flag tells them apart: false fills the adapter, and
 * true shows a toast, posts "refreshOrderList" on EventBus so the order list reloads, and closes
 * the screen after one second. The adapter reports the chosen reason through appluCancelCallBack,
 * and the submit button needs one.
 */
package com.hh.ggr.ui.order.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.order.ApplyCancelOrderPresenter;
import com.hh.ggr.ui.order.adapter.ApplyCancelAdapter;
import com.hh.ggr.ui.order.bean.CancelOrderReasonsBean;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

import org.greenrobot.eventbus.EventBus;

public class OrderApplyCancelActivity extends BaseActivity<ApplyCancelOrderPresenter, BaseBean> implements View.OnClickListener, ApplyCancelAdapter.AppluCancelListener {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private ApplyCancelAdapter applyCancelAdapter;
    private String oid;
    private String reason;
    /**
     * False while loading reasons and true once a submit is sent; showDataError resets it to
     * false.
     */
    private boolean isSubmit;
    private LoadingDialogBuilder builder;
    /**
     * Runs the delayed close after a successful submit; onDestroy clears its queue so that close
     * never runs after the activity is destroyed.
     */
    private final Handler handler = new Handler();
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_apply_cancel;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        mPresenter = getPresenter();
        mPresenter.attachView(this,getApplicationContext());
        if (getIntent() != null) {
            oid = getIntent().getStringExtra("oid");
        }
        titleText.setText("申请取消");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyCancelAdapter = new ApplyCancelAdapter(this,R.layout.order_cancel_recycler_item);
        recyclerView.setAdapter(applyCancelAdapter);
        saveTextview.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        builder.showLoadingDialog();
        mPresenter.getCancelReasonList();
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        if (!isSubmit){
            if (datas.getData()!=null){
                // While not submitting, the payload is cast to the reason-list bean; setNewData
                // replaces the whole list.
                CancelOrderReasonsBean bean = (CancelOrderReasonsBean) datas.getData();
                if (bean!=null&&bean.getList()!=null){
                    applyCancelAdapter.setNewData(bean.getList());
                }
            }
        }else {
            ToastShow.show(getApplicationContext(),datas.getMessage());
            EventBus.getDefault().post("refreshOrderList");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                 onBackPressed();
                }
            },1000);
        }
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
        isSubmit = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                // With no oid extra the button does nothing. An empty or null reason shows a toast
                // and sends no request.
                if (oid!=null){
                    if (TextUtils.isEmpty(reason)){
                        ToastShow.show(getApplicationContext(),"请选择取消原因");
                        return;
                    }
                    isSubmit = true;
                    builder.showLoadingDialog();
                    mPresenter.applyCancelOrder(oid,reason);
                }
                break;
        }
    }

    @Override
    public void appluCancelCallBack(String reason) {
       this.reason = reason;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        fixInputMethodManagerLeak(this);
    }
}
