/*
 * Screen that shows the user's VIP status, a rotating list of member nicknames and a grid of
 * privileges, with a button that opens the card-purchase screen. initView binds views, attaches
 * the presenter and calls refresh. refresh asks the presenter for VIP info, or shows a network
 * error when offline. showVipListSuccess fills the header, the switcher and the grid. Returning
 * from the purchase screen calls refresh again. The time field carries the last loaded expiry date
 * into the purchase screen.
 */
package com.hh.ggr.ui.mine.vip;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.VipPresenter;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.mine.adapter.VipCardAdapter;
import com.hh.ggr.ui.mine.bean.VipPrivilegeBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * VIP会员购买
 */
public class VipActivity extends BaseActivity<VipPresenter, BaseBean> implements UserContract.VipView {

    @BindView(R.id.text_switcher)
    MyTextSwitcher myTextSwitcher;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.recycler_vip)
    RecyclerView recyclerVip;
    @BindView(R.id.buy_vip)
    TextView buyVip;

    private MyApplication app;

    private StateView stateView;
    private VipCardAdapter adapter;
    /**
     * Stays empty until a non-empty expiry date arrives, so the purchase screen gets "" for users
     * without a membership.
     */
    private String time = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.color_2D2E38);
        app = MyApplication.getInstance();
        mPresenter = getPresenter();
        // The presenter must be attached before refresh below, which calls into it.
        mPresenter.attachView(this, getApplicationContext());

        // Wraps the container holding the grid so loading, empty, network-error and content states
        // can replace it.
        stateView = StateView.inject(findViewById(R.id.fl_recycler));
        myTextSwitcher.setText(12, 0, Color.WHITE);
        myTextSwitcher.setTextStillTime(3000);
        myTextSwitcher.setAnimTime(300);
        myTextSwitcher.setOnItemClickListener(new MyTextSwitcher.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Three columns; showVipListSuccess pads the data with three blank items to fit this grid.
        recyclerVip.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new VipCardAdapter(this, R.layout.item_vip_privilege);
        recyclerVip.setAdapter(adapter);
        recyclerVip.setNestedScrollingEnabled(false);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can give null for a position outside the data, so the click is ignored
                // then.
                VipPrivilegeBean.PrivilegesBean bean = (VipPrivilegeBean.PrivilegesBean) adapter.getItem(position);
                if (bean != null) {
                    // An empty share URL marks a privilege that is not ready yet; any other value
                    // opens VipWebActivity with it as the "url" extra.
                    if ("".equals(bean.getShareUrl())) {
                        ToastShow.show(VipActivity.this, "即将上线，敬请期待");
                    } else {
                        Intent it = new Intent(VipActivity.this, VipWebActivity.class);
                        it.putExtra("url", bean.getShareUrl());
                        VipActivity.this.startActivity(it);
                    }
                }
            }
        });

        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                refresh();
            }
        });
        // Retry shows the loading state before reloading, while an empty-state click reloads
        // without changing the state view.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                refresh();
            }
        });

        refresh();
    }


    private void refresh() {

        // Offline, no request is made; the retry listener above lets the user try again.
        if (!NetUtils.checkNetWork(getApplicationContext())) {
            stateView.showNetErr();
        } else {
            mPresenter.getVipInfo();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setAndroidNativeLightStatusBar(this, false);
    }

    @OnClick(R.id.buy_vip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_vip:
                Intent it = new Intent(this, VIpCardListActivity.class);
                it.putExtra("time", time);
                // Started for a result so that onActivityResult can reload the status after the
                // purchase screen closes.
                startActivityForResult(it, RECHARGE);
                break;
        }
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
    }

    @Override
    public void showDataError(String message) {

        super.showDataError(message);
    }

    /**
     * A null bean is ignored and the state view keeps whatever it showed before.
     */
    @Override
    public void showVipListSuccess(VipPrivilegeBean listBean) {
        if (listBean != null) {
            stateView.showContent();
            if (app.getUserBean().getIsvip() != null) {
                // isvip "1" shows the renewal label and any other value shows the open-now label;
                // a null isvip leaves the button text unchanged.
                buyVip.setText("1".equals(app.getUserBean().getIsvip()) ? "续约VIP会员" : "立即开通");
            }
            // An empty expiry date shows the not-opened text and keeps time and the saved
            // "vipTime" value as they were.
            if ("".equals(listBean.getExpireDate())) {
                vipTime.setText("未开通会员");
            } else {
                time = listBean.getExpireDate();
                vipTime.setText(listBean.getExpireDate());
                SharedPreferencesUtil.put(this, "vipTime", time);
            }

            List<VipPrivilegeBean.VipsBean> vips = listBean.getVips();
            ArrayList<String> list = new ArrayList<>();
            // Only nicknames go to the switcher, one entry per VIP in the order received.
            for (int i = 0; i < vips.size(); i++) {
                list.add(vips.get(i).getNickname());
            }
            myTextSwitcher.setTextList(list);
            myTextSwitcher.startAutoScroll();//开始滚动
            //最后一个空出来
            List<VipPrivilegeBean.PrivilegesBean> privileges = listBean.getPrivileges();
            // One blank bean is appended three times; for example, 6 privileges become 9 items, so
            // the 3-column grid ends with a blank row.
            VipPrivilegeBean.PrivilegesBean bean = new VipPrivilegeBean.PrivilegesBean();
            bean.setTitle("");
            bean.setImg("");
            privileges.add(bean);
            privileges.add(bean);
            privileges.add(bean);
            // The adapter data is cleared before adding, so each refresh replaces the grid instead
            // of appending to it.
            adapter.getData().clear();
            adapter.addData(listBean.getPrivileges());
        }
    }

    @Override
    public void payVipSuccess(PayBean payBean) {
    }

    @Override
    public void showBalancePaySuccess() {
    }

    /**
     * Request code checked in onActivityResult; any result code for it triggers a reload.
     */
    protected final int RECHARGE = 0x01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RECHARGE) {
            refresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scrolling starts again only when showVipListSuccess runs again, for example after a
        // refresh.
        myTextSwitcher.stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
