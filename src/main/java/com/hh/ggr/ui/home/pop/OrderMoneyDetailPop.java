/*
 * Full-screen popup over a translucent backdrop that itemizes an order's cost: wage and insurance
 * lines shown as unit price times people times days, plus a tip line. Everything is built in the
 * constructor, so the caller only has to show it, and a touch released above the detail panel
 * closes it.
 */
package com.hh.ggr.ui.home.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.ggr.R;

/**
 * 账单费用详情
 */

public class OrderMoneyDetailPop extends PopupWindow {
    private RelativeLayout mRelativeLayout;
    private TextView tvPrice, tvInsMoney, tvTipMoney;

    public OrderMoneyDetailPop(Context context, int days, int persons, double typePrice, int selectInsuranceMoney, double momeMoney) {
        super(context);
        mRelativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_order_money_detail, null);
        tvPrice = (TextView) mRelativeLayout.findViewById(R.id.tv_money_detail);
        tvInsMoney = (TextView) mRelativeLayout.findViewById(R.id.tv_ins_detail);
        tvTipMoney = (TextView) mRelativeLayout.findViewById(R.id.tv_pop_tip_money);
        // Formatting errors are printed and swallowed, so the popup is still built with whatever
        // text was set before the failure.
        try {
            tvPrice.setText(bufferText(typePrice, days, persons));
            // The int insurance amount is widened to double for bufferText, so 20 prints as
            // "￥20.0x2人x3天".
            tvInsMoney.setText(bufferText(selectInsuranceMoney, days, persons));
            // The tip is concatenated as a double, e.g. 5 shows as "￥5.0".
            tvTipMoney.setText("￥" + momeMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(mRelativeLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // ARGB black at alpha 0x33 (51 of 255, about 20%) dims the screen behind the panel.
        ColorDrawable cd = new ColorDrawable(0x33000000);
        setBackgroundDrawable(cd);
        mRelativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top splits the screen: a finger lifted above it dismisses, anywhere
                // else does nothing.
                int height = mRelativeLayout.findViewById(R.id.li_pop_detail).getTop();
                int y = (int) event.getY();
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch, so the root keeps receiving the whole
                // gesture up to ACTION_UP.
                return true;
            }
        });
    }

    /**
     * Builds the line without computing a total; e.g. price 150.0, 3 days and 2 people give
     * "￥150.0x2人x3天".
     */
    private String bufferText(double price, int days, int pNum) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("￥");
        buffer.append(price);
        buffer.append("x");
        buffer.append(pNum);
        buffer.append("人x");
        buffer.append(days);
        buffer.append("天");
        return buffer.toString();
    }
}
