/*
 * Lists contacts for an order, loaded from the order id, task and coordinates in the intent, and
 * lets the user phone them. Calling is gated: if isvip is not "1" and the order's paid flag is 0,
 * a pay dialog appears, and its submit button calls payCallSpend. A successful payment reloads the
 * list, which refreshes the paid flag. Dialling goes through a confirm dialog and the CALL_PHONE
 * runtime permission.
 */
package com.hh.ggr.ui.order.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.OrderContract;
import com.hh.ggr.presenter.order.UrgencyLinkmanPresenter;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.order.adapter.UrgencyLinkAdapter;
import com.hh.ggr.ui.order.bean.UrgencyLinkInfo;
import com.hh.ggr.ui.order.callBack.SendCallPhone;
import com.hh.ggr.ui.order.dialog.OrderDetailDialog;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

public class UrgencyLinkmanActivity extends BaseActivity<UrgencyLinkmanPresenter, BaseBean> implements OrderContract
        .UrgencyLinkmanView, View.OnClickListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.save_textview)
    TextView saveTextview;
    private OrderDetailDialog dialog;
    private String oid = "";
    private String task = "";
    private String lon;
    private String lat;

    private UrgencyLinkAdapter adapter;
    private MyApplication app;
    /**
     * Paid flag from the last list load; it is 0 until the first load returns, and 0 together with
     * a non-VIP user blocks calls.
     */
    private int isPay;
    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_urgency_linkman;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils
                .setStatusColor(this, R.color.white);
        app = MyApplication.getInstance();
        builder = new LoadingDialogBuilder(this, "加载中...");
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        // All four extras are read without null checks and passed straight to the presenter.
        oid = getIntent().getStringExtra("oid");
        task = getIntent().getStringExtra("task");
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        saveTextview.setVisibility(View.GONE);
        titleText.setText("主动找人");
        String text = "很抱歉，您不是VIP用户， 需支付10个广告币";
        // The activity is the dialog's click listener, so its submit button arrives in onClick.
        dialog = new OrderDetailDialog(this, this, text, "立即支付");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UrgencyLinkAdapter(this, R.layout.item_urgency_recycler);
        recyclerView.setAdapter(adapter);
        initData();
        // Example: isvip "0" with isPay 0 shows the pay dialog; isvip "0" with isPay 1, or isvip
        // "1", goes on to dial. Without a user bean, a tap does nothing.
        adapter.setSendCallPhone(new SendCallPhone() {
            @Override
            public void sendCallPhoneCallBack(String tel) {
                if (app.getUserBean() != null) {
                    if (!app.getUserBean().getIsvip().equals("1")&& isPay==0) {
                        dialog.show();
                    } else {
                        if (TextUtils.isEmpty(tel)) {
                            ToastShow.show(getApplicationContext(), "暂无电话号，请及时联系广告侠平台", 1000);
                        } else {
                            callphone(tel);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        builder.showLoadingDialog();
        mPresenter.getUrgencyLinkmanList(oid, task, lat, lon);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the pay dialog and asks the presenter to charge for calling; the result comes
            // back in showDataSuccess or showDataError.
            case R.id.btn_submit:
                dialog.cancel();
                mPresenter.payCallSpend(oid);
                break;
        }
    }

    /**
     * Reloading after payment is what updates isPay, so later taps can dial.
     */
    @Override
    public void showDataSuccess(BaseBean datas) {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "支付成功,可以打电话联系啦！");
        initData();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }


    @Override
    public void showUrgencyLinkmanListSuccess(UrgencyLinkInfo datas) {
        builder.dismissDialog();
        if (datas == null) {
            return;
        }
        // Any exception in this block, for example when app.getUserBean() returns null, is printed
        // and leaves the rows unchanged.
        try {
            isPay = datas.getIsPaid();
            //不是VIP 也没有支付广告币
            if (!app.getUserBean().getIsvip().equals("1") && isPay==0) {
                dialog.show();
            }
            // Null and empty lists both only show a toast; the adapter keeps its previous rows.
            if (datas.getList() == null) {
                ToastShow.show(getApplicationContext(), "暂无数据");
                return;
            }
            if (datas.getList().size() > 0) {
                adapter.setNewData(datas.getList());
                adapter.notifyDataSetChanged();
            } else {
                ToastShow.show(getApplicationContext(), "暂无数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showUrgencyLinkmanErr(String message) {
        builder.dismissDialog();
    }

    private void callphone(String phone) {
        final Mydialog mydialog = new Mydialog(UrgencyLinkmanActivity.this, "您将拨打电话" + phone,
                "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            public void doConfirm() {
                mydialog.dismiss();
                // When the permission is missing it is only requested, using
                // CoderManager.CALL_PHONE as the request code, and no call is placed in this step.
                if (ActivityCompat.checkSelfPermission(UrgencyLinkmanActivity.this,
                        Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UrgencyLinkmanActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, CoderManager.CALL_PHONE);
                } else {
                    // ACTION_CALL starts the call directly, so the dialog above is the only
                    // confirmation before dialling.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }

            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
}
