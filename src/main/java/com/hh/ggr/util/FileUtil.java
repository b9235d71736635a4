package com.hh.ggr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Files kept under the app's cache directory: compressed images, downloaded APKs and sounds.
 */
public class FileUtil {

    private static final String APK_DIR = "/ggx/Cache/download";
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * The directory dirName under the app's cache directory, created if missing.
     */
    public static File getFileCacheDirectory(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new, not yet existing JPEG file name in the image cache.
     */
    public static File getImageCacheFile(Context context) {
        return new File(getFileCacheDirectory(context, "images"),
                "IMG_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
    }

    /**
     * Makes an empty file for the APK download (replacing an older one); false if it cannot.
     */
    public static boolean createNewApk(Context context, String apkName) {
        if (apkName == null) {
            return false;
        }
        File apk = new File(getFileCacheDirectory(context, APK_DIR), apkName);
        try {
            return (!apk.exists() || apk.delete()) && apk.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Downloads an image; null if it cannot be fetched or decoded. Blocks: call off the main
     * thread.
     */
    public static Bitmap urlToBitMap(String url) {
        try {
            HttpURLConnection conn = open(url);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Downloads url into the file name in the cache's "voice" directory and returns that file.
     * Blocks: call off the main thread.
     */
    public static File downLoadFromUrl(Context context, String url, String name) throws IOException {
        File file = new File(getFileCacheDirectory(context, "voice"), name);
        HttpURLConnection conn = open(url);
        InputStream in = conn.getInputStream();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            in.close();
            conn.disconnect();
        }
        return file;
    }

    private static HttpURLConnection open(String url) throws IOException {
        if (url == null) {
            throw new IOException("no url");
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
        }
        return conn;
    }
}
