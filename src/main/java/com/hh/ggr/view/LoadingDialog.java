/*
 * Builds a dialog whose whole content is made in code: a rounded, translucent dark box with a
 * spinner above a message. The Builder collects the message and the cancelable flag, and create
 * applies them to a new LoadingDialog.
 */
package com.hh.ggr.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal box with a spinner and a message, built by {@link Builder}.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Shown when setMessage is not called.
         */
        private String message = "加载中...";
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Must come before setContentView below, which is why it is the first step.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 16 dp in px, used as the base unit; at density 3 it is 48 px, giving 96 px side
            // padding, 48 px top and bottom, and 24 px corners.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(pad / 2f);
            box.setBackground(bg);
            box.addView(new ProgressBar(context));
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, pad / 2, 0, 0);
            text.setText(message);
            box.addView(text);
            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                // An empty GradientDrawable replaces the window's default background, so only the
                // rounded box is visible.
                dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
            }
            dialog.setCancelable(cancelable);
            // Outside taps never dismiss it; only the back key can, and only when cancelable is
            // true.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
