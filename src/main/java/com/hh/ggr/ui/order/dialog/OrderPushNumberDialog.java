/*
 * Tells the user how many nearby workers were notified and offers a button that closes the popup
 * and opens the main screen. The count can be passed in the constructor or changed later through
 * setNum. The card's size comes from the screen width measured when the dialog is built.
 */
package com.hh.ggr.ui.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.MainActivity;
import com.hh.ggr.util.ScreenUtil;

/**
 * 显示附近工人数量
 */
public class OrderPushNumberDialog extends Dialog {
    private RelativeLayout mRelativeLayout;
    private FrameLayout frameLayout;
    private Context context;
    private int mScreenWidth;
    private TextView tvNumber, tvSubmit;
    /**
     * Kept so onCreate can show a count set before the views existed.
     */
    private int num;

    public OrderPushNumberDialog(@NonNull Context context, int num) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
        this.num = num;
    }

    /**
     * Stores the count; updates the text only once onCreate has bound tvNumber, otherwise onCreate
     * shows it later.
     */
    public void setNum(int num) {
        this.num = num;
        if (tvNumber != null) {
            tvNumber.setText("已通知附近" + num + "位师傅");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_order_number);
        mRelativeLayout = findViewById(R.id.li_content);
        frameLayout = findViewById(R.id.fl_content);
        tvSubmit = findViewById(R.id.btn_submit);
        tvNumber = findViewById(R.id.tv_number);
        frameLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 100f);
        // Screen width minus a 100 dp margin, height at a 264:363 ratio: 780 px wide gives 780 *
        // 363 / 264 = 1072 px.
        frameLayout.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context, 100f)) * 363 / 264;
        tvNumber.setText("已通知附近" + num + "位师傅");

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup before starting MainActivity, using the constructor's context.
                dismiss();
                context.startActivity(new Intent(context, MainActivity.class));
            }
        });

        // The close button only dismisses, with no navigation.
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
