/*
 * Shows a full-screen popup telling a worker an order was taken, with one button to take the order
 * and one to view its details. The card is sized from the screen width captured in the
 * constructor, and both taps go to a listener supplied through setListener.
 */
package com.hh.ggr.ui.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.ui.order.callBack.GetOrderDialogListener;
import com.hh.ggr.util.ScreenUtil;

/**
 * 工人接单成功弹框
 */
public class GetOrderDialog extends Dialog implements View.OnClickListener {
    /**
     * Screen width in pixels, read once in the constructor; the context must be an Activity or the
     * cast there throws.
     */
    private int mScreenWidth;
    private Context context;
    private GetOrderDialogListener listener;


    /**
     * Must be called before either button is tapped, since onClick calls the listener with no null
     * check.
     */
    public void setListener(GetOrderDialogListener listener) {
        this.listener = listener;
    }

    public GetOrderDialog(@NonNull Context context) {
        super(context, R.style.redPacketDialog);
        this.context = context;
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window's own parameters object is changed in place to fill the screen in both
        // directions.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        applyCompat();

        init();
    }


    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_order, null);
        setContentView(view);
        TextView lookDetail = view.findViewById(R.id.btn_order_detail);
        TextView getOrder = view.findViewById(R.id.btn_get_order);

        FrameLayout frameLayout = view.findViewById(R.id.fl_dialog_get_order);
        // Width is the screen minus a 50 dp margin; height keeps a 312:454 ratio. For a 930 px
        // width, 930 * 454 / 312 = 1353 px, multiplying first so integer division drops only the
        // final fraction.
        frameLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50f);
        frameLayout.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context, 50f)) * 454 / 312;


        lookDetail.setOnClickListener(this);
        getOrder.setOnClickListener(this);
    }

    private void applyCompat() {
        // Full-screen flag is applied only on API 19 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        switch (v.getId()) {
            case R.id.btn_get_order:
                listener.getOrder();
                break;
            case R.id.btn_order_detail:
                listener.lookDetail();
                break;
        }
    }
}
