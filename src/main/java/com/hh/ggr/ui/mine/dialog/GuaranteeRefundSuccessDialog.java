/*
 * Shows a full-screen dialog built from the refund-success layout and closes it when the ok view
 * is tapped.
 */
package com.hh.ggr.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;

import com.hh.ggr.R;

/**
 * Full-screen notice that the deposit refund was accepted; ok closes it.
 */
public class GuaranteeRefundSuccessDialog extends Dialog {

    public GuaranteeRefundSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guarantee_refund_success);
        // The window size is changed after setContentView so the layout is already in place;
        // MATCH_PARENT for both width and height makes the dialog fill the screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        // The layout must contain a view with id ok, or findViewById returns null and this line
        // throws.
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss only closes the dialog; no result is passed back to the caller.
                dismiss();
            }
        });
    }
}
