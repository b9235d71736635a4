package com.hh.ggr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image compressor: decodes a picture with a power-of-two sample size, scales it so that its
 * longer side is at most MAX_SIDE pixels and, for files, writes it out as a JPEG.
 */
public class Engine {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;

    private File srcImg;
    private File tagImg;

    public Engine() {
    }

    public Engine(File srcImg, File tagImg) {
        this.srcImg = srcImg;
        this.tagImg = tagImg;
    }

    /**
     * The picture at path, reduced to at most MAX_SIDE pixels on its longer side.
     */
    public Bitmap compress(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no image file: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * Compresses the source image into the target file as a JPEG and returns the target.
     */
    public File compressFile() throws IOException {
        Bitmap bitmap = compress(srcImg.getAbsolutePath());
        OutputStream out = new FileOutputStream(tagImg);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot write " + tagImg);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return tagImg;
    }
}
