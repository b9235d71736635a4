/*
 * Shows a full-screen, non-cancelable confirmation dialog for a guarantee refund: confirming
 * reports true through IsRefundCallBack, and closing only dismisses. onCreate sets the window
 * attributes to match parent, adds the fullscreen flag on KitKat and later, then inflates the
 * layout and registers the dialog itself as the listener for both buttons. setCallBack must be
 * called before the ok button can be pressed.
 */
package com.hh.ggr.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hh.ggr.R;

public class GuaranteeRefundDialog extends Dialog implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Compares view references with the two TextViews bound in init, so only those two trigger
        // an action and any other view does nothing.
        if (v == ok) {
            // Only true is ever passed; declining closes the dialog without calling back.
            callBack.isRefund(true);
            dismiss();

        } else if (v == close) {
            dismiss();
        }
    }

    public interface IsRefundCallBack {
        void isRefund(boolean isRefund);
    }

    public void setCallBack(IsRefundCallBack callBack) {
        this.callBack = callBack;
    }

    private IsRefundCallBack callBack;

    private TextView ok, close;

    private Context context;

    /**
     * The caller supplies the theme instead of it being fixed here.
     */
    public GuaranteeRefundDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        applyCompat();
        init();
    }

    /**
     * 全屏显示
     */
    private void applyCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guarantee_refund, null);
        setContentView(view);
        // With cancel disabled, the back key does not close the dialog, so it closes only through
        // ok or close.
        setCancelable(false);
        ok = (TextView) findViewById(R.id.ok);
        close = (TextView) findViewById(R.id.close);
        ok.setOnClickListener(this);
        close.setOnClickListener(this);
    }

}
