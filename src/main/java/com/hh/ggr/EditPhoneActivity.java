/*
 * Lets the signed-in user change the account phone number. A verification code is first requested
 * for the new number, then the number and code are submitted together with the user's id and
 * token. A 60-second countdown on the send button limits repeat requests: it starts when the
 * request goes out and is reset on failure. When the change succeeds, the stored login record and
 * the saved phone entry are updated before the screen closes.
 */
package com.hh.ggr;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.bean.UserBean;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditPhoneActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.submit_btn)
    ImageButton submit;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.new_number)
    EditText new_number;
    @BindView(R.id.send_yzm_btn)
    Button sendYzm;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.yzm_text)
    EditText yzm_text;

    /**
     * Current user, taken from the application in onCreate; doClick reads its id and token, so it
     * must be set before any submit.
     */
    private UserBean userBean;

    //发送验证码
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button again, so it cannot be pressed until onFinish or
            // resetClock restores it.
            sendYzm.setEnabled(false);
            sendYzm.setClickable(false);
            sendYzm.setPressed(true);
            sendYzm.setText((int) (millisUntilFinished / 1000) + "s后获取");
        }

        @Override
        public void onFinish() {
            // Restores the button to its clickable state; resetClock also calls this directly to
            // undo the countdown.
            sendYzm.setEnabled(true);
            sendYzm.setClickable(true);
            sendYzm.setPressed(false);
            sendYzm.setText("获取验证码");
        }
    };

    /**
     * A failed or rejected SMS request stops the countdown so the code can be requested again;
     * the countdown starts as soon as the request is sent.
     */
    private StringCallback getSMScallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            resetClock();
            ToastShow.show(EditPhoneActivity.this, "验证码获取失败，请检查网络", 1000);
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                // Only a non-zero code resets the timer. Code 0 leaves the countdown running, and
                // a parse exception is only logged, so in that case the timer keeps running too.
                if (FastJsonUtil.getNoteInteger(response, "code") != 0) {
                    resetClock();
                    ToastShow.show(EditPhoneActivity.this, FastJsonUtil.getNoteString(response, "msg"), 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_phone);
        TitleBarColorUtils.setStatusColor(this, R.color.white);

        ButterKnife.bind(this);

        userBean = DhApplication.getApp().getUserBean();

        initView();
    }

    private void initView() {
        action_layout.setVisibility(View.GONE);

        title.setText("修改手机号码");
    }

    @OnClick({R.id.back_btn, R.id.send_yzm_btn, R.id.submit_btn})
    public void doClick(View v) {
        // One handler serves all three bound views; the binding class forwards each click here,
        // and the view's identity picks the branch.
        if (v == back) {
            finish();
        } else if (v == submit) {

            // The number is trimmed here, while the send path checks the raw text; an invalid
            // number returns with no message.
            final String phone = new_number.getText().toString().trim();
            if (!Utils.isMobileNO(phone)) {
                return;
            }
            String yzm = yzm_text.getText().toString();
            // The verification code is sent as typed, without trimming or any local check.
            GetServer.editNumber(userBean.getId(), userBean.getToken(), phone, yzm, new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    try {
                        if (FastJsonUtil.getNoteInteger(response, "code") == 0) {
                            // Reads the stored login bean, changes only its username to the new
                            // phone, and writes it back so the saved login matches the account.
                            UserBean infoBean = (UserBean) SharedPreferencesUtil.get(EditPhoneActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO, null);
                            infoBean.setUsername(phone);
                            SharedPreferencesUtil.putBean(EditPhoneActivity.this, SharedPreferencesUtil.USER_LOGIN_INFO, infoBean);
                            SharedPreferencesUtil.put(EditPhoneActivity.this, "phone", phone);
                            finish();
                            ToastShow.show(EditPhoneActivity.this, "修改成功", 1000);
                        } else {
                            ToastShow.show(EditPhoneActivity.this, FastJsonUtil.getNoteString(response, "msg"), 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastShow.show(EditPhoneActivity.this, "修改失败，请检查网络", 1000);
                }
            });

        } else if (v == sendYzm) {
            // Three checks run in order, each with its own message and with focus returned to the
            // field: empty, not exactly 11 characters, then Utils.isMobileNO. For example, a
            // 10-digit entry stops at the second check.
            if (new_number.getText().toString().equals("")) {
                ToastShow.show(this, "请输入手机号码", 1000);
                new_number.requestFocus();
                return;
            }
            if (new_number.getText().toString().length() != 11) {
                ToastShow.show(this, "请输入完整的手机号码", 1000);
                new_number.requestFocus();
                return;
            }
            if (!Utils.isMobileNO(new_number.getText().toString())) {
                ToastShow.show(this, "请输入准确的手机号码", 1000);
                new_number.requestFocus();
                return;
            }
            GetServer.getSms(new_number.getText().toString() , "2",getSMScallback);
            // The countdown starts right after the request is issued, not when the reply arrives,
            // so the button is locked while the request is in flight; getSMScallback resets it on
            // failure.
            startClock();
        }
    }

    private void startClock() {
        countDownTimer.start();
    }

    private void resetClock() {
        // cancel does not call onFinish, so it is called here by hand to put the button back to
        // its clickable state.
        countDownTimer.cancel();
        countDownTimer.onFinish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not update sendYzm after the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
