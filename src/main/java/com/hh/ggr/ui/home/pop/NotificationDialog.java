/*
 * Fixed-text prompt dialog: onCreate inflates dialog_notifacation_btn, makes the window fullscreen
 * on API 19 and above, and forwards taps on its confirm and cancel views to
 * ClickListenerInterface. All wording comes from the layout, and neither button closes the dialog
 * on its own.
 */
package com.hh.ggr.ui.home.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.hh.ggr.R;

/**
 * 发送工人提示
 */

public class NotificationDialog extends Dialog {
    private Context context;
    /**
     * Must be set through setClicklistener before the first tap; each tap calls it directly.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public NotificationDialog(Context context) {
        super(context, R.style.DhDialogStyle);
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

    private void applyCompat() {
        // On API 19 (KitKat) and above FLAG_FULLSCREEN hides the status bar behind the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        //noinspection ConstantConditions
        View view = inflater.inflate(R.layout.dialog_notifacation_btn, null);
        setContentView(view);
        TextView okteTextView = (TextView) view.findViewById(R.id.confilm_item);
        TextView canelTextView = (TextView) view.findViewById(R.id.cancel_item);
        //注册事件
        okteTextView.setOnClickListener(new NotificationDialog.clickListener());
        canelTextView.setOnClickListener(new NotificationDialog.clickListener());
    }

    /**
     * 注册接口回调
     */
    public void setClicklistener(NotificationDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Views are told apart by id, so the layout has to use confilm_item and cancel_item
            // for the two buttons.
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

    /**
     * 拦截Backkey按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // true for back without calling super keeps back from closing the dialog; other keys
        // return false.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
