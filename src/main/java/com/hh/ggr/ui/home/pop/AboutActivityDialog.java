/*
 * Full-screen promotional dialog. The constructor measures the screen width, onCreate sizes the
 * window and inflates the card, and onClick handles the two buttons. The get button sends users
 * with no stored user_id to login, and sends logged-in users to the generalize screen with the url
 * given through setUrl. The close button just cancels. setUrl must be called before the tap for
 * the logged-in path to open anything.
 */
package com.hh.ggr.ui.home.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.generalize.MineGeneralizeActivity;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;

public class AboutActivityDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int mScreenWidth;
    private String url;

    public AboutActivityDialog(@NonNull Context context) {
        super(context, R.style.redPacketDialog);
        this.context = context;
        // The context must be an Activity, otherwise this cast throws ClassCastException; index 0
        // of the resolution is taken as the width.
        mScreenWidth = ScreenUtil.getResolution((Activity) context)[0];
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        applyCompat();
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_about_activity, null);
        setContentView(view);
        ImageButton btnToGet = (ImageButton) view.findViewById(R.id.btn_get_red_packet);
        ImageButton cancel = (ImageButton) view.findViewById(R.id.btn_close_card);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_bg);
        frameLayout.getLayoutParams().width = mScreenWidth;
        // Keeps the card at a 375:390 aspect ratio using integer math, e.g. a 750 px wide screen
        // gives a 780 px tall card.
        frameLayout.getLayoutParams().height = mScreenWidth * 390 / 375;
        btnToGet.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    //全屏显示，隐藏状态栏
    private void applyCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_red_packet:
                String id = SharedPreferencesUtil.getString(context, "user_id", null);
                if (id == null) {
                    Intent intent1 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent1);
                } else {
                    // With no url the method returns before cancel(), so the dialog stays open.
                    if (url == null) {
                        return;
                    }
                    Intent intent = new Intent(context, MineGeneralizeActivity.class);
                    intent.putExtra("share_url", url);
                    context.startActivity(intent);
                }
                // Reached after either launch, so the dialog closes once the login or share screen
                // has been started.
                cancel();
                break;

            case R.id.btn_close_card:
                cancel();
                break;
        }
    }
}
