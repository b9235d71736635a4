/*
 * Wraps a cancelable LoadingDialog builder that is set up once in the constructor with the given
 * message. Each showLoadingDialog call creates and shows a fresh dialog from that builder,
 * replacing the reference that dismissDialog closes.
 */
package com.hh.ggr.view;

import android.content.Context;

public class LoadingDialogBuilder {
    public LoadingDialog dialog;
    Context ctx;
    LoadingDialog.Builder builder;
    String msg = "加载中...";

    public LoadingDialogBuilder(Context ctx, String msg) {
        this.ctx = ctx;
        this.msg = msg;
        builder = new LoadingDialog.Builder(this.ctx)
                .setMessage(this.msg).setCancelable(true);
    }

    public void showLoadingDialog() {
        if (builder != null) {
            dialog = builder.create();
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setMessage(String msg){
        this.msg = msg;
    }
}
