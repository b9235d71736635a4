package com.hh.ggr.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.hh.ggr.R;

/**
 * loading
 */
public class CustomProgressDialog extends AlertDialog {
    private Context context = null;
    /**
     * Static: each createDialog call replaces it, and setTitile and setMessage act on and return
     * this last-created dialog.
     */
    private static CustomProgressDialog customProgressDialog = null;

    public CustomProgressDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Pass true to show the loading layout, or false to show toast_img.
     */
    public static CustomProgressDialog createDialog(Context context, Boolean b) {
        customProgressDialog = new CustomProgressDialog(context, R.style.DhDialogStyle);
        if (b) {
            customProgressDialog.setContentView(R.layout.loading);// 弹出加载框
        } else {
            customProgressDialog.setContentView(R.layout.toast_img);// 弹出吐丝框
        }


        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (customProgressDialog == null) {
            return;
        }
    }

    /**
     * strTitle is ignored.
     */
    public CustomProgressDialog setTitile(String strTitle) {
        return customProgressDialog;
    }

    public CustomProgressDialog setMessage(String strMessage) {
        // The view is looked up in the last-created dialog. If that layout has no
        // id_tv_loadingmsg, nothing is set.
        TextView tvMsg = (TextView) customProgressDialog
                .findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return customProgressDialog;
    }
}
