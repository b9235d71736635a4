/*
 * Lets the user set or change a six-digit payment password that is confirmed by an SMS code.
 * onCreate takes the UserBean from DhApplication and picks a mode from getPaymentCode: "1" shows
 * the old-password row and requires it, and "0" hides it. The send-code button starts
 * countDownTimer and requests an SMS, and smscallback resets the button if that request fails.
 * Submit checks the fields and calls GetServer.setPaypass with callback. On a zero code, callback
 * flags the user as having a payment code, stores the bean in preferences and in the application,
 * and closes the screen; onDestroy cancels the timer.
 */
package com.hh.ggr.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditPayPassActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.save_textview)
    TextView action;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.send_yzm_btn)
    Button send_yzm_btn;
    @BindView(R.id.old_pass_layout)
    LinearLayout old_pass_layout;
    @BindView(R.id.submit_btn)
    Button submit;
    @BindView(R.id.old_pass)
    EditText old_pass;
    @BindView(R.id.new_pass)
    EditText new_pass;
    @BindView(R.id.new_pass_sure)
    EditText new_pass_sure;
    @BindView(R.id.yzm_text)
    EditText yzm_text;
    /**
     * Mode sent unchanged to setPaypass: "1" when the user already had a payment code at onCreate,
     * "0" otherwise; submit demands an old password only for "1".
     */
    private String type;
    private UserBean userBean;
    /**
     * Handles the setPaypass reply. A non-zero code is only logged, so the screen stays open with
     * no toast; a network error shows a toast and also leaves it open.
     */
    private StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            ToastShow.show(EditPayPassActivity.this, "网络错误，请稍后重试", 1000);
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            int code = FastJsonUtil.getNoteInteger(response, "code");
            String msg = FastJsonUtil.getNoteString(response, "msg");
            if (code == 0) {

                ToastShow.show(EditPayPassActivity.this, msg, 1000);
                // Once this flag is set, the next visit to this screen takes the "1" branch in
                // onCreate and asks for the old password.
                userBean.setPaymentCode(true);
                SharedPreferencesUtil.putBean(EditPayPassActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
                DhApplication.getApp().setUserBean(userBean);
                EditPayPassActivity.this.finish();

            } else {
                Logger.e(msg);
            }
        }
    };
    /**
     * The countdown has already started. A failed or refused SMS request stops it so the code can
     * be asked for again.
     */
    private StringCallback smscallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e.getMessage());
            // cancel() does not call onFinish(), so it is called directly to re-enable the button
            // and restore its label.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            ToastShow.show(EditPayPassActivity.this, "验证码获取失败，请检查网络", 1000);
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
            String msg = FastJsonUtil.getNoteString(response, "msg");
            Logger.e(msg);
            if (FastJsonUtil.getNoteInteger(response, "code") != 0) {
                countDownTimer.cancel();
                countDownTimer.onFinish();
                ToastShow.show(EditPayPassActivity.this, msg, 1000);
            }
        }
    };
    /**
     * Runs 60200 ms in 1000 ms steps. The first tick sees about 60200 ms, and integer division
     * shows "60s"; the extra 200 ms keeps that first label at 60 even if the tick arrives slightly
     * after the start.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick re-applies the disabled, pressed look, so the button cannot request
            // another code until onFinish runs.
            send_yzm_btn.setEnabled(false);
            send_yzm_btn.setClickable(false);
            send_yzm_btn.setPressed(true);
            send_yzm_btn.setText(millisUntilFinished / 1000 + "s后获取");

        }

        @Override
        public void onFinish() {
            send_yzm_btn.setEnabled(true);
            send_yzm_btn.setClickable(true);
            send_yzm_btn.setPressed(false);
            send_yzm_btn.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_paypass);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        ButterKnife.bind(this);

        action.setVisibility(View.GONE);
        title.setText("修改支付密码");
        userBean = DhApplication.getApp().getUserBean();
        if (userBean.getPaymentCode()) {
            old_pass_layout.setVisibility(View.VISIBLE);
            type = "1";
        } else {
            old_pass_layout.setVisibility(View.GONE);
            type = "0";
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick does not update send_yzm_btn after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.back_btn, R.id.submit_btn, R.id.send_yzm_btn})
    public void doClick(View view) {
        // Clicks are told apart by comparing the view with the bound fields.
        if (view == back) {
            finish();
        } else if (view == send_yzm_btn) {
            // The countdown starts before the request; smscallback stops it if sending fails.
            startClock();
            GetServer.getSms(userBean.getUsername(), "1", smscallback);
        } else if (view == submit) {
            String old_pass_str = old_pass.getText().toString();
            String new_pass_str = new_pass.getText().toString();
            String new_pass_sure_str = new_pass_sure.getText().toString();
            String yzm_text_str = yzm_text.getText().toString();
            if (type.equals("1")) {
                if (old_pass_str.equals("")) {
                    ToastShow.show(this, "请输入旧密码", 1000);
                    return;
                }
            }
            // Checks run in order: the confirmation must match, the length must be exactly 6, and
            // the SMS code must not be empty. Two different entries get the mismatch toast even if
            // they are too short. "12345" entered twice gets the length toast. "123456" entered
            // twice with an empty code gets the code toast and sends no request.
            if (new_pass_str.equals(new_pass_sure_str)) {
                if (new_pass_str.length() != 6) {
                    ToastShow.show(this, "请输入6位密码", 1000);
                    return;
                }

                if (!yzm_text_str.equals("")) {
                    GetServer.setPaypass(userBean.getId(), userBean.getToken(), old_pass_str, new_pass_str, yzm_text_str, type, callback);
                } else {
                    ToastShow.show(this, "请输入验证码", 1000);
                }
            } else {
                ToastShow.show(this, "两次输入的密码不一样", 1000);
            }

        }
    }

    private void startClock() {
        countDownTimer.start();
    }
}
