/*
 * A themed AlertDialog that shows either a loading layout or an image toast layout, created
 * through the static createDialog factory. The factory remembers the chosen layout id and onCreate
 * sets it again. setMessage fills the message text of whichever layout is in use.
 */
package com.hh.ggr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.hh.ggr.R;

/**
 * loading
 */
public class CustomProgressDialog extends AlertDialog {
    private Context context = null;
    private int contentLayoutId = 0;
    /**
     * Static: each createDialog call replaces it, and setTitile returns this last-created dialog.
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
     * A true b picks the loading layout and false picks the toast layout. A null b throws
     * NullPointerException on unboxing.
     */
    public static CustomProgressDialog createDialog(Context context, Boolean b) {
        customProgressDialog = new CustomProgressDialog(context, R.style.DhDialogStyle);
        if (b) {
            customProgressDialog.setContentView(R.layout.loading);// 弹出加载框
            customProgressDialog.contentLayoutId = R.layout.loading;
        } else {
            customProgressDialog.setContentView(R.layout.toast_img);// 弹出吐丝框
            customProgressDialog.contentLayoutId = R.layout.toast_img;
        }


        return customProgressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is applied again here because AlertDialog's own onCreate installs its default
        // layout, which would otherwise replace the one set in createDialog. Dialogs built
        // directly through a constructor keep 0 and skip this.
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (customProgressDialog == null) {
            return;
        }
    }

    public CustomProgressDialog setTitile(String strTitle) {
        return customProgressDialog;
    }

    public CustomProgressDialog setMessage(String strMessage) {
        // The view is looked up in this dialog. If its layout has no
        // id_tv_loadingmsg, nothing is set.
        TextView tvMsg = (TextView) this
                .findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }

        return this;
    }
}
