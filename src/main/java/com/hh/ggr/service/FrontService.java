/*
 * Runs as a started foreground service whose only work is to keep a persistent notification up. On
 * each onStartCommand it creates the notification channel on Android 8.0 and later, builds a
 * notification that opens MainActivity when tapped, and promotes the service with startForeground.
 * onCreate adds nothing, and onBind returns null, so the service is started rather than bound.
 */
package com.hh.ggr.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.hh.ggr.R;
import com.hh.ggr.ui.MainActivity;

public class FrontService extends Service{

    public static final String CHANNEL_ID_STRING = "service_01";
    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Android 8.0 and above need a notification channel; the builder's channel id
     * must match the channel created here.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int onStartCommand(Intent intent, int flags, int startId) {
        String CHANNEL_ONE_ID = "ggr01";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH combined with the sound cleared below gives a prominent but silent
            // channel; once the channel exists, later calls with the same id do not change its
            // importance.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(null,null);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

        }

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);

        // Below 8.0, NotificationCompat ignores setChannelId, so the same builder serves every
        // version.
        Notification noti = new NotificationCompat.Builder(this)
                .setChannelId(CHANNEL_ONE_ID)
                .setContentTitle("【广告侠】正在运行")
                .setContentText("  广告侠随时随地就近接单")
                .setSmallIcon(R.mipmap.logo)
                .setContentIntent(pendingIntent)
                .build();
        // startForeground needs a nonzero id; because each start reuses the same id, the
        // notification is replaced rather than added again.
        startForeground(12346, noti);
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent; the intent is never read here.
        return START_STICKY;
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    }
