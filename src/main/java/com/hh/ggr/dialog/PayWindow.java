/*
 * Builds a bottom-anchored payment dialog that shows the amount, lets the user pick one of three
 * payment options and hands the choice to a PayClick listener. The constructor stores the order
 * id, amount and display TYPES. showPayWindow inflates the layout and tracks the radio choice in
 * paytype. On submit it calls the listener method for that choice with the tip text, then closes
 * the dialog.
 */
package com.hh.ggr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hh.ggr.R;

public class PayWindow {

    /**
     * 0, 1 or 2 for the pay_ali, pay_wx and pay_wallet buttons; showPayWindow resets it to 0 on
     * each call, and the same code reaches the listener as type.
     */
    private int paytype=0;
    private String oid;
    private String money;

    public TYPES getType() {
        return type;
    }

    public void setType(TYPES type) {
        this.type = type;
    }

    private TYPES type;

    /**
     * Only NO_TIPS changes the layout here, by hiding tips_layout; NO_TITLE and SHOW_ALL both
     * leave it visible.
     */
    public  enum TYPES {NO_TIPS,NO_TITLE,SHOW_ALL}
    /**
     * Each method gets the tip text ("0" when the field is empty), the order id, the paytype code
     * and the amount string as given to the constructor.
     */
    public interface  PayClick{
        void alipay(String tips, String oid, int type,String money);
        void wxpay(String tips, String oid, int type,String money);
        void walletpay(String tips, String oid, int type,String money);
    }
    Context context ;
    PayClick listner;
    public PayWindow(Context context, PayClick listner, String oid, String money,TYPES types){
        this.context = context;
        this.listner = listner;
        this.oid = oid;
        this.money = money;
        this.type = types;

    }

    public void showPayWindow() {
        final Dialog popupWindow = new Dialog(context,R.style.DhDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        final LinearLayout contentView = (LinearLayout) inflater.inflate(
                R.layout.bottom_pay_type, null);
        popupWindow.setContentView(contentView);
        Window dialogWindow = popupWindow.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        TextView pay_money_text = (TextView) contentView.findViewById(R.id.pay_money_text);
        if(type == TYPES.NO_TIPS){
            contentView.findViewById(R.id.tips_layout).setVisibility(View.GONE);
        }
        // The amount is shown as given with a currency sign in front; it is not parsed or
        // formatted.
        pay_money_text.setText("￥"+money);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.radio_group_type);
        // Checked before the listener is attached, so paytype is set to match here.
        radioGroup.check(R.id.pay_ali);
        paytype=0;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pay_ali:
                        paytype=0;
                        break;
                    case R.id.pay_wx:
                        paytype=1;
                        break;
                    case R.id.pay_wallet:
                        paytype=2;
                        break;
                }
            }
        });
        contentView.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.pay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip is read when submit is pressed, not when it is typed, so it is whatever
                // the field holds at that moment.
                EditText editText = (EditText)contentView.findViewById(R.id.extra_tips);
                String tip =editText.getText().toString();
                if(tip.equals("")){
                    tip = "0";
                }
                switch (paytype){
                    case 0:
                        listner.alipay(tip,oid,paytype,money);
                        break;
                    case 1:
                        listner.wxpay(tip,oid,paytype,money);
                        break;
                    case 2:
                        listner.walletpay(tip,oid,paytype,money);
                        break;
                }
                popupWindow.dismiss();
            }
        });

        // Outside touches don't dismiss the dialog; only the close button or submit does.
        popupWindow.setCanceledOnTouchOutside(false);
        popupWindow.getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x=0;
        params.y=-80;
        // The width is the screen width minus 20 px, for example 1080 gives 1060. measure(0,0)
        // passes UNSPECIFIED specs, so the height is the content's natural height.
        params.width = context.getResources().getDisplayMetrics().widthPixels-20;
        contentView.measure(0,0);
        params.height = contentView.getMeasuredHeight();
        params.alpha=9;
        dialogWindow.setAttributes(params);
        popupWindow.show();

    }
}
