/*
 * Turns press, slide and release on a button into a MediaRecorder session, with two delayed
 * runnables that give a warning and enforce a hard time limit. A press checks the microphone
 * permission, then start() creates the file and the recorder and schedules both runnables. A
 * non-null `recorder` is the only sign that a session is live, and every later touch event and
 * both runnables check it. Sliding more than the button's own height above it arms cancel mode,
 * and release calls finish(), which unschedules the runnables, stops and releases the recorder,
 * then either reports the file or deletes it.
 */
package com.hh.ggr.view.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;

/**
 * Hold to record a voice message (AMR file in the cache folder), release to send it, slide up and
 * release to cancel. Recordings under a second are dropped (onEnd 270); 10 seconds before the
 * 60-second limit onEnd(10) starts the countdown; at the limit the recording is sent by itself
 * (onEnd 260). A sent recording reaches the finish listener with status 209, its path and its
 * length in whole seconds.
 */
public class MediaRecorderButton extends AppCompatButton {
    private static final int STATUS_RECORDING = 1;
    private static final int STATUS_COUNTDOWN = 10;
    private static final int STATUS_FINISHED = 209;
    private static final int STATUS_AUTO_SENT = 260;
    private static final int STATUS_TOO_SHORT = 270;
    /**
     * The limit and the minimum are in milliseconds, and the countdown is scheduled 10 seconds
     * before the limit, at 50 000 ms.
     */
    private static final long MAX_MILLIS = 60000;
    private static final long MIN_MILLIS = 1000;

    private Activity activity;
    private RecorderFinishListener finishListener;
    private RecorderStatusListener statusListener;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    /**
     * True while the finger is in the cancel area; it is reset on each press and read on release
     * to decide whether to keep the recording.
     */
    private boolean cancelZone;

    public interface RecorderFinishListener {
        void onRecorderFinish(int status, String path, String second);
    }

    public interface RecorderStatusListener {
        void onStart(int status);

        void onEnd(int status);

        void onDown();

        void onMoveUp();

        void onMoveDown();

        void onUp();
    }

    /**
     * Only warns and lets the recording go on; the recorder check makes it do nothing once a
     * session has ended.
     */
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && statusListener != null) {
                statusListener.onEnd(STATUS_COUNTDOWN);
            }
        }
    };

    /**
     * Runs at the limit while the finger is still down, and finish(true) keeps the file; the later
     * release then finds recorder null and does nothing.
     */
    private final Runnable limit = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                if (statusListener != null) {
                    statusListener.onEnd(STATUS_AUTO_SENT);
                }
                finish(true);
            }
        }
    };

    public MediaRecorderButton(Context context) {
        this(context, null);
    }

    public MediaRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    /** The activity that asks for the microphone permission when it is missing. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFinishListener(RecorderFinishListener listener) {
        finishListener = listener;
    }

    public void setRecorderStatusListener(RecorderStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without the permission, a press only requests it with request code 1 and
                // returns, so no recording starts and the later moves and release see a null
                // recorder.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (activity != null) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                    }
                    return true;
                }
                cancelZone = false;
                if (statusListener != null) {
                    statusListener.onDown();
                }
                // start() leaves recorder null when it fails, and onUp is then sent so a listener
                // that reacted to onDown can close its overlay.
                start();
                if (recorder == null && statusListener != null) {
                    statusListener.onUp();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // A negative y is above the button's top, and the cancel area begins one
                    // button height above it; for example, a 48px button needs y < -48.
                    boolean up = event.getY() < -getHeight();
                    // Only crossing that line changes the text and notifies, so a move that stays
                    // inside one area fires nothing.
                    if (up != cancelZone) {
                        cancelZone = up;
                        setText(up ? "松开手指，取消发送" : "松开 结束");
                        if (statusListener != null) {
                            if (up) {
                                statusListener.onMoveUp();
                            } else {
                                statusListener.onMoveDown();
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recorder != null) {
                    if (statusListener != null) {
                        statusListener.onUp();
                    }
                    // Measured against startedAt from start(): for example, a release at 700 ms is
                    // too short, while one at 1000 ms or later is not.
                    boolean tooShort = SystemClock.elapsedRealtime() - startedAt < MIN_MILLIS;
                    // A short recording released inside the cancel area is dropped without the
                    // too-short report.
                    if (tooShort && !cancelZone && statusListener != null) {
                        statusListener.onEnd(STATUS_TOO_SHORT);
                    }
                    // The recording is kept only for a long enough ACTION_UP outside the cancel
                    // area, and ACTION_CANCEL always discards it.
                    finish(!tooShort && !cancelZone && event.getActionMasked() == MotionEvent.ACTION_UP);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void start() {
        // Uses the internal cache folder when getExternalCacheDir returns null.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        // The millisecond timestamp gives each recording its own file name.
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        // MediaRecorder needs the source, format, encoder and output file set in this order before
        // prepare and start, and a throw anywhere in the chain goes to the catch.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // The half-built recorder is released and cleared, so a null recorder keeps meaning
            // that no session is live.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken only after start succeeds, so the reported length counts recording time.
        startedAt = SystemClock.elapsedRealtime();
        setText("松开 结束");
        // Both runnables run on this view's handler; with MAX_MILLIS at 60000, the warning comes
        // at 50 s and the limit at 60 s.
        postDelayed(countdown, MAX_MILLIS - 10000);
        postDelayed(limit, MAX_MILLIS);
        if (statusListener != null) {
            statusListener.onStart(STATUS_RECORDING);
        }
    }

    /** Stops recording; a kept recording goes to the finish listener, any other is deleted. */
    private void finish(boolean keep) {
        // Unscheduled first so neither runnable fires for an ended session; for example, a release
        // at 55 s drops the pending limit.
        removeCallbacks(countdown);
        removeCallbacks(limit);
        // Integer division floors the length, so 59 999 ms reports 59 seconds and an automatic
        // send reports 60.
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        try {
            // stop throws a RuntimeException when no valid audio was recorded, and the file is
            // then discarded instead of reported.
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        // Deletion happens only when the recording is not kept, so a kept file stays on disk even
        // with no finish listener.
        if (keep && finishListener != null) {
            finishListener.onRecorderFinish(STATUS_FINISHED, file.getAbsolutePath(), String.valueOf(seconds));
        } else if (!keep && file != null) {
            file.delete();
        }
    }
}
