package com.hh.ggr.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Tool {
    /**
     * Every value maps to "UNKNOWN", because the switch has only a default branch.
     */
    public static String actionToString(int action) {
        switch (action) {
            default:
                return "UNKNOWN";
        }
    }
    public static Bitmap compressImageFromFile(String srcPath) {

        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        newOpts.inJustDecodeBounds = true;//只读边,不读内容

        // With inJustDecodeBounds set, this returns null and only fills outWidth and outHeight.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;

        int w = newOpts.outWidth;// 获取图片的原始宽度和高度

        int h = newOpts.outHeight;

        float hh = 800f;

        float ww = 480f;

        int be = 1;//be=1表示不缩放

        // The longer side is scaled against 480 wide or 800 tall. For example, 1920x1080 gives
        // 1920/480 = 4, and 1080x2400 gives 2400/800 = 3. Square images are scaled by width.
        if (w >= h && w > ww) {

            be = (int) (newOpts.outWidth / ww);

        }
        else if (w < h && h > hh) {

            be = (int) (newOpts.outHeight / hh);

        }

        if (be <= 0)

            be = 1;

        newOpts.inSampleSize = be;//设置采样率

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;//该模式是默认的,可不设

        newOpts.inPurgeable = true;// 同时设置才会有效

        newOpts.inInputShareable = true;// 当系统内存不够时候图片自动被回收

        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        return bitmap;

    }
}
