package com.hh.ggr.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jiguang.share.android.api.AbsPlatform;

import com.hh.ggr.R;
import com.hh.ggr.util.ScreenUtil;
import com.hh.ggr.util.SharedPreferencesUtil;

public class CheckVersionDialog extends Dialog {

    private Context context;
    private int mScreenWidth;
    private FrameLayout frameLayout;
    private TextView tvUpdate;
    private ImageButton imageButton;
    private DownLoadApkListener loadApkListener;

    public interface DownLoadApkListener{
        void downLoadApk();
    }

    public void setLoadApkListener(DownLoadApkListener loadApkListener) {
        this.loadApkListener = loadApkListener;
    }

    /**
     * Shows the close button only when the update is not forced ("0").
     */
    public void setForced(String forced){
        // Before onCreate, imageButton is null and the call changes nothing; null or any value
        // other than "0" hides the button.
        if(imageButton!=null){
            if ("0".equals(forced)) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }
        }
    }


    public CheckVersionDialog(@NonNull Context context) {
        super(context, R.style.DhDialogStyle);
        this.context =context;
        mScreenWidth = ScreenUtil.getResolution((Activity)context)[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the close button hidden, the update button is the only control left.
        setCancelable(false);
        setContentView(R.layout.dialog_check_version);

        frameLayout = findViewById(R.id.fl_content);
        tvUpdate = findViewById(R.id.btn_update);
        imageButton = findViewById(R.id.btn_close);
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadApkListener must be set before the user taps update; the dialog stays open
                // after the call.
                loadApkListener.downLoadApk();
            }
        });
        frameLayout.getLayoutParams().width = mScreenWidth - ScreenUtil.dip2px(context,100);
        // With a screen width of 1080 and dip2px returning 300, the frame is 780 wide and 780 *
        // 309 / 259 = 930 high after integer division.
        frameLayout.getLayoutParams().height = (mScreenWidth - ScreenUtil.dip2px(context,100)) * 309/259 ;

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is stored through the application context from AbsPlatform, not the
                // dialog's context.
                SharedPreferencesUtil.setLastViewTime(AbsPlatform.getApplicationContext(),System.currentTimeMillis());
                CheckVersionDialog.this.dismiss();
            }
        });

    }
}
