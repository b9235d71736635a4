/*
 * Shows a full-screen notice image for either workers or users, picked by the type passed in, with
 * a single button that closes it. The notice card is sized from the screen width read in the
 * constructor and keeps a fixed 304:558 aspect ratio.
 */
package com.hh.ggr.ui.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;

/**
 * 用户须知弹框
 */
public class UserKnowDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int mScreenWidth;
    /**
     * 1 selects the worker notice image; every other value selects the user one.
     */
    private int type;

    public UserKnowDialog(@NonNull Context context, int type) {
        super(context, R.style.redPacketDialog);
        this.context = context;
        // The context must be an Activity, since it is cast to read the screen resolution.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window's own parameters are changed in place so the dialog fills the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        applyCompat();

        init();
    }


    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_know, null);
        setContentView(view);
        Button cancel = view.findViewById(R.id.btn_know);

        FrameLayout frameLayout = view.findViewById(R.id.fl_user_know);
        frameLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context, 50f);
        // Width is the screen minus 50 dp; height is width * 558 / 304, so a 930 px width gives
        // 1707 px.
        frameLayout.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context, 50f)) * 558 / 304;
        frameLayout.setBackgroundResource(type == 1 ? R.drawable.pic_worker_know : R.drawable.pic_user_know);
        cancel.setOnClickListener(this);
    }

    private void applyCompat() {
        // The full-screen flag is set only from API 19 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_know:
                // cancel rather than dismiss, so any cancel listener set on the dialog also runs.
                cancel();
                break;
        }
    }
}
