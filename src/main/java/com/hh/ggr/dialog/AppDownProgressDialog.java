/*
 * An Activity, not a Dialog, that shows download progress on a ring and as a percentage label.
 * Other code fetches the static handler with getmHandler and sends messages with what set to 1 and
 * arg1 set to the percent. The screen closes itself when arg1 reaches 100.
 */
package com.hh.ggr.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.view.CircleBar;

/**
 * app下载进度条
 */
public class AppDownProgressDialog extends Activity {

    private CircleBar progress;

    /**
     * Static so that other code can post progress through getmHandler(). It is null until onCreate
     * runs and again after onDestroy.
     */
    private static Handler mHandler;

    private TextView prview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_down_layout);
        prview=(TextView)findViewById(R.id.press_view);
        mHandler=handler;
        this.progress =  (CircleBar) findViewById(R.id.progress);
        // With a maximum of 100, arg1 values map directly to percent.
        progress.setMaxstepnumber(100);
        this.progress.update(0,0);
        prview.setText("0");
    }

    public static Handler getmHandler() {
        return mHandler;
    }

    Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1)
            {
                progress.update(msg.arg1,0);
                prview.setText(msg.arg1+"");
                // Only exactly 100 finishes the screen; a value that jumps past it leaves the
                // screen open.
                if (msg.arg1==100){
                   finish();
                }
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // Clears the static reference only if it still points at this instance's handler, so a
        // newer instance's handler stays in place.
        if (mHandler == handler) {
            mHandler = null;
        }
        super.onDestroy();
    }


}
