/*
 * Shows a dialog with an editable address, prefilled with the given text, and hands the confirmed
 * text to a SendAddress listener. The constructor records the screen width. onCreate, which runs
 * when the dialog is first shown, inflates the layout, sizes it and wires the two buttons. Cancel
 * only closes the dialog; confirm delivers only non-empty text.
 */
package com.hh.ggr.ui.map.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;

public class EditMapAddressDialog extends Dialog {

    private LinearLayout linearLayout;
    private EditText editText;
    private TextView btnCancel, btnConfilm;
    private Context context;
    private String formatAddress;
    private SendAddress listener;

    private int mScreenWidth;

    /**
     * Receives the confirmed address text once per accepted confirm click, just before the dialog
     * closes.
     */
    public interface SendAddress {
        void sendAddressListener(String address);
    }

    public EditMapAddressDialog(@NonNull Context context, SendAddress listener, String formatAddress) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.listener = listener;
        this.formatAddress = formatAddress;
        // The context is cast to Activity to read the resolution, so the dialog must be created
        // with an Activity; index 0 is used as the width.
        this.mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.item_edit_map_address);
        linearLayout = findViewById(R.id.li_content);
        // Content width is the screen width minus 40 dp; for example, a 1080 px screen at density
        // 3 gives 1080 - 120 = 960 px.
        linearLayout.getLayoutParams().width = mScreenWidth - Utils.dip2px(context, 40);
        editText = findViewById(R.id.dialog_message_text);
        btnCancel = findViewById(R.id.cancel_item);
        btnConfilm = findViewById(R.id.confilm_item);

        if (formatAddress != null) {
            editText.setText(formatAddress);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        btnConfilm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast, keeps the dialog open and skips the listener.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastShow.show(MyApplication.getAppContext(),"请输入地址信息", 1000);
                } else {
                    listener.sendAddressListener(editText.getText().toString());
                    cancel();
                }
            }
        });
    }
}
