/*
 * A full-screen dialog that shows either a two-button confirm prompt or an app-update prompt with
 * the newest and current version numbers. It passes button taps to a listener that the caller
 * supplies. The constructor chosen sets the texts and picks which layout onCreate builds. settype
 * and setClicklistener must be called before the dialog is shown, because the layout is built in
 * onCreate and taps go straight to the listener. The dialog never dismisses itself on a tap, and
 * it consumes the back key.
 */
package com.hh.ggr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.hh.ggr.R;

public class Mydialog extends Dialog {

    /**
     * Implemented by callers; doConfirm runs when the confirm view is tapped, doCancel when the
     * cancel view is tapped.
     */
    public interface ClickListenerInterface {
        void doConfirm();
        void doCancel();
    }
    private String message;
    private String olever;
    private String newver;
    private Context context;
    /**
     * True selects the prompt layout with title and message, false the version layout.
     */
    private Boolean isshowcanelbtn = true;
    /**
     * Only the value 1 has an effect: it hides the cancel button in the prompt layout.
     */
    private int type;
    private ClickListenerInterface clickListenerInterface;
    private String title = "提示";
    private String oktitle = "继续";
    private String caneltitle = "取消";
    /**
     * Prompt form: sets the message and the confirm text; the title and cancel text keep their
     * defaults, and the cancel button is shown.
     */
    public Mydialog(Context context, String mess, String okbtntitle) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.message = mess;
        this.oktitle = okbtntitle;
        this.isshowcanelbtn = true;
    }
    /**
     * Version form: false for isshowcanelbtn selects the update layout, which shows newver and
     * olever; true gives the prompt layout with default button texts, and the version strings are
     * not shown.
     */
    public Mydialog(Context context, String message, String newver, String olever, Boolean isshowcanelbtn) {
        super(context, R.style.DhDialogStyle);
        this.context = context;
        this.message = message;
        this.newver = newver;
        this.olever = olever;
        this.isshowcanelbtn = isshowcanelbtn;
    }
    public void settype(int type) {
        this.type = type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edits the window's attributes object in place so the dialog fills the screen in both
        // directions.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        applyCompat();
        init();
    }
    private void applyCompat() {
        // The fullscreen flag is applied only on API 19 and higher; older versions keep the status
        // bar.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    private void init() {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view;
        TextView okbtn;//确定
        TextView cancelbtn;//取消
        // The layout is chosen once, here in onCreate, so changing the flag afterwards has no
        // effect.
        if (isshowcanelbtn){
            view = inflater.inflate(R.layout.dialog_normal_two_btn, null); //加载自定义的布局文件
            setContentView(view); //添加自定义布局
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView text = (TextView) view.findViewById(R.id.dialog_message_text);
            okbtn = (TextView) view.findViewById(R.id.confilm_item);
            cancelbtn = (TextView) view.findViewById(R.id.cancel_item);

            // settype must be called before the dialog is first shown for this check to apply.
            if (type == 1) {
                cancelbtn.setVisibility(View.GONE);
            }
            title.setText(this.title);
            text.setText(this.message);
            okbtn.setText(this.oktitle);
            cancelbtn.setText(this.caneltitle);
            okbtn.setOnClickListener(new clickListener());
            cancelbtn.setOnClickListener(new clickListener());
        }else{
            view = inflater.inflate(R.layout.dialog_normal_appupdate_btn, null); //加载自定义的布局文件
            setContentView(view); //添加自定义布局
            TextView nevertext = (TextView) view.findViewById(R.id.new_ver_text);
            TextView oleverText = (TextView) view.findViewById(R.id.ole_ver_text);
            okbtn = (TextView) view.findViewById(R.id.confilm_item);
            cancelbtn = (TextView) view.findViewById(R.id.cancel_item);
            nevertext.setText("最新版本号："+newver);
            oleverText.setText("当前版本号："+olever);
            okbtn.setOnClickListener(new clickListener());
            cancelbtn.setOnClickListener(new clickListener());
        }
    }
    /**
     * Both layouts use the same confirm and cancel ids, so one listener class serves both; a
     * listener must be set through setClicklistener before any tap.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.confilm_item:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.cancel_item:
                    clickListenerInterface.doCancel();
                    break;
            }
        }
    };
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Returns true for the back key, which consumes it so it never cancels the dialog; other keys
     * return false without the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
