/*
 * Binds a phone number to an account identified by a unionid and profile data passed in the
 * starting Intent, and logs the user in when the bind succeeds. onCreate binds the views, reads
 * the extras, then sets up the title and loading dialog. doClick routes the three bound buttons.
 * The send-code button fires an SMS request and a 60-second countdown that disables it, and
 * getSMScallback can cut that countdown short. A successful bind stores the user in the
 * application object and SharedPreferences, posts a login event and opens the main screen.
 */
package com.hh.ggr;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WXBindTelActivity extends BaseActivity {
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.submit_btn)
    ImageButton submit;
    @BindView(R.id.yzm_text)
    EditText yzm_text;
    @BindView(R.id.new_number)
    EditText new_number;
    @BindView(R.id.send_yzm_btn)
    Button sendYzm;
    private UserBean userBean;
    private DhApplication app;
    private LoadingDialogBuilder builder;
    /**
     * Read once from the Intent in getIntentData and sent unchanged with the bind request; a
     * missing extra stays null.
     */
    private String unionid;
    private String headImg;
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxbind_tel);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // Views must be bound before initView and before any click, since both use the bound
        // fields.
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        if (getIntent()!=null){
            unionid = getIntent().getStringExtra("unionid");
            headImg = getIntent().getStringExtra("head_img_url");
            nickName = getIntent().getStringExtra("nick_name");
        }
    }

    private void initView() {
        app = (DhApplication) getApplication();
        action_layout.setVisibility(View.GONE);
        title.setText("绑定手机号");
        builder = new LoadingDialogBuilder(this, "正在绑定...");

    }

    @OnClick({R.id.back_btn, R.id.submit_btn, R.id.send_yzm_btn})
    public void doClick(View v) {
        // Clicks are told apart by comparing the view with the bound fields, so each id listed in
        // @OnClick needs a matching field here.
        if (v == back) {
            finish();
        } else if (v == submit) {
            String tel = new_number.getText().toString().trim();
            // An invalid number ends the click here without a request; validation messages are
            // only shown by the send-code branch below.
            if(!Utils.isMobileNO(tel)) {
                return;
            }
            String yzm = yzm_text.getText().toString();
            if (TextUtils.isEmpty(yzm)) {
                showToast("请输入验证码");
                return;
            }
            // The dialog is dismissed on both callback paths, so it closes whether the request
            // fails or returns.
            builder.showLoadingDialog();
            GetServer.userBindTel(unionid,tel,headImg,nickName,yzm, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    builder.dismissDialog();
                    showToast("绑定手机号");
                }

                @Override
                public void onResponse(String response, int id) {
                    builder.dismissDialog();
                    try {
                        // A code of 0 means the bind worked; any other code shows the server's msg
                        // field instead.
                        int code = FastJsonUtil.getNoteInteger(response, "code");
                        if (code == 0) {
                            showToast("登录成功");
                            // The user comes from the first element of the info array, and
                            // PaymentCode is read from the top level of the response and copied
                            // onto it. If parsing throws, for example get(0) on an empty info
                            // list, the catch below prints it before any login state has changed.
                            ArrayList list = (ArrayList) FastJsonUtil.parserNoteArray(response, "info", UserBean.class);
                            UserBean userBean = (UserBean) list.get(0);
                            userBean.setPaymentCode(FastJsonUtil.getNoteBoolean(response, "PaymentCode"));
                            // Login state is set in memory and in SharedPreferences, with the
                            // stored username taken from the bean's phone, so it persists across
                            // restarts.
                            app.setIslogin(true);
                            app.setUserBean(userBean);
                            SharedPreferencesUtil.putBean(getApplicationContext(), SharedPreferencesUtil.USER_LOGIN_INFO, userBean);
                            SharedPreferencesUtil.put(getApplicationContext(), "islogin", true);
                            SharedPreferencesUtil.put(getApplicationContext(), "username", app.getUserBean().phone);
                            // Subscribers to String events on the default EventBus receive
                            // loginend; the main screen is then started and this one closed.
                            EventBus.getDefault().post("loginend");
                            WXBindTelActivity.this.startActivity(new Intent(WXBindTelActivity.this, NewMainActivity.class));
                            WXBindTelActivity.this.finish();
                        }else {
                            showToast(FastJsonUtil.getNoteString(response,"msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else if (v == sendYzm) {
            // Three checks run in order, and each ends with a toast and focus on the number field:
            // empty, not exactly 11 characters, then Utils.isMobileNO. For example, a 10-digit
            // entry stops at the length check.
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
            // The countdown starts as soon as the request is sent; a send error stops it.
            GetServer.sendSms(new_number.getText().toString(), getSMScallback);
            startClock();
        }
    }

    private void startClock() {
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls, which would otherwise keep changing sendYzm after
        // the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * The timer runs 60200 ms and ticks every 1000 ms. The first tick arrives with about 60200 ms
     * left, and integer division gives 60, so the label starts at 60s rather than 59. Each tick
     * also keeps the button disabled and pressed.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendYzm.setEnabled(false);
            sendYzm.setClickable(false);
            sendYzm.setPressed(true);
            sendYzm.setText((int) (millisUntilFinished / 1000) + "s后获取");
        }

        @Override
        public void onFinish() {
            sendYzm.setEnabled(true);
            sendYzm.setClickable(true);
            sendYzm.setPressed(false);
            sendYzm.setText("获取验证码");
        }
    };

    /**
     * An SMS error stops the countdown and re-enables the button; the response is only logged.
     */
    private StringCallback getSMScallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // cancel alone does not call onFinish, so onFinish is called by hand to re-enable the
            // button at once.
            countDownTimer.cancel();
            countDownTimer.onFinish();
            showToast("验证码发送失败");
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.e(response);
        }
    };

}
