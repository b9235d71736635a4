/*
 * Lets the user top up an amount by one of two payment methods, chosen with a pair of check boxes
 * that clear each other. A tap on next sends the entered amount and the method code to
 * GetServer.chargeMoney. The reply goes to a StringCallback built for that request. On code 0 that
 * callback hands the reply either to PayWecaht as a weixinBean or to PayAli as the info string.
 * The user's id and token come from the DhApplication kept in app, so onCreate must run before any
 * click.
 */
package com.hh.ggr.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.hh.ggr.httpunit.GetServer;
import com.hh.ggr.view.alipay.PayAli;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.wxapi.PayWecaht;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChargeActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    LinearLayout backBtn;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.action_layout)
    LinearLayout action_layout;
    @BindView(R.id.next_btn)
    ImageButton next;
    @BindView(R.id.select_ali_pay)
    CheckBox ali_pay;
    @BindView(R.id.select_wx_pay)
    CheckBox wx_pay;
    @BindView(R.id.charge_money)
    EditText charge_money;

    private DhApplication app;
    /**
     * The method picked on the last tap of next; each request's callback keeps its own copy.
     */
    private int paytype=1;//1是微信支付，0是支付宝支付
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        // ButterKnife.bind has to come after setContentView because it looks the annotated views
        // up in the inflated layout, and initView then uses those fields.
        ButterKnife.bind(this);
        app= DhApplication.getApp();
        initView();
    }

    private void initView() {
        title.setText("充值");
        action_layout.setVisibility(View.GONE);
        // wx starts checked, so a first tap on next sends paytype 1 unless the user changes the
        // choice.
        wx_pay.setChecked(true);
    }
    /**
     * Picks a branch by comparing the clicked view with the bound fields. The two check-box
     * branches only clear the other box, so tapping a checked box unchecks it and leaves both
     * boxes unchecked, which next then refuses with a toast.
     */
    @OnClick({R.id.back_btn,R.id.select_ali_pay,R.id.select_wx_pay,R.id.next_btn})
    public void doClick(View view){
        if (view==backBtn){
            finish();
        }else if (view==next){
            String pay_money=charge_money.getText().toString();
            // wx is tested first, so it wins whenever both boxes are checked.
            if (wx_pay.isChecked()){
                paytype=1;
            }else if (ali_pay.isChecked()){
                paytype=0;
            }else{
                ToastShow.show(this,"请选择充值方式",2000);
                return;
            }
            // Only an empty field is refused here; any other text, such as "12.5", is sent to the
            // server unchanged as the amount string.
            if (!pay_money.equals("")){
                // paytype goes out both as the method code string and into chargecallback, which
                // reads the reply with it.
                GetServer.chargeMoney(app.getUserBean().getId(), app.getUserBean().getToken(), String.valueOf(paytype), pay_money,chargecallback(paytype));
            }else{
                ToastShow.show(this,"请输入准确的金额",3000);
            }

        }else if (view==wx_pay){
            ali_pay.setChecked(false);
        }else if (view==ali_pay){
            wx_pay.setChecked(false);

        }
    }

    /**
     * The reply is read with the method its request was sent with.
     */
    private StringCallback chargecallback(final int paytype) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.e(response);
                // Any code other than 0 is only logged above, with nothing shown to the user.
                int code = FastJsonUtil.getNoteInteger(response,"code");
                if (code == 0){
                    if (paytype==1){
                        weixinBean bean = new Gson().fromJson(response, weixinBean.class);
                        new PayWecaht(ChargeActivity.this).sendReq(bean);

                    }else if (paytype==0){
                        new PayAli(ChargeActivity.this).payalipay(FastJsonUtil.getNoteString(response,"info"));
                    }
                }
            }
        };
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
