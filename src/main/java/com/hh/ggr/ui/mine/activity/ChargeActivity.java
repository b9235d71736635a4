/*
 * Tops up the wallet with a typed amount, paid by WeChat Pay or Alipay. doClick keeps the two
 * check boxes exclusive and maps the choice to paytype (1 WeChat, 0 Alipay). It then asks the
 * presenter for a charge order. showDataSuccess turns the returned PayBean into a WeChat request
 * or an Alipay call, according to that same paytype. The screen listens on EventBus from initView
 * until onDestroy, and a "paysucced" string closes it after posting "refreshWallet".
 */
package com.hh.ggr.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.user.wallet.ChargePresenter;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.wxapi.PayWecaht;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity<ChargePresenter, BaseBean> {
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.next_btn)
    Button next;
    @BindView(R.id.select_ali_pay)
    CheckBox aliPay;
    @BindView(R.id.select_wx_pay)
    CheckBox wxPay;
    @BindView(R.id.charge_money)
    EditText charge_money;
    /**
     * Starts at 1 to match WeChat being checked in initView. It is set again on each next tap and
     * read when the order returns.
     */
    private int paytype = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Registering lets onpayEnd receive posted strings on the main thread. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        title.setText("充值");
        wxPay.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpayEnd(String str) {
        // Only "paysucced" (the payment went through) posts "refreshWallet" and closes this screen.
        if ("paysucced".equals(str)) {
            //充值成功
            if (str.equals("paysucced")) {
                EventBus.getDefault().post("refreshWallet");
            }
            onBackPressed();
        }
    }


    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        try {
            if (datas.getData() != null) {
                PayBean bean = (PayBean) datas.getData();
                if (paytype == 1) {
                    WxInfoBean payReq = new Gson().fromJson(bean.getWechat(), WxInfoBean.class);
                    PayWecaht payWecaht = new PayWecaht(ChargeActivity.this);
                    payWecaht.sendReq(payReq);
                } else if (paytype == 0)
                    new PayAli(ChargeActivity.this).payalipay(bean.getAlipay());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.next_btn, R.id.select_ali_pay, R.id.select_wx_pay})
    public void doClick(View view) {
        if (view == next) {
            // The amount is sent as typed, not trimmed or parsed. If neither box is checked, a
            // toast shows and nothing is sent. Example: "50" with WeChat checked calls
            // chargeMoney("50", "1").
            String money = charge_money.getText().toString();
            if (wxPay.isChecked())
                paytype = 1;
            else if (aliPay.isChecked())
                paytype = 0;
            else {
                ToastShow.show(this, "请选择充值方式");
                return;
            }
            if (TextUtils.isEmpty(money))
                ToastShow.show(this, "请输入准确的金额");
            else mPresenter.chargeMoney(money, String.valueOf(paytype));
        } else if (view == wxPay) {
            // Checking one box unchecks the other. Tapping an already checked box unticks it and
            // leaves none checked, which the next tap reports.
            aliPay.setChecked(false);
        } else if (view == aliPay) {
            wxPay.setChecked(false);
        }
    }
}
