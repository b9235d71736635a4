/*
 * Shows the wallet: the balance and today's and yesterday's profit come from
 * WalletPresenter.getWallet, and a paged list of expense records from getMyExpense. Both requests
 * are made from onStart through onFirstUserVisible, so every return to the screen reloads page 1
 * and replaces the list. Paging state lives in page, len and isStart. A first-page load sets
 * isStart so results replace the list, load-more requests clear it so results are appended, and
 * page advances only when a non-empty page arrives. The buttons open the withdrawal, recharge and
 * payment-password screens.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.hh.ggr.presenter.user.wallet.WalletPresenter;
import com.hh.ggr.ui.mine.adapter.AdvertisingDetailAadpter;
import com.hh.ggr.ui.mine.advertising.PutForwardActivity;
import com.hh.ggr.ui.mine.bean.AdvertisingDetailInfo;
import com.hh.ggr.ui.mine.bean.WalletBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;

import java.util.List;

public class WalletActivity extends BaseActivity<WalletPresenter, BaseBean> implements UserContract.WalletGetMoneyView, BaseQuickAdapter.RequestLoadMoreListener {
    private MyApplication app;

    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_ad_yesterday_num)
    TextView tvAdYesterdayNum;
    @BindView(R.id.btn_get_money)
    Button btnGetMoney;
    @BindView(R.id.btn_put_money)
    Button btnPutMoney;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_balance_bg)
    RelativeLayout rlBalanceBg;

    private int mScreenWidth;

    private AdvertisingDetailAadpter adapter;
    /**
     * The next page number to request; it restarts at 1 on every reload.
     */
    private int page = 1;
    /**
     * Page size. A response shorter than this marks the end of the list.
     */
    private int len = 20;

    /**
     * Latest wallet data, handed to the withdrawal screen when its button is pressed.
     */
    private WalletBean bean;
    /**
     * True while the pending list request is a first-page reload, whose results replace the list
     * instead of being appended.
     */
    private boolean isStart = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this, R.drawable.bg_advertising_state);
        ButterKnife.bind(this);
        tvTitle.setText("钱包余额");
        tvRight.setText("密码设置");
        mScreenWidth = ScreenUtil.getResolution(this)[0];
        // The header keeps a 375:220 shape across screen widths. For example, 1080 px wide gives
        // 1080*220/375 = 633 px by integer division.
        rlBalanceBg.getLayoutParams().height = mScreenWidth * 220 / 375;
        app = MyApplication.getInstance();
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdvertisingDetailAadpter(R.layout.item_advertising_detail_recycler, 1);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's own adapter field rather than the callback parameter.
                List<AdvertisingDetailInfo.ListBean> data=WalletActivity.this.adapter.getData();
                if (data!=null){
                    // Only records with a positive wid open WithdrawScheduleActivity, which
                    // receives that wid in the "id" extra.
                    if (data.get(position).getWid()>0) {
                        Intent intent = new Intent(WalletActivity.this, WithdrawScheduleActivity.class);
                        intent.putExtra("id", data.get(position).getWid());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * onStart calls this, so it runs on every start, not only the first. When offline it only
     * shows a toast, and the list and balances keep their old content.
     */
    protected void onFirstUserVisible() {
        if (!NetUtils.checkNetWork(this)) {
            ToastShow.show(getApplicationContext(), getString(R.string.net_err));
        } else {
            isStart = true;
            page = 1;
            mPresenter.getWallet();
            mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len), "0");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scrolls to the top because the reload below replaces the list with page 1.
        recyclerView.scrollToPosition(0);
        onFirstUserVisible();
        setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        // Any null amount is shown as "0"; a null payload leaves all three fields unchanged.
        bean = (WalletBean) datas.getData();
        if (bean != null) {
            //余额
            tvBalance.setText(bean.getMoney() != null ? bean.getMoney() : "0");
            //昨日收益
            tvAdYesterdayNum.setText(bean.getYesProfit() != null ? bean.getYesProfit() : "0");
            //今日收益
            tvMoneyTotal.setText(bean.getTodayProfit() != null ? bean.getTodayProfit() : "0");
        }

    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
    }

    @OnClick({R.id.btn_get_money, R.id.btn_put_money, R.id.tv_right})
    public void doClick(View view) {
        if (view == btnGetMoney) {
            //提现
            Intent intent = new Intent(this, PutForwardActivity.class);
            // An empty WalletBean is sent when no wallet data has arrived, so the extra is never
            // null.
            intent.putExtra("advertising_data", bean != null ? bean : new WalletBean());
            startActivity(intent);
        } else if (view == tvRight) {
            //密码设置
            startActivity(new Intent(this, EditPayPassActivity.class));
        } else if (view == btnPutMoney) {
            // Coming back from ChargeActivity runs onStart again, which reloads the balance and
            // the list.
            startActivityForResult(new Intent(this, ChargeActivity.class), 1);
        }
    }

    @Override
    public void showWalletGetMoneytSuccess(List<AdvertisingDetailInfo.ListBean> datas) {
        if (datas != null) {
            // On a first-page load the old rows are cleared before the new ones are added.
            if (isStart) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            // An empty page ends load-more and leaves page unchanged.
            if (datas.size() == 0) {
                adapter.loadMoreEnd(false);
            } else {
                // With len 20, a page of 20 rows keeps load-more on and a page of 7 ends it.
                // Either state change is posted 200 ms later.
                if (datas.size() < len) {  //当返回的数据小于显示数据，代表没有更多数据
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreEnd(false);
                        }
                    }, 200);
                } else { //还有更多数据
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreComplete();
                        }
                    }, 200);
                }
                adapter.addData(datas);
                adapter.notifyDataSetChanged();
                // page is advanced only after the rows are added, so the next load-more asks for
                // the following page.
                page++;
            }
        }
    }

    /**
     * 加载失败时结束加载更多
     */
    @Override
    public void showLoadFail() {
        // Guards against a failure callback arriving before initView has created the adapter.
        if (adapter != null) {
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Posted to the RecyclerView's queue instead of running inside the adapter's callback.
        // Clearing isStart makes the results append.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                isStart = false;
                mPresenter.getMyExpense(String.valueOf(page), String.valueOf(len), "0");
            }
        });
    }
}
