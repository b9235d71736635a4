/*
 * A confirm dialog with a message, an optional title and confirm and cancel labels, built in
 * onCreate from the two-button layout and reporting taps through ClickListenerInterface. Settings
 * from the constructors and setType are read only once, when onCreate runs, so they must be in
 * place before the first show. Neither button dismisses the dialog and the back key is swallowed,
 * so closing it is left to the callbacks.
 */
package com.hh.ggr.ui.home.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hh.ggr.R;

/**
 * 单击双按钮
 */

public class Mydialog extends Dialog {
    private Context context;
    /**
     * Defaults to empty, so the constructors without a title show a blank title view.
     */
    private String title = "";
    private String message;
    private String oktitle = "";
    /**
     * Label used by the three-argument constructor, which takes no cancel text of its own.
     */
    private String caneltitle = "取消";
    private ClickListenerInterface clickListenerInterface;
    /**
     * Every constructor leaves this true and nothing else changes it, so init always builds the
     * two-button layout.
     */
    private Boolean isshowcanelbtn = true;
    /**
     * Read by init: 1 hides the cancel button; any other value, including the default 0, keeps it.
     */
    private int type;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public Mydialog(Context context, String messge, String oktitle) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.message = messge;
        this.oktitle = oktitle;
        this.isshowcanelbtn = true;
    }

    public Mydialog(Context context, String messge, String oktitle, String caneltitle) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.message = messge;
        this.oktitle = oktitle;
        this.caneltitle = caneltitle;
        this.isshowcanelbtn = true;
    }

    public Mydialog(Context context, String title, String messge, String oktitle, String caneltitle) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.title = title;
        this.message = messge;
        this.oktitle = oktitle;
        this.caneltitle = caneltitle;
        this.isshowcanelbtn = true;
    }

    /**
     * Must be called before the dialog is first shown, since init reads type during onCreate.
     */
    public void setType(int type) {
        this.type = type;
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

    /**
     * From API 19 (KitKat) upward the dialog window gets FLAG_FULLSCREEN, hiding the status bar.
     */
    private void applyCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        //noinspection ConstantConditions
        if (isshowcanelbtn) {
            View view = inflater.inflate(R.layout.dialog_normal_two_btn, null);
            setContentView(view);
            TextView titleTextView = (TextView) view.findViewById(R.id.title);
            TextView messageTextView = (TextView) view.findViewById(R.id.dialog_message_text);
            TextView okteTextView = (TextView) view.findViewById(R.id.confilm_item);
            TextView canelTextView = (TextView) view.findViewById(R.id.cancel_item);
            // The message is drawn faux-bold through its paint rather than with a bold typeface.
            TextPaint tp = messageTextView.getPaint();
            tp.setFakeBoldText(true);
            if (type == 1) {
                canelTextView.setVisibility(View.GONE);
            }
            titleTextView.setText(title);
            //设置数据
            messageTextView.setText(message);
            okteTextView.setText(oktitle);
            canelTextView.setText(caneltitle);
            //注册事件
            okteTextView.setOnClickListener(new clickListener());
            canelTextView.setOnClickListener(new clickListener());
        }
    }

    /**
     * 注册接口回调
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        // Must be set before either button is tapped, because the click handler calls the
        // interface directly.
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both buttons share one handler class and are told apart by view id.
            int id = v.getId();
            switch (id) {
                case R.id.confilm_item://确定
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.cancel_item://取消
                    clickListenerInterface.doCancel();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 拦截Backkey按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back without calling super skips the default back handling, so back
        // cannot cancel the dialog; every other key returns false, unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
