/*
 * Drives the on-screen feedback while a voice message is recorded with MediaRecorderButton and
 * hands the finished file to a SendVocieCallBack. A Timer counts elapsed seconds into time through
 * the handler; recorder status codes switch the overlay between the microphone icon, a ten-second
 * countdown and hidden; a finish with status 209 sends the path and the counted seconds. It never
 * sets a content view and works only on the views passed to its constructor.
 */
package com.hh.ggr.ui.home.pop;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.ggr.R;
import com.hh.ggr.ui.home.listener.SendVocieCallBack;
import com.hh.ggr.view.voice.MediaRecorderButton;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 发送语音提示
 */

public class SendVoicePop extends PopupWindow {
    private String fileName = null;
    private int time;
    private SendVocieCallBack callBack;
    /**
     * Created without a looper, the handler binds to the constructing thread, so ticks from the
     * Timer's background thread update time on that thread and the send callback runs there too;
     * message 0 adds one second and message 1 reports fileName and time.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    time++;
                    break;
                case 1:
                    // callBack must be set through setCallBack before a recording finishes.
                    callBack.sendVoice(fileName, time);
                    break;
            }
        }
    };

    private Timer timer;

    public SendVoicePop(Context context) {

    }

    /**
     * 10200 ms with 1000 ms ticks: the first tick comes right away with about 10200 ms left and
     * shows 10, later ticks show 9 down to 1, and the last 200 ms then run out.
     */
    private CountDownTimer countDownTimer2 = new CountDownTimer(10200, 1000) {
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 9180 ms left shows 9.
            tvVoiceTime.setText("" + (int) (millisUntilFinished / 1000));
        }

        public void onFinish() {

        }
    };

    private TextView tvVoiceTime;

    public SendVoicePop(final Context context, final LinearLayout linearLayout, MediaRecorderButton btnSendVoice, TextView tvVoiceTime, final TextView sendAuto, final ImageView imgVoice) {
        this.tvVoiceTime = tvVoiceTime;
        btnSendVoice.setFinishListener(new MediaRecorderButton.RecorderFinishListener() {
            @Override
            public void onRecorderFinish(int status, String path, String second) {
                // Only status 209 delivers the file; any other finish status sends nothing.
                if (status == 209) {
                    fileName = path;
                    handler.sendEmptyMessage(1);
                }
            }
        });
        btnSendVoice.setRecorderStatusListener(new MediaRecorderButton.RecorderStatusListener() {
            @Override
            public void onStart(int status) {
                // Each recording gets its own timer, ticking every 1000 ms until onUp or the
                // automatic send cancels it; a TimerTask cannot be scheduled twice. time is reset
                // in onDown.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                    }
                }, 0, 1000);
            }

            @Override
            public void onEnd(int status) {
                // 270 warns that the clip is too short, 10 swaps the icon for the countdown
                // starting at 10, and 260 stops the second counter and hides the overlay after an
                // automatic send.
                if (status == 270) {
                    Toast.makeText(context, "讲话时间太短啦！", Toast.LENGTH_SHORT).show();
                } else if (status == 10) {
                    tvVoiceTime.setText("10");
                    imgVoice.setVisibility(View.GONE);
                    tvVoiceTime.setVisibility(View.VISIBLE);
                    countDownTimer2.start();
                } else if (status == 260) {
                    timer.cancel();
                    linearLayout.setVisibility(View.GONE);
                    Toast.makeText(context, "录音已经自动发送", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDown() {
                // Resets the second counter for the new recording and shows the overlay with the
                // icon rather than the countdown.
                time = 0;
                linearLayout.setVisibility(View.VISIBLE);
                imgVoice.setVisibility(View.VISIBLE);
                tvVoiceTime.setVisibility(View.GONE);
            }

            @Override
            public void onMoveUp() {
                // Finger slid up: shows the release-to-cancel prompt; onMoveDown restores the
                // normal recording prompt.
                imgVoice.setImageResource(R.drawable.pic_yuyin5);
                sendAuto.setText("松开手指，取消发送");
            }

            @Override
            public void onMoveDown() {
                imgVoice.setImageResource(R.drawable.pic_yuyin1);
                sendAuto.setText("手指上划, 取消录音");
            }

            @Override
            public void onUp() {
                linearLayout.setVisibility(View.GONE);
                // Stops a countdown that may still be running, so it cannot keep rewriting
                // tvVoiceTime after the overlay is hidden.
                countDownTimer2.cancel();
                // null when the recorder failed to start before any recording
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    public void setCallBack(SendVocieCallBack callBack) {
        this.callBack = callBack;
    }
}
