package com.hh.ggr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Base64 (no line breaks) of the bitmap compressed as a JPEG; null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Keeps the bitmap as a PNG named name in the app's files.
     */
    public static void saveImage(Context context, Bitmap bitmap, String name) {
        if (bitmap == null || name == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteImage(Context context, String name) {
        new File(context.getFilesDir(), name + ".png").delete();
    }

    /**
     * The bitmap saved under name; null when there is none.
     */
    public static Bitmap readImage(Context context, String name) {
        File file = new File(context.getFilesDir(), name + ".png");
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
