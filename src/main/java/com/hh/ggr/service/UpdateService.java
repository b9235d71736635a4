/*
 * Downloads an APK from the URL in the start intent into the app's cache download folder, shows
 * progress in a custom notification, and opens the package installer when the download ends.
 * onStartCommand reads the extras, asks FileUtil to prepare the file, builds the notification and
 * only then starts DownloadThread. The thread runs download(), which streams to disk and posts
 * LOADING, SUCCESS or FAILED messages to mHandler, so every notification update happens on the
 * handler's thread. The handler reads builder, remoteViews and mNotificationManager, which
 * showNotificatioin sets up before the thread starts. The handler also clears
 * MyApplication.isLoading on success or failure.
 */
package com.hh.ggr.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.ToastShow;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新下载Service
 *
 */
@SuppressLint("HandlerLeak")
public class UpdateService extends Service {
    private final String TAG = UpdateService.class.getSimpleName();
    //常量
    private static final int DOWNLOAD_ID = 0;  //下载通知id
    /**
     * Message codes sent from the download thread to mHandler; for LOADING, arg1 carries the
     * percentage step reached.
     */
    private static final int LOADING = 2;
    protected static final int SUCCESS = 1;
    protected static final int FAILED = -1;

    //变量
    private String downloadUrl; // 下载链接地址
    private String apkName;
    private NotificationManager mNotificationManager;// 通知栏管理类
    private Notification mNotification;
    /**
     * Starting value for the progress bar when the first notification is built in
     * showNotificatioin.
     */
    private int progress;
    private RemoteViews remoteViews;
    private NotificationCompat.Builder builder;
    /**
     * URI of the downloaded APK that is handed to the installer; both download() and the SUCCESS
     * branch of the handler write it.
     */
    private Uri uri;


    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so these
     * cases run there rather than on DownloadThread.
     */
    public Handler mHandler = new Handler() {
        @SuppressLint({"HandlerLeak", "InlinedApi"})
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SUCCESS:

                    // Success rewrites the shared RemoteViews text so that every later build()
                    // from builder shows the install prompt.
                    remoteViews.setTextViewText(R.id.tv_content, getString(R.string.click_to_install));

                    MyApplication.isLoading = false;

                    // This first post adds vibration to mark completion; the same notification id
                    // is posted again below once the tap intent is attached.
                    Notification notification = builder.build();
                    notification.defaults = Notification.DEFAULT_VIBRATE;
                    mNotificationManager.notify(DOWNLOAD_ID, notification);

                    // 点击通知安装
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //判读版本是否在7.0以上

                        uri = FileProvider.getUriForFile(getApplicationContext(), "com.hh.ggr.FileProvider", new File(FileUtil.getFileCacheDirectory(getApplicationContext(), "/ggx/Cache/download").toString() + File.separator + apkName));
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(uri, "application/vnd.android.package-archive");
                        // Without this grant the installer could not read the content URI.
                        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予读取权限

                        // 启动安装
                        PendingIntent pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, install, PendingIntent.FLAG_CANCEL_CURRENT);

