/*
 * Full-screen, non-cancelable confirmation dialog that reports a positive answer through
 * IsRefundCallBack. onCreate sizes the window, applies the fullscreen flag and inflates the
 * dialog_refund layout. The ok view invokes the callback with true and dismisses, while close only
 * dismisses. setCallBack has to be called before the user can press ok, since onClick uses the
 * callback without checking it.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.annotation.TargetApi;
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

public class RefundDialog extends Dialog implements View.OnClickListener{

    TextView ok, close;
    private Context context;
    private IsRefundCallBack callBack;

    public void setCallBack(IsRefundCallBack callBack) {
        this.callBack = callBack;
    }

    public RefundDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        applyCompat();
        init();

    }

    //设置全屏
    @TargetApi(19)
    private void applyCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_refund, null);
        setContentView(view);
        // Back-key and outside-touch dismissal are blocked, so the ok and close views are the only
        // ways out.
        setCancelable(false);
        ok = (TextView) findViewById(R.id.ok);
        close = (TextView) findViewById(R.id.close);
        ok.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Reference comparison identifies which of the two views was clicked. The callback only
        // ever receives true, so declining is signalled by the absence of a call.
        if(view == ok) {
            callBack.isRefund(true);
            dismiss();
        }
        else if(view == close) {
            dismiss();
        }
    }

    public interface IsRefundCallBack{
        void isRefund(boolean isRefund);
    }

}
