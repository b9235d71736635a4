/*
 * Lets the signed-in user withdraw part of a balance handed over by the launching screen. A tap on
 * the confirm button parses the typed amount and compares it with that balance. It then either
 * shows a warning row, sends the user off to set a payment password, or opens a password screen
 * for a result. When that result returns, the amount saved at the tap and the returned password go
 * to GetServer.withDraw. The response callback closes the screen on code 0 and always shows the
 * server's message.
 */
package com.hh.ggr.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.BaseActivity;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;
import com.hh.ggr.bean.UserBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.ui.mine.activity.PasswordActivity;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;

import okhttp3.Call;

public class MoneyTakeActivity extends BaseActivity {


    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.sure_take_money)
    ImageButton sure_take_money;
    @BindView(R.id.select_icon)
    CheckBox select_icon;
    @BindView(R.id.warn_layout)
    LinearLayout warn_layout;


    private UserBean userBean;
    /**
     * The pattern keeps exactly two decimals and at least one integer digit, so 12.5 becomes
     * "12.50" and 0.3 becomes "0.30".
     */
    private DecimalFormat df = new DecimalFormat("########0.00");
    /**
     * Read from the "totalmoney" extra and parsed again on every confirm tap, so the launching
     * screen must pass numeric text.
     */
    private String totalmoney;
    /**
     * Set only when the password screen is about to open, and read in onActivityResult, so it
     * holds the last amount that passed both checks.
     */
    private String takeamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money);
        TitleBarColorUtils.setStatusColor(this, R.color.white);

        ButterKnife.bind(this);

        titleText.setText("提现");
        userBean = DhApplication.getApp().getUserBean();
        action.setVisibility(View.GONE);
        select_icon.setChecked(true);
        totalmoney = getIntent().getStringExtra("totalmoney");
        inputText.setHint("您的余额" + totalmoney + "元");

    }


    @OnClick({R.id.back_btn, R.id.sure_take_money})
    public void doClick(View v) {
        if (v == backBtn) {
            finish();
        } else if (v == sure_take_money) {
            Double amount;
            try {
                // An empty field or non-numeric text throws here, shows a format toast and sends
                // nothing.
                amount = Double.parseDouble(inputText.getText().toString());
            } catch (NumberFormatException e) {
                ToastShow.show(this, "金额格式不正确", 1000);
                return;
            }
            // Only amounts strictly above the balance are refused. With a balance of "100", 150
            // shows the warning row and stops, while 100 passes and hides the row again.
            if (amount > Double.parseDouble(totalmoney)) {
                warn_layout.setVisibility(View.VISIBLE);
                return;
            } else {
                warn_layout.setVisibility(View.GONE);
            }
            String formatted = df.format(amount);
            // Without a payment password, the toast shows for 1000 ms and the same delay then
            // opens EditPayPassActivity. The return keeps the password screen from also opening.
            if (!userBean.getPaymentCode()) {
                ToastShow.show(this, "还没有设置支付密码", 1000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MoneyTakeActivity.this, EditPayPassActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                        startActivity(intent);
                    }
                }, 1000);
                return;
            } else {
                takeamount = formatted;
                Intent intent = new Intent(this, PasswordActivity.class);
                // The password comes back in onActivityResult under the same CoderManager.PASSWORD
                // code.
                startActivityForResult(intent, CoderManager.PASSWORD);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CoderManager.PASSWORD) {
            // A password screen that closes without returning an Intent ends here, so no withdraw
            // request is sent.
            if (data == null) {
                return;
            }
            String password = data.getStringExtra("password");
            GetServer.withDraw(userBean.getId(), userBean.getToken(), takeamount, password, callback);
        }
    }

    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            String msg = FastJsonUtil.getNoteString(response, "msg");
            Logger.e(msg);
            // On code 0 the screen closes; on code 4 a toast asking to bind Alipay shows first. In
            // every case the server's "msg" toast follows.
            int code = FastJsonUtil.getNoteInteger(response, "code");
            if (code == 0) {
                finish();
            } else if (code == 4) {
                ToastShow.show(MoneyTakeActivity.this, "请绑定支付宝", 1000);
            }
            ToastShow.show(MoneyTakeActivity.this, msg, 1000);
        }
    };
}
