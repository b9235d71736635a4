/*
 * Tops up the integrity deposit. The amount field accepts only digits and a point, shaped by
 * CashierInputFilter. Submit checks that the amount is at least 200 and opens a bottom dialog to
 * choose Alipay or WeChat. The choice is kept in paytype, the pay button sends money and paytype
 * to the presenter's ketubbahPay, and rechargeSuccess reads paytype again to start the matching
 * payment. The outcome returns as an EventBus string, and the bus registration made in initView is
 * undone in onDestroy.
 */
package com.hh.ggr.ui.mine.guarantee;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.AppManager;
import com.hh.ggr.model.contract.UserContract;
import com.hh.ggr.presenter.user.guarantee.GuaranteePresenter;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.ui.home.bean.PayBean;
import com.hh.ggr.ui.mine.bean.WxInfoBean;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.wxapi.PayWecaht;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 诚信保障金充值
 */
public class GuaranteeRechargeActivity extends BaseActivity<GuaranteePresenter, BaseBean> implements View.OnClickListener, UserContract.GuaranteeView {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.edit_money_number)
    EditText editMoneyNumber;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private PayAli payAli;
    /**
     * 0 means Alipay and 1 means WeChat. It is set in the dialog and read again in
     * rechargeSuccess, so it must stay unchanged between the request and the reply.
     */
    private int paytype;
    /**
     * Accepts only digits and '.' from key input and reports a phone-class input type, which
     * brings up a numeric keypad.
     */
    KeyListener listener = new NumberKeyListener() {
        public int getInputType() {
            return InputType.TYPE_CLASS_PHONE;
        }

        @Override
        protected char[] getAcceptedChars() {
            char[] numberChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};
            return numberChars;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_guarantee_recharge;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        EventBus.getDefault().register(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        titleText.setText("保障金充值");
        InputFilter[] filter = new InputFilter[]{new CashierInputFilter()};
        // Installs CashierInputFilter, which checks the shape of each edit once the key listener
        // below has limited which characters can be typed.
        editMoneyNumber.setFilters(filter);
        editMoneyNumber.setFocusable(true);
        editMoneyNumber.setFocusableInTouchMode(true);
        editMoneyNumber.requestFocus();
        editMoneyNumber.setKeyListener(listener);
        editMoneyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Switches the submit button between its filled and empty backgrounds as the text
                // changes.
                if (!"".contentEquals(editable)) {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.btn_guarantee_submit1));
                } else {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.btn_guarantee_submit));
                }
            }
        });
        submitBtn.setOnClickListener(this);
    }

    //弹出单选
    public void showPayWindow(final String money) {
        final Dialog popupWindow = new Dialog(this, R.style.DhDialogStyle);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.bottom_pay_type, null);
        popupWindow.setContentView(contentView);
        final Window win = popupWindow.getWindow();
        win.setGravity(Gravity.BOTTOM);
        RadioGroup radioGroup = contentView.findViewById(R.id.radio_group_type);
        // Alipay is preselected to match paytype being reset to 0 below, so pressing pay without
        // touching the group pays by Alipay.
        radioGroup.check(R.id.pay_ali);
        TextView textView = contentView.findViewById(R.id.pay_money_text);
        textView.setText("￥" + money);
        RadioButton payWallet = contentView.findViewById(R.id.pay_wallet);
        // The wallet option is hidden, leaving only Alipay and WeChat.
        payWallet.setVisibility(View.GONE);
        paytype = 0;
        contentView.findViewById(R.id.tips_layout).setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.pay_ali:
                        paytype = 0;
                        break;
                    case R.id.pay_wx:
                        paytype = 1;
                        break;
                }
            }
        });

        Button payBtn = contentView.findViewById(R.id.pay_submit);
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both known types send the same request and close the dialog; any other value
                // leaves the dialog open.
                switch (paytype) {
                    case 0:
                        mPresenter.ketubbahPay(money, String.valueOf(paytype));
                        popupWindow.dismiss();
                        break;
                    case 1:
                        mPresenter.ketubbahPay(money, String.valueOf(paytype));
                        popupWindow.dismiss();
                        break;
                    default:
                        break;
                }

            }
        });
        final ImageButton close = contentView.findViewById(R.id.close_btn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Touching outside does not close the dialog, so only the close button or paying dismisses
        // it.
        popupWindow.setCanceledOnTouchOutside(false);
        // 设置popWindow的显示和消失动画
        popupWindow.getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        lp.y = -80;
        // The width is the screen width minus 20 pixels.
        lp.width = getResources().getDisplayMetrics().widthPixels - 20;
        // measure(0, 0) passes unspecified size specs, so the content reports its natural height
        // for lp.height.
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9f;
        win.setAttributes(lp);
        popupWindow.show();
    }

    @Override
    public void onClick(android.view.View view) {
        if (view == submitBtn) {
            String money = editMoneyNumber.getText().toString();
            if (!"".equals(money)) {
                float fMoney = Float.parseFloat(money);
                // For example, "150" shows the minimum-amount toast, while "200" or "200.5" opens
                // the payment dialog.
                if (fMoney >= 200) {
                    showPayWindow(editMoneyNumber.getText().toString());
                } else {
                    ToastShow.show(this, "充值金额最低200元");
                }
            } else {
                ToastShow.show(this, "充值金额不能为空");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpayEnd(String msg) {
        if (msg != null && msg.equals("paysucced")) {
            setResult(RESULT_OK);
            String type = getIntent().getStringExtra("type");
            // Type "1" is set by GuaranteeActivity. In that case "switch_home" is posted, then
            // MainActivity opens and this screen finishes; otherwise the screen simply goes back.
            if ("1".equals(type)) {
                EventBus.getDefault().post("switch_home");
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                onBackPressed();
            }

        }


    }

    @Override
    public void rechargeSuccess(PayBean payBean) {
        // With a null PayBean there is no payment data to hand on, so the user is asked to retry.
        if (payBean == null) {
            ToastShow.show(getApplicationContext(), "支付失败，请重试");
        } else {
            if (paytype == 0) {  //  支付宝
                payAli = new PayAli(this);
                payAli.payalipay(payBean.getAlipay());
            } else if (paytype == 1) {  //微信
                PayWecaht payWecaht = new PayWecaht(this);
                // The WeChat payment data arrives as JSON text and is parsed into WxInfoBean
                // before the request is sent.
                WxInfoBean wxInfoBean = new Gson().fromJson(payBean.getWechat(), WxInfoBean.class);
                payWecaht.sendReq(wxInfoBean);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops bus events from reaching the activity once it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
