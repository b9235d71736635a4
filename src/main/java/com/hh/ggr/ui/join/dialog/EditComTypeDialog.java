/*
 * Dialog with a text field plus cancel and confirm buttons for entering a company tag. The caller
 * supplies a SendType callback. Confirm passes non-empty text to that callback and closes the
 * dialog, while empty text keeps the dialog open and shows a toast. The content width is the
 * screen width minus 100 dp converted to pixels.
 */
package com.hh.ggr.ui.join.dialog;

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

/**
 * 编辑公司标签 或 添加标签
 */

public class EditComTypeDialog extends Dialog {
    /**
     * Receives the entered text, and is only called when that text is non-empty.
     */
    private SendType sendType;
    private Context context;
    private int mScreenWidth;//屏幕宽
    private LinearLayout linearLayout;
    private EditText editText;
    private TextView btnCancel;
    private TextView btnConfilm;

    public EditComTypeDialog(@NonNull Context context, SendType sendType) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.sendType = sendType;
        // The context is cast to Activity to read the screen size, so a non-Activity context
        // throws ClassCastException here.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);

        setContentView(R.layout.dialog_company_type);
        linearLayout = (LinearLayout) findViewById(R.id.li_content);
        // Example: on a 1080-pixel-wide screen where dip2px turns 100 dp into 300 pixels, the
        // content is 780 pixels wide.
        linearLayout.getLayoutParams().width = mScreenWidth - Utils.dip2px(context, 100.0F);
        editText = (EditText) findViewById(R.id.dialog_message_text);
        btnCancel = (TextView) findViewById(R.id.cancel_item);
        btnConfilm = (TextView) findViewById(R.id.confilm_item);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditComTypeDialog.this.cancel();
            }
        });
        btnConfilm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; whitespace-only text is not trimmed, so it passes.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastShow.show(MyApplication.getAppContext(), "请输入公司标签", 1000);
                } else {
                    // The callback runs before cancel, so it runs while the dialog is still
                    // showing.
                    sendType.sendTypeListener(editText.getText().toString());
                    EditComTypeDialog.this.cancel();
                }
            }
        });
    }

    /**
     * Implemented by the caller to receive the confirmed tag text.
     */
    public interface SendType {
        void sendTypeListener(String msg);
    }

}
