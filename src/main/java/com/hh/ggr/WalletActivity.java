/*
 * Shows the wallet balance and the linked Alipay account, and opens the withdraw, top-up,
 * transaction history, pay-password and Alipay binding screens. The balance is fetched from the
 * server in onResume whenever a user is set, so it refreshes each time the screen comes back to
 * the front. A code 2 reply clears the stored login and hands off to LoginInterceptor. Between
 * onCreate and onDestroy the activity also listens on EventBus and closes itself when paysucced is
 * posted.
 */
package com.hh.ggr;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.pay.ChargeActivity;
import com.hh.ggr.user.EditPayPassActivity;
import com.hh.ggr.user.MoneyTakeActivity;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.LoginInterceptor;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
钱包
* */
public class WalletActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.my_money_view)
    TextView myMoneyView;
    @BindView(R.id.take_money)
    RelativeLayout take_money;//提现
    @BindView(R.id.charge_money)
    RelativeLayout charge_money;//充值
    @BindView(R.id.trade)
    RelativeLayout trade;//交易记录
    @BindView(R.id.change_paypass)
    RelativeLayout change_paypass;//设置支付密码
    @BindView(R.id.bind_alipay)
    RelativeLayout bind_alipay;// 绑定支付宝
    @BindView(R.id.ali_num_text)
    TextView ali_num_text;//支付宝显示
    private DhApplication app;
    // 总钱数
    private String totalmoney = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        action.setVisibility(View.GONE);
        title.setText("钱包");
        app = DhApplication.getApp();
        // Registered here and unregistered in onDestroy; paySuccess is the subscriber.
        EventBus.getDefault().register(this);
    }

    private void initmoney() {
        // The request uses the id and token of the current user bean, which onResume has already
        // checked is not null.
        GetServer.GetUserMoney(app.getUserBean().getId(), app.getUserBean().getToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                // On a network failure, the balance falls back to the fund value held in the user
                // bean.
                myMoneyView.setText(app.getUserBean().getFund());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                int code = FastJsonUtil.getNoteInteger(response, "code");
                if (code == 0) {
                    String money = FastJsonUtil.getNoteString(response, "money");
                    myMoneyView.setText(money);
                    String pay = FastJsonUtil.getNoteString(response, "pay");
                    // An empty pay field leaves the Alipay label with its layout text.
                    if (!(pay.equals(""))) {
                        ali_num_text.setText("支付宝：" + pay);
                    }

                }else if(code==2) {
                    SharedPreferencesUtil.remove(WalletActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO);
                    app.setUserBean(null);
                    Bundle bundle = new Bundle();
                    LoginInterceptor.interceptor(WalletActivity.this,"com.hh.ggr.NewMainActivity",bundle);
                }
            }
        });

    }

    @OnClick({R.id.back_btn, R.id.take_money, R.id.change_paypass, R.id.trade, R.id.charge_money, R.id.bind_alipay})
    public void doClick(View v) {
        if (v == backBtn) {
            finish();
        } else if (v == take_money) {
            // The withdraw screen gets the balance as currently displayed, which may be the server
            // value or the fallback fund.
            totalmoney = myMoneyView.getText().toString();
            Intent i = new Intent(this, MoneyTakeActivity.class);
            i.putExtra("totalmoney", totalmoney);
            // Request code 1 is shared with the top-up screen. onActivityResult only logs, so the
            // balance refresh comes from onResume.
            startActivityForResult(i, 1);
        } else if (v == change_paypass) {
            startActivity(new Intent(this, EditPayPassActivity.class));

        } else if (v == trade) {
            startActivity(new Intent(this, TradeDetailActivity.class));

        } else if (v == charge_money) {
            Intent i = new Intent(this, ChargeActivity.class);
            startActivityForResult(i, 1);

        } else if (v == bind_alipay) {
            Intent i = new Intent(this, BindAliActivity.class);
            startActivity(i);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("zl", "onActivityResult: requestcode=" + requestCode + " resultcode=" + resultCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while a user is set, so returning from any child screen refreshes the balance.
        if (app.getUserBean() != null) {
            initmoney();
        }
        Logger.e("onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String msg) {
        if (msg == null)
            return;
        if (msg.equals("paysucced")) {
            finish();
        }
    }
}
