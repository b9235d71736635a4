package com.hh.ggr.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.hh.ggr.R;

/**
 * Plays one sound at a time with a MediaPlayer: a file path or URL, or a raw resource. An empty
 * path plays the default order sound (R.raw.order).
 */
public class SoundHelp {

    private final Context context;
    private MediaPlayer player;

    public SoundHelp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void play(String pathOrUrl) {
        play(pathOrUrl, null);
    }

    /**
     * Plays a file path or URL (streamed); listener is told when it ends or fails.
     */
    public void play(String pathOrUrl, final MediaPlayer.OnCompletionListener listener) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            playSound(R.raw.order);
            return;
        }
        stopVoice();
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(pathOrUrl);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer m) {
                    m.start();
                }
            });
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    release(m);
                    if (listener != null) {
                        listener.onCompletion(m);
                    }
                }
            });
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            release(mp);
            if (listener != null) {
                listener.onCompletion(mp);
            }
        }
    }

    /**
     * Plays a raw resource sound.
     */
    public void playSound(int resId) {
        stopVoice();
        try {
            MediaPlayer mp = MediaPlayer.create(context, resId);
            if (mp == null) {
                return;
            }
            player = mp;
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    release(m);
                }
            });
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and frees the sound now playing, if any.
     */
    public void stopVoice() {
        MediaPlayer mp = player;
        if (mp != null) {
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            release(mp);
        }
    }

    private void release(MediaPlayer mp) {
        mp.release();
        if (player == mp) {
            player = null;
        }
    }
}
