/*
 * A two-button prompt dialog that shows a message and reports which button was pressed to an
 * OnCloseListener. Content, listener and button labels can be passed to a constructor or to the
 * chained setters. They are copied into the views when onCreate runs initView, so
 * setPositiveButton and setNegativeButton only take effect if called before the dialog is first
 * shown. The confirm button only calls the listener and leaves closing to the caller, while the
 * cancel button calls the listener with false and then dismisses.
 */
package com.hh.ggr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hh.ggr.R;

/**
 * 描述 :通用的提示弹框(两个btn)
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private TextView contentTxt;//内容提示
    private TextView submitTxt;//确定按钮
    private TextView cancelTxt;//取消按钮
    private Context mContext;//上下文
    private String content;//显示的内容
    private String positiveName;//按钮名称
    private String negativeName;//按钮名称
    private OnCloseListener listener;//回调实现


    /**
     * This constructor and the single-argument one use the default theme and leave content null,
     * so the message view shows no text until setContent is called.
     */
    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;

    }


    public CommomDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    public CommomDialog(Context context, String content) {
        /**
         * super(context, theme);
         * 设置主题样式
         */
        super(context, R.style.commonDialog);

        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }


    public CommomDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.commonDialog);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }


    /**
     * 设置显示的内容
     */
    public CommomDialog setContent(String content) {
        // Null or empty text is ignored and the previous content is kept. Once the views exist,
        // the label updates at once.
        if (TextUtils.isEmpty(content)) {
            return this;
        }
        this.content = content;
        if (contentTxt != null) {
            contentTxt.setText(content);
        }
        return this;
    }


    /**
     * 确认按钮text
     */
    public CommomDialog setPositiveButton(String text) {
        this.positiveName = text;
        return this;
    }

    /**
     * 取消按钮text
     */
    public CommomDialog setNegativeButton(String text) {
        this.negativeName = text;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal_two_btn);
        initView();
        Window window = getWindow();
        // Removing the decor padding together with a MATCH_PARENT width makes the dialog span the
        // full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        //5.0透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, these flags let the content extend under the status bar and let
            // the window draw the system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    private void initView() {
        contentTxt = (TextView) findViewById(R.id.dialog_message_text);
        submitTxt = (TextView) findViewById(R.id.confilm_item);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        contentTxt.setText(content);
        // A label is replaced only when it is non-empty; otherwise the layout's own button text
        // stays.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confilm_item:
                //执行回调到主类中
                if (listener != null) {
                    // Confirm does not dismiss. The listener must call dismiss on the dialog it is
                    // handed if the dialog should close.
                    listener.onClick(this, true);
                }
                break;
            case R.id.cancel:
            // Both the cancel and cancel_item ids lead to the same negative path.
            case R.id.cancel_item:
                //执行回调到主类中
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
        }
    }

    /**
     * Works only after onCreate has created cancelTxt; before that the call is ignored.
     */
    public void setCancelTxtVisible(int visible) {
        if (cancelTxt != null)
            cancelTxt.setVisibility(visible);
    }

    //创建一个接口
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * 设置接口的回调
     */
    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

}
