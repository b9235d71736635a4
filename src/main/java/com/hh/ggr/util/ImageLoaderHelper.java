/*
 * Keeps one shared instance that hands each URL to Glide.
 */
package com.hh.ggr.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from URLs into ImageViews (with Glide).
 */
public class ImageLoaderHelper {

    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper getInstance() {
        return INSTANCE;
    }

    public void setImage(ImageView imageView, String url) {
        // The request is bound to the view's own context, so no separate context is passed in.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
