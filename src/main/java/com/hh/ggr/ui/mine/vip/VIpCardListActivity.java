/*
 * Lets the user pick a VIP price plan and pay for it. initView binds views, registers with
 * EventBus and attaches the presenter; when the network is up, it requests prices and fills the
 * header from the application's UserBean. The presenter answers through showDataSuccess, which
 * fills a three-column grid and preselects the first plan. The buy button opens a bottom pay
 * dialog: Alipay and WeChat go through payVip and payVipSuccess to PayAli or PayWecaht, while
 * wallet balance first gets a password from PasswordActivity and then calls vipBalancePay. The
 * screen closes with RESULT_OK on a balance success or on a "paysucced" EventBus message.
 */
package com.hh.ggr.ui.mine.vip;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.VipPresenter;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.activity.EditPayPassActivity;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.ui.mine.adapter.VipPricesAdapter;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.ui.mine.bean.VipPrices;
import com.hh.ggr.ui.mine.bean.VipPrivilegeBean;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StateView;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.wxapi.PayWecaht;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIpCardListActivity extends BaseActivity<VipPresenter, BaseBean> implements UserContract.VipView {
    @BindView(R.id.vip_deal)
    TextView vipDeal;
    private StateView stateView;
    @BindView(R.id.recycler_prices)
    RecyclerView recyclerPrices;
    private LoadingDialogBuilder builder;
    @BindView(R.id.vip_time)
    TextView vipTime;
    @BindView(R.id.vip_name)
    TextView vipName;
    @BindView(R.id.is_vip)
    ImageView isVip;
    @BindView(R.id.buy_vip)
    TextView buyVip;
    @BindView(R.id.image_header)
    RoundImageView imageHeader;
    /**
     * The plan the next purchase uses. It is null until prices arrive, is then set to the first
     * plan, and is replaced when a card's child view is clicked.
     */
    private VipPrices.PricesBean bean;
    private VipPricesAdapter adapter;
    /**
     * The chosen payment method: 0 Alipay, 1 WeChat, 2 wallet balance. It is reset to 0 each time
     * the pay dialog opens, and payVipSuccess reads it again later, so it must still hold the
     * submitted method when that callback arrives.
     */
    private int paytype;
    private PayAli payAli;
    @BindView(R.id.protocol)
    LinearLayout protocol;
    private MyApplication application;
    private MyApplication app;
    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.color_2D2E38);
        app = MyApplication.getInstance();
        // Registered here and unregistered in onDestroy, so onpayEnd receives String events only
        // while this activity exists.
        EventBus.getDefault().register(this);
        application = MyApplication.getInstance();
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        stateView = StateView.inject(findViewById(R.id.fl_prices));
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        recyclerPrices.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new VipPricesAdapter(this,R.layout.item_vip_prices);
        recyclerPrices.setAdapter(adapter);
        refresh();
        /**列子点击事件**/
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped card in the adapter and records its plan as the one the
                // buy button pays for.
                VIpCardListActivity.this.adapter.setMyPostion(position);
                bean = (VipPrices.PricesBean) adapter.getItem(position);
            }
        });
        stateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
            @Override
            public void onEmptyClick() {
                // The empty-state click refreshes without the loading indicator that retry shows
                // first.
                refresh();
            }
        });
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                stateView.showLoading();
                refresh();
            }
        });

    }
    private void refresh() {
        // Without a network, neither prices nor user info load and the state view shows its
        // network error; its retry comes back here.
        if (NetUtils.checkNetWork(getApplicationContext())){
            mPresenter.getVipPrice();
            initData();
        }else {
            stateView.showNetErr();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        setAndroidNativeLightStatusBar(this, false);
    }

    private void initData() {
        UserBean userBean =application.getUserBean();
        if (userBean.getUserphoto() != null){
            Glide.with(this).load(userBean.getUserphoto()).error(R.drawable.icon_tx).into(imageHeader);
        }
        vipName.setText(userBean.getNickname());
        // Only an isvip of exactly "1" counts as a member. The expiry text appears only if a
        // "vipTime" value is saved in preferences; otherwise vipTime keeps its layout text.
        if (userBean.getIsvip()!=null&&"1".equals(userBean.getIsvip())){
            isVip.setVisibility(View.VISIBLE);
            if (SharedPreferencesUtil.getString(this,"vipTime",null) != null){
                vipTime.setText("您的会员权益将于"+SharedPreferencesUtil.getString(this,"vipTime",null));
            }
        }else {
            isVip.setVisibility(View.GONE);
            vipTime.setText("未开通会员");
        }
    }

    @Override
    public void showVipListSuccess(VipPrivilegeBean data) {

    }
    /**
     * Shown when wallet payment is chosen without a stored user_id. Confirming opens the login
     * screen.
     */
    public void creatDialog(){
        Mydialog mydialog = new Mydialog(this,getString(R.string.dialog_null_login_text),getString(R.string.dialog_confirm));
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                startActivity(new Intent(VIpCardListActivity.this,LoginActivity.class));
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }
    public void showPayWindow(String vipFee, String level) {

        final Dialog popupWindow = new Dialog(this,R.style.DhDialogStyle);

        final LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.bottom_pay_type, null);

        popupWindow.setContentView(contentView);
        Window win = popupWindow.getWindow();
        win.setGravity(Gravity.BOTTOM);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.radio_group_type);
        // Alipay is preselected to match the paytype of 0 set just below; the radio listener
        // updates paytype only on later changes.
        radioGroup.check(R.id.pay_ali);
        TextView textView = (TextView) contentView.findViewById(R.id.pay_money_text);
        textView.setText("￥"+vipFee);
        paytype = 0;
        contentView.findViewById(R.id.tips_layout).setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                switch (checkedId){
                    case R.id.pay_ali:
                        paytype = 0;
                        break;
                    case R.id.pay_wallet:
                        paytype = 2;
                        break;
                    case R.id.pay_wx:
                        paytype =1;
                        break;
                }
            }
        });

        Button payBtn = (Button) contentView.findViewById(R.id.pay_submit);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (paytype){
                    case 0:
                        mPresenter.payVip(String.valueOf(paytype),vipFee,level);
                        popupWindow.dismiss();
                        break;
                    case 1:
                        mPresenter.payVip(String.valueOf(paytype),vipFee,level);
                        popupWindow.dismiss();
                        break;
                    case 2:
                        // Without a stored user_id, this break leaves the switch before the
                        // dismiss below, so the pay dialog stays open behind the login prompt.
                        if (SharedPreferencesUtil.getString(VIpCardListActivity.this,"user_id",null) == null){
                            creatDialog();
                            break;
                        }else {
                            if (MyApplication.getInstance().getUserBean().isPaymentCode()){
                                // The password comes back through onActivityResult under request
                                // code PASSWORD, which then starts vipBalancePay.
                                startActivityForResult(new Intent(VIpCardListActivity.this, PasswordActivity.class),CoderManager.PASSWORD);
                            }else {
                                ToastShow.show(MyApplication.getAppContext(),"还没有设置支付密码",1000);
                                // The editor opens after 1000 ms, the same duration the toast
                                // above is given.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(VIpCardListActivity.this, EditPayPassActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                                        startActivity(intent);
                                    }
                                },1000);
                            }

                        }
                        // For a wallet payment the dialog closes at once; the balance charge waits
                        // for the password result.
                        popupWindow.dismiss();
                        break;
                }
            }
        });
        ImageButton close = (ImageButton) contentView.findViewById(R.id.close_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setCanceledOnTouchOutside(false);

        popupWindow.getWindow().setWindowAnimations(R.style.Dialog_anim);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -80; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels - 20;
        // 宽度
        contentView.measure(0,0);
        lp.height =  contentView.getMeasuredHeight();
        // 高度
        lp.alpha = 9.0f; // 透明度
        win.setAttributes(lp);
        popupWindow.show();
    }
    @OnClick({R.id.buy_vip, R.id.protocol,R.id.vip_deal})
    public void onViewClicked(View view) {
        // Buying does nothing until a plan is set, which happens once prices load.
        if (view == buyVip){
            if (bean!=null){
                String vipFee = bean.getCurrentPrice();
                showPayWindow(vipFee,bean.getLevel());
            }
        }else if (view == protocol){
            startActivity(new Intent(this, VipProtocolActivity.class));
        }else if (view == vipDeal){
            startActivity(new Intent(this, VipProtocolActivity.class));
        }
    }
    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        if (datas.getData()!= null){
            // The button reads as a renewal for members and as a first purchase otherwise. It
            // keeps its layout text if isvip is null.
            if (app.getUserBean().getIsvip() != null)
             buyVip.setText("1".equals(app.getUserBean().getIsvip())? "立即续费":"立即充值");
            Log.i("info","====================="+datas.getData().toString());
            // The data is cast to VipPrices, so any data the presenter sends through this callback
            // must be a price list.
            VipPrices vipPrices = (VipPrices) datas.getData();
            List<VipPrices.PricesBean>  prices = vipPrices.getPrices();
            // addData appends, so each successful load adds its prices after any already shown.
            adapter.addData(prices);
            if (!prices.isEmpty())
                bean  = prices.get(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent starts no payment.
        if (data != null){
            if (requestCode == CoderManager.PASSWORD){
                String password = data.getStringExtra("password");
                builder.showLoadingDialog();
                String vipFee = bean.getCurrentPrice();
                // Charges the balance for the currently selected plan. The loading dialog shown
                // above is closed by showBalancePaySuccess or showDataError.
                mPresenter.vipBalancePay(password,bean.getLevel(),vipFee);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpayEnd(String msg){
        if (msg!=null){
            if (msg.equals("paysucced")) {
                setResult(-1);
                onBackPressed();
            }
        }
    }

    @Override
    public void payVipSuccess(PayBean payBean) {
        if (payBean==null){
            ToastShow.show(getApplicationContext(),"支付失败，请重试");
        }else {
             // The branch follows the paytype chosen at submit, since payVip is called only for 0
             // and 1 here. The Alipay order string goes to PayAli, while the WeChat field is
             // parsed with Gson into WxInfoBean for PayWecaht.
             if(paytype == 0){
                payAli = new PayAli(this);
                payAli.payalipay(payBean.getAlipay());
            }else if(paytype == 1){
                new PayWecaht(this).sendReq(new Gson().fromJson(payBean.getWechat(), WxInfoBean.class));
            }
        }
    }

    @Override
    public void showBalancePaySuccess() {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(),"支付成功");
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        // Closes the loading dialog left open by a failed balance payment.
        builder.dismissDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
