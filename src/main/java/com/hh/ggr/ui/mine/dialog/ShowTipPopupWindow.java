/*
 * Shows a bottom-anchored sheet with two option rows that both forward taps to the listener given
 * at construction, plus a cancel row. onCreate inflates the layout, pins the window to the bottom
 * with an animation, and sets its width to the display width minus 20 px. The window height comes
 * from measuring the inflated layout.
 */
package com.hh.ggr.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.hh.ggr.R;

public class ShowTipPopupWindow extends Dialog {
    private Context context;
    private View.OnClickListener clickListener;

    public ShowTipPopupWindow(@NonNull Context context, View.OnClickListener listener) {
        super(context, R.style.DhDialogStyle);
        this.clickListener = listener;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_photo_button, null);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.Dialog_anim);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        // This is an offset applied relative to the bottom gravity set above.
        lp.y = -80;
        lp.width = context.getResources().getDisplayMetrics().widthPixels - 20;
        // 获取布局文件的总高度
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();
        lp.alpha = 9f;
        win.setAttributes(lp);

        // Both rows share one listener, which must tell them apart by view id; tapping them does
        // not dismiss the dialog here.
        findViewById(R.id.dialog_photo_layout).setOnClickListener(clickListener);
        findViewById(R.id.choose_photo_album_layout).setOnClickListener(clickListener);
        findViewById(R.id.dialog_cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses cancel rather than dismiss, so any cancel listener also runs.
                cancel();
            }
        });
    }
}