                        // Tapping the notification now opens the installer, and with ongoing
                        // turned off the user can swipe it away.
                        builder.setContentIntent(pendingIntent);
                        builder.setOngoing(false);
                        mNotificationManager.notify(DOWNLOAD_ID, builder.build());
                    } else {
                        // Below 7.0 a plain file URI to the same path is accepted by the
                        // installer.
                        uri = Uri.fromFile(new File(FileUtil.getFileCacheDirectory(getApplicationContext(), "/ggx/Cache/download").toString() + File.separator + apkName));
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.setDataAndType(uri, "application/vnd.android.package-archive");
                        // The installer starts from a PendingIntent that is not tied to an
                        // activity, so it is given its own task.
                        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // 启动安装
                        PendingIntent pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, install, PendingIntent.FLAG_CANCEL_CURRENT);

                        builder.setContentIntent(pendingIntent);
                        builder.setOngoing(false);
                        mNotificationManager.notify(DOWNLOAD_ID, builder.build());
                    }


                    // 停掉服务自身
                    stopSelf();

                    break;

                // Failure shows the retry text and sets auto-cancel so a tap removes the
                // notification, then the service stops.
                case FAILED:
                    remoteViews.setTextViewText(R.id.tv_content, getString(R.string.download_error_please_retry));
                    MyApplication.isLoading = false;
                    builder.setAutoCancel(true);
                    mNotificationManager.notify(DOWNLOAD_ID, builder.build());
                    stopSelf();
                    break;

                case LOADING:
                    // arg1 is the multiple of 5 computed in download().
                    setNotify(msg.arg1, msg.arg2);

                    break;


                default:
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system re-creates the service after killing it; in that case
        // no download starts.
        if (intent != null) {
            apkName = intent.getStringExtra("apkName");
            downloadUrl = intent.getStringExtra("downloadUrl");
            // The download starts only if FileUtil reports that it could prepare the file for
            // apkName; otherwise a toast is shown and the service stops.
            boolean down = FileUtil.createNewApk(getApplicationContext(), apkName);
            if (down) {
                // This call must come before the thread starts, because the handler messages use
                // the builder, views and manager it creates.
                showNotificatioin();
                new DownloadThread().start();
            } else {
                ToastShow.show(getApplicationContext(), getString(R.string.update_error_please_retry));
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 显示下载的通知栏
     */
    private void showNotificatioin() {
        // The channel id set on the builder below must match the channel created for Android 8.0
        // and later, or the notification is not shown there.
        String CHANNEL_ONE_ID = "down_load_apk";
        String CHANNEL_ONE_NAME = "down_load_apk";
        Intent intent = new Intent();
        // This placeholder content intent wraps an empty Intent; the SUCCESS branch replaces it
        // with the install intent.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.forum_setting_app_update);
        remoteViews.setImageViewResource(R.id.iv_logo, R.mipmap.logo);

        remoteViews.setTextViewText(R.id.tv_title, getString(R.string.app_name));
        remoteViews.setTextViewText(R.id.tv_content, "下载中...");
        // The maximum is 100, so every later progress value is a percentage.
        remoteViews.setProgressBar(R.id.pb_load, 100, progress, false);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setTicker("开始下载");
        builder.setChannelId(CHANNEL_ONE_ID);
        builder.setContent(remoteViews);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.mipmap.logo);
        mNotification = builder.build();
        mNotification.contentView = remoteViews;

        //发送通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance gives the channel no sound. It is created before the first notify
            // because Android 8.0 and later drop notifications on a channel that does not exist.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(false);
            //锁屏时是否显示
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }
        // Every post uses DOWNLOAD_ID, so each update replaces this single notification instead of
        // adding another.
        mNotificationManager.notify(DOWNLOAD_ID, mNotification);
    }


    /**
     * curLength is a percentage, from 5 to 100 in steps of 5.
     */
    private void setNotify(int curLength, long totalSize) {
        remoteViews.setTextViewText(R.id.tv_content, "下载了 " + curLength + " %");
        remoteViews.setProgressBar(R.id.pb_load, 100, curLength, false);

        //这句不能少 否则通知栏不更新
        builder.setContent(remoteViews);
        // The notification is rebuilt from builder with the updated views and posted under the
        // same id.
        mNotificationManager.notify(DOWNLOAD_ID, builder.build());


    }

    /**
     * 下载线程
     */
    class DownloadThread extends Thread {
        @Override
        public void run() {
            // Network I/O cannot run on the main thread, so the download runs here.
            try {
                // The path is cache dir + "/ggx/Cache/download" + separator + apkName, the same
                // path both install branches use.
                String path = FileUtil.getFileCacheDirectory(getApplicationContext(), "/ggx/Cache/download").toString() + File.separator + apkName;

                download(downloadUrl, path);
            } catch (IOException e) {
                e.printStackTrace();
                // Any IOException from download(), including an unknown content length, is sent to
                // mHandler as FAILED.
                mHandler.obtainMessage(FAILED).sendToTarget();
            }
        }
    }

    /**
     * 下载方法
     *
     * @return 已通知的下载百分比
     * @throws IOException the exception
     */
    protected long download(String apkUrl, String path) throws IOException {
        // downloadCount is the last percentage step reported, always a multiple of 5, and is also
        // the return value.
        int downloadCount = 0;
        // 已下载大小
        long totalSize = 0;
        // 文件总大小
        long updateTotalSize = 0;

        URL url = new URL(apkUrl);

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        // 设置获取方式
        conn.setRequestMethod("GET");

        // 设置超时时间
        conn.setConnectTimeout(10 * 1000);

        // Asking for identity encoding keeps the server from compressing the body, so the
        // Content-Length header matches the bytes read and the percentage stays correct.
        conn.setRequestProperty("Accept-Encoding", "identity");

        // The later call wins, so the connect timeout in effect is 3 seconds; reads that stall for
        // 3 seconds also throw.
        conn.setConnectTimeout(3000);
        conn.setReadTimeout(3000);

        InputStream is = null;
        OutputStream os = null;
        try {
            is = conn.getInputStream();
            // getContentLength gives -1 when the server sends no length; the check below turns
            // that into an IOException and so into FAILED.
            updateTotalSize = conn.getContentLength();

            if (updateTotalSize <= 0) {
                throw new IOException("Can't obtain content Size!");
            }
            if (is == null) {
                throw new RuntimeException("InputStream is null!");
            }

            // Only a 200 response is written to disk; for other codes neither SUCCESS nor FAILED
            // is posted from here.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                // Passing false truncates any earlier file at the path instead of appending to it.
                os = new FileOutputStream(path, false);

                // 缓冲区为1024 = 1KB
                byte buffer[] = new byte[1024];

                int len;

                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    totalSize += len;

                    // 无限直到下载完成 取得百分比
                    int tmp = (int) (100 * totalSize / updateTotalSize);         //计算下载百分比

                    // The first chunk always reports 5. After that, a step is added when tmp
                    // reaches downloadCount + 5, but only one step of 5 per chunk. Example: count
                    // 5, tmp 23 reports 10; the next chunk at tmp 23 reports 15, so the reported
                    // value catches up over later chunks.
                    if ((downloadCount == 0) || ((tmp - 5) >= downloadCount)) {
                        downloadCount += 5;
                        // 取得缓冲区固定进度递增

                        Message msg = Message.obtain(mHandler, LOADING, downloadCount, 0);
                        msg.sendToTarget();

                    }
                }
                // The streams are closed before the installer starts, so the file is complete when
                // the installer opens it; the finally block closes them again without effect.
                os.close();
                is.close();

                // 下载完自动跳转
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //判读版本是否在7.0以上

                    // The URI logic is the same as in the handler's SUCCESS branch; the installer
                    // is started straight from the service, and here too a content URI is needed
                    // on 7.0 and later.
                    uri = FileProvider.getUriForFile(getApplicationContext(), "com.hh.ggr.FileProvider", new File(FileUtil.getFileCacheDirectory(getApplicationContext(), "/ggx/Cache/download").toString() + File.separator + apkName));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//授予读取权限
                    // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    uri = Uri.fromFile(new File(FileUtil.getFileCacheDirectory(getApplicationContext(), "/ggx/Cache/download").toString() + File.separator + apkName));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }


                // SUCCESS is posted after the installer starts, so the handler then attaches the
                // same intent to the notification as a fallback tap target.
                mHandler.obtainMessage(SUCCESS).sendToTarget();
            }
        } finally {
            // The finally block runs on every path, including exceptions, so the streams and the
            // connection are released whether or not the download ends.
            closeQuietly(os);
            closeQuietly(is);
            conn.disconnect();
        }

        // The result ranges from 0 (empty body) to 100.
        return downloadCount;
    }

    /**
     * Close errors are swallowed so that cleanup cannot hide the exception that left the try
     * block.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
