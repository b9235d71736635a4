/*
 * Shows a full-screen, non-cancelable refund confirmation built from the
 * dialog_guarantee_refund_no layout. Confirming reports true through this class's own nested
 * IsRefundCallBack, and closing only dismisses. onCreate sets the window to match parent, adds the
 * fullscreen flag on KitKat and later, inflates the layout and makes the dialog the click listener
 * for both buttons. setCallBack must run before ok can be tapped.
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

public class GuaranteeRefundNoMoneyDialog extends Dialog implements View.OnClickListener{

    private IsRefundCallBack callBack;

    public void setCallBack(IsRefundCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * These are package-private, and onClick matches the clicked view against them by reference.
     */
    TextView ok,close;
    private Context context;
    public GuaranteeRefundNoMoneyDialog(@NonNull Context context, int themeResId) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guarantee_refund_no, null);
        setContentView(view);
        // The back key cannot close this dialog, so the two buttons are the only way out.
        setCancelable(false);
        ok=(TextView) findViewById(R.id.ok);
        close=(TextView) findViewById(R.id.close);
        ok.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v==ok){
            // Always passes true; the close path never calls the callback.
            callBack.isRefund(true);
            dismiss();
        }else if (v==close){
            dismiss();
        }
    }

    /**
     * This is a separate interface from GuaranteeRefundDialog.IsRefundCallBack, so code that uses
     * both dialogs implements two types.
     */
    public interface IsRefundCallBack{
        void isRefund(boolean isRefund);
    }
}
