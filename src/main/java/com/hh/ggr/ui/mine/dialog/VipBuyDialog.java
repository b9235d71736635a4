/*
 * Shows a cancelable purchase dialog with two payment buttons, a discount-card row and a close
 * image. All three action views report to the single click listener given at construction. The
 * constructor also stores a SendCode callback and the count of available cards, and it reads the
 * screen width through an Activity cast. onCreate fills the card row from the count, sizes the
 * body and header image from the screen width, and wires the clicks. setAmount overwrites the card
 * text later, so it must be called after onCreate has bound tvDiscountCard.
 */
package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.Utils;

public class VipBuyDialog extends Dialog {

    private Context context;
    private LinearLayout linearLayout;
    private ImageView vipDialogHeadImg, btnClose;
    private TextView tvBuyWx, tvBuyZhi,tvDiscountCard;

    private SendCode sendCode;
    private View.OnClickListener onClickListener;

    private int mScreenWidth;// 屏幕宽度


    public void setAmount(String amount) {
        // A non-null amount is shown followed by the discount-card suffix, and null shows the
        // no-card text.
        tvDiscountCard.setText(amount!=null?amount+"折优惠卡":"暂无折扣卡可用");
    }

    public interface SendCode {
        void sendCodeBack(String code);
    }

    /**
     * Number of usable discount cards: a positive value is shown with its count, while zero or a
     * negative value shows the no-card text.
     */
    private  int count;

    public VipBuyDialog(@NonNull Context context, View.OnClickListener onClickListener, SendCode mSendCode,int count) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        sendCode = mSendCode;
        this.onClickListener = onClickListener;
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.item_vip_buy_dialog);
        linearLayout = (LinearLayout) findViewById(R.id.li_content);
        vipDialogHeadImg = (ImageView) findViewById(R.id.vip_dialog_head_img);
        btnClose = (ImageView) findViewById(R.id.btn_close);
        tvBuyWx = (TextView) findViewById(R.id.btn_buy_wx);
        tvBuyZhi = (TextView) findViewById(R.id.btn_zhi_wx);

        tvDiscountCard = (TextView) findViewById(R.id.tv_discount_card);
        tvDiscountCard.setText(count>0?count+"张可用":"暂无折扣卡可用");
        //这里调节大小和位置
        linearLayout.getLayoutParams().width = mScreenWidth - Utils.dip2px(context, 100);
        vipDialogHeadImg.getLayoutParams().width = mScreenWidth - Utils.dip2px(context, 100);
        // The header image keeps a 250:76 ratio; e.g. on a 1080 px screen where dip2px(100) is
        // 300, the width is 780 and the height is 780*76/250 = 237 after integer division.
        vipDialogHeadImg.getLayoutParams().height = (mScreenWidth - Utils.dip2px(context, 100)) * 76 / 250;
        tvBuyWx.setOnClickListener(onClickListener);
        tvBuyZhi.setOnClickListener(onClickListener);
        // One listener serves both payment buttons and the card row, so it must branch on the view
        // id.
        tvDiscountCard.setOnClickListener(onClickListener);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss, so any cancel listener is notified too.
                cancel();
            }
        });

    }
}
