/*
 * Collects a total and a prepaid amount for an order passed in by intent, then lets the user pay
 * the prepaid part through PayWindow in one of three ways. For the two external ways,
 * GetServer.paySelf posts the amounts, and callback uses the shared payway field to choose PayAli
 * or PayWecaht. The wallet way needs a payment code. It opens PasswordActivity for a result, and
 * onActivityResult posts the password with GetServer.payWallet to paycwalletcallback. That
 * callback closes the screen with result 1 on code 0. money and paymoney are set on each submit
 * and read later by these requests.
 */
package com.hh.ggr.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.bean.weixinBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.dialog.PayWindow;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.user.EditPayPassActivity;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.wxapi.PayWecaht;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;

import okhttp3.Call;

public class PayselfActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.order_num_text)
    TextView orderId;
    @BindView(R.id.prepay_et)
    EditText prepay;
    @BindView(R.id.total_et)
    EditText totalmoney;
    @BindView(R.id.btn_submit)
    ImageButton submit;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    private DecimalFormat df = new DecimalFormat("######0.00");
    private String paymoney;
    private String money;
    private String ordernum;
    private LoadingDialogBuilder builder;
    private int oid;//订单编号
    private int payway;//0-支付宝，1-微信支付
    private DhApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payself);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);
        // ordernum is only displayed; oid is what the requests send as the order id, and it is -1
        // when the intent has no Oid.
        ordernum = getIntent().getStringExtra("OrderNum");
        oid = getIntent().getIntExtra("Oid", -1);
        app = DhApplication.getApp();
        // Built once with an empty message. It is shown before payWallet and dismissed on both
        // outcomes of paycwalletcallback.
        builder = new LoadingDialogBuilder(this, "");
        initView();
    }

    private void initView() {
        orderId.setText("订单编号：" + ordernum);
        title.setText("托管意向金");
        action.setVisibility(View.GONE);
    }

    @OnClick({R.id.back_btn, R.id.btn_submit})
    public void doClick(View view) {
        if (view == back) {
            finish();
        } else if (view == submit) {
            // These are stored in fields rather than locals because the PayWindow callbacks and
            // onActivityResult read them after this method returns.
            money = totalmoney.getText().toString();
            paymoney = prepay.getText().toString();
            if (money.equals("") || paymoney.equals("")) {
                ToastShow.show(this, "金额不能为空", 1000);
                return;
            }
            try {
                // Compared as doubles, so a total of "100" with a prepay of "100.00" passes while
                // "80" with "100" is refused; a non-numeric entry ends up in the catch.
                if (Double.parseDouble(money) < Double.parseDouble(paymoney)) {
                    ToastShow.show(this, "总费用不能低于预付金额", 1000);
                    return;
                }
            } catch (NumberFormatException e) {
                ToastShow.show(this, "金额格式不正确", 1000);
                return;
            }
            hideSoftKeyboard(this);
            // PayWindow receives oid as a string and the prepaid amount, and calls back one of
            // three methods with the chosen way code.
            new PayWindow(this, new PayWindow.PayClick() {
                @Override
                public void alipay(String num, String id, int way, String remark) {
                    // payway is written before the request so that callback, which both external
                    // ways share, can tell which client gets the reply.
                    payway = way;
                    // Both external ways send the same request with the amounts from the last
                    // submit; only the way code differs.
                    GetServer.paySelf(app.getUserBean().getId(), id, app.getUserBean().getToken(), String.valueOf(way), money, paymoney, callback);

                }

                @Override
                public void wxpay(String num, String id, int way, String remark) {
                    payway = way;
                    GetServer.paySelf(app.getUserBean().getId(), id, app.getUserBean().getToken(), String.valueOf(way), money, paymoney, callback);


                }

                @Override
                public void walletpay(String customerid, String orderid, int way, String amount) {
                    payway = way;
                    //钱包支付前要先设置支付密码
                    if (!app.getUserBean().getPaymentCode()) {
                        ToastShow.show(PayselfActivity.this, "还没有设置支付密码", 1000);
                        // The 1000 ms delay equals the toast's length, so the toast shows before
                        // EditPayPassActivity opens.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent close = new Intent(PayselfActivity.this, EditPayPassActivity.class);
                                close.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                                startActivity(close);
                            }

                        }, 1000);

                    } else {
                        // PASSWORD is the request code onActivityResult checks before paying from the
                        // wallet.
                        startActivityForResult(new Intent(PayselfActivity.this, PasswordActivity.class),CoderManager.PASSWORD);
                    }
                }
            }, String.valueOf(oid), paymoney, PayWindow.TYPES.NO_TIPS).showPayWindow();
        }
    }

    /**
     * Shared by both external ways; it reads payway when the reply arrives, not when the request
     * is sent.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            String payInfo = FastJsonUtil.getNoteString(response, "info");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            Logger.e(msg);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            // A nonzero code is only logged, together with msg above.
            if (code == 0) {
                //0-支付宝，1-微信支付
                payInfo = FastJsonUtil.getNoteString(response, "info");
                // Way 0 passes only the info string to PayAli, and way 1 parses the whole reply
                // into a weixinBean; any other value is ignored.
                if (payway == 0) {
                    new PayAli(PayselfActivity.this).payalipay(payInfo);
                } else if (payway == 1) {
                    weixinBean bean = new Gson().fromJson(response, weixinBean.class);
                    new PayWecaht(PayselfActivity.this).sendReq(bean);
                }

            }
        }
    };
    /**
     * The loading dialog is dismissed first on both the error and the reply path, so it never
     * stays up after the request ends.
     */
    private StringCallback paycwalletcallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            builder.dismissDialog();
            Logger.e(e.getMessage());

        }

        @Override
        public void onResponse(String response, int id) {
            builder.dismissDialog();
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            if (code == 0) {
                // setResult must come before finish for the caller to receive 1.
                setResult(1);
                finish();
            } else {
                ToastShow.show(PayselfActivity.this, msg, 1000);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data skips everything. This covers PasswordActivity being closed with its close
        // button, since that path sets no result intent.
        if (data == null) {
            return;
        }
        if (requestCode == CoderManager.PASSWORD) {
            builder.showLoadingDialog();
            // pwd is the six-character text PasswordActivity returned; paymoney, the "0" way code
            // and money come from the last submit.
            String pwd = data.getStringExtra("password");
            GetServer.payWallet(app.getUserBean().getId(), String.valueOf(oid), app.getUserBean().getToken(), pwd, paymoney, "0", money, paycwalletcallback);
        }
    }

    @Override
    protected void onDestroy() {
        setResult(1);
        super.onDestroy();

    }
}
