package com.hh.ggr.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Older version: scales a photo file down to a view's size, and saves a bitmap as a JPEG to share.
 */
public class PictureCutUtil {

    private final Context context;

    public PictureCutUtil(Context context) {
        this.context = context;
    }

    /**
     * The picture at path, decoded at the largest power-of-two reduction that still covers w x h.
     */
    public Bitmap cutPictureSize(String path, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (w > 0 && h > 0 && options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Saves the bitmap as name.jpg in the app's cache and returns its path ("" when it fails).
     */
    public String sscutPictureQuality(Bitmap bitmap, String name) {
        File file = new File(context.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
