/*
 * Full-screen dialog that cannot be cancelled and reports which of its two buttons was tapped
 * through OnIschecket. onCreate sets the fullscreen flag and then inflates the layout and wires
 * both buttons. onClick turns the tapped button into a boolean, passes it to the callback and
 * dismisses. setIschecket must be called before a button is tapped, because onClick calls the
 * callback directly.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hh.ggr.R;

public class IsOpenDialog extends Dialog implements View.OnClickListener {

    private Context context;
    TextView ok, close;
    private OnIschecket ischecket;

    public void setIschecket(OnIschecket ischecket) {
        this.ischecket = ischecket;
    }

    public IsOpenDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public IsOpenDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Dialog的Window对象，为其设置属性
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置Dialog铺满屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置Dialog全屏，隐藏状态栏
        applyCompat();
        //加载Dialog布局文件
        init();
    }
    private void applyCompat() {
        //如果Api不小于19
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置Dialog全屏显示且隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_on_off_redpacket, null);
        setContentView(view);
        // With the dialog not cancelable, back presses cannot close it, so it closes only through
        // a button and the callback always runs.
        setCancelable(false);
        ok= (TextView) findViewById(R.id.ok);
        close= (TextView) findViewById(R.id.close);
        ok.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // "ok" reports false and "close" reports true. MyRedPackageActivity applies this value to
        // its switch, so "ok" leaves the campaign off and "close" turns it back on.
        if(v==ok){
            ischecket.isChecked(false);
            dismiss();
        }else if(v==close){
            ischecket.isChecked(true);
            dismiss();
        }
    }
    public interface OnIschecket {
        void isChecked(boolean ischecked);
    }
}
