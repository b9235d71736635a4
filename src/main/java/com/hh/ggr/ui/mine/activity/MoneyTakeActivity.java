/*
 * Lets the user withdraw an amount no larger than the balance passed in the launching intent's
 * "totalmoney" extra. Pressing the button validates the entered amount. It then does one of three
 * things: shows the warning, redirects to setting a payment password, or opens PasswordActivity
 * for a result. onActivityResult takes the returned password and asks the presenter to withdraw
 * the stored amount, and success shows the server message and closes the screen.
 */
package com.hh.ggr.ui.mine.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.presenter.user.wallet.MoneyTakePresenter;
import com.hh.ggr.ui.mine.bean.UserBean;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;

import java.text.DecimalFormat;

public class MoneyTakeActivity extends BaseActivity<MoneyTakePresenter, BaseBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.select_icon)
    CheckBox select_icon;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.warn_layout)
    LinearLayout warnLayout;
    @BindView(R.id.sure_take_money)
    Button sureTakeMoney;
    private LoadingDialogBuilder builder;
    /**
     * The formatted amount is set just before PasswordActivity opens and is read when its result
     * arrives.
     */
    private String takeAmount;
    /**
     * Two fixed decimals: an input of 12.5 is sent as "12.50", and 3 as "3.00".
     */
    private DecimalFormat df = new DecimalFormat("########0.00");
    private UserBean userBean;
    private String totalmoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_money;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText.setText("提现");
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        userBean = MyApplication.getInstance().getUserBean();
        select_icon.setChecked(true);
        // The balance is kept as a string and parsed again on every submit; it also fills the
        // input hint.
        totalmoney = getIntent().getStringExtra("totalmoney");
        inputText.setHint("您的余额" + totalmoney + "元");

    }

    @Override
    public void showDataSuccess(BaseBean datas) {
        super.showDataSuccess(datas);
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), datas.getMessage());
        // The screen closes after a successful withdrawal; on error the user stays to retry.
        onBackPressed();
    }

    @Override
    public void showDataError(String message) {
        super.showDataError(message);
        builder.dismissDialog();
    }

    @OnClick({R.id.sure_take_money})
    public void doClick(View view) {
        if (view == sureTakeMoney) {
            String takemoneyStr = inputText.getText().toString();
            // nothing to withdraw when no amount has been entered
            if (TextUtils.isEmpty(takemoneyStr)) {
                return;
            }
            Double takemoney;
            try {
                // Unparseable text such as "1.2.3" ends the click silently, with no warning shown.
                takemoney = Double.parseDouble(takemoneyStr);
            } catch (NumberFormatException e) {
                return;
            }
            // The comparison is against the balance as a double: with a balance of "50", an input
            // of 50 passes and 50.01 shows the warning.
            if (takemoney > Double.parseDouble(totalmoney)) {
                warnLayout.setVisibility(View.VISIBLE);
            } else {
                warnLayout.setVisibility(View.GONE);
                if (!userBean.isPaymentCode()) {
                    ToastShow.show(this, "还没有设置支付密码");
                    // The toast is shown first, and the password setup screen opens one second
                    // later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(MoneyTakeActivity.this, EditPayPassActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                            startActivity(intent);
                        }
                    }, 1000);
                } else {
                    takeAmount = df.format(takemoney);
                    // Request code PASSWORD must match the check in onActivityResult.
                    startActivityForResult(new Intent(this, PasswordActivity.class), CoderManager.PASSWORD);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; a returned intent under the PASSWORD request code is enough
        // to start the withdrawal.
        if (requestCode == CoderManager.PASSWORD && data != null) {
            String password = data.getStringExtra("password");
            Log.i(TAG, "password received");
            builder.showLoadingDialog();
            mPresenter.withdrawMoney(takeAmount, password);
        }
    }
}
