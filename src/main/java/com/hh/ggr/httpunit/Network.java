package com.hh.ggr.httpunit;

import android.graphics.Bitmap;

import com.hh.ggr.util.FileUtil;

/**
 * Older version: an image from the net.
 */
public class Network {

    /**
     * The picture at url; null when it can't be had.
     */
    public static Bitmap getURLimage(String url) {
        return FileUtil.urlToBitMap(url);
    }
}
