/*
 * Collects the picker options through chained calls and turns them into extras of an Intent for
 * MultiImageSelectorActivity, started for a result from an Activity or a support Fragment.
 */
package com.hh.ggr.view.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts {@link MultiImageSelectorActivity} for a result; the picked paths come back as the
 * String ArrayList extra {@link MultiImageSelectorActivity#EXTRA_RESULT}.
 */
public class MultiImageSelector {
    /**
     * These defaults match the activity's own defaults for a missing extra: camera cell shown,
     * nine pictures, multi mode.
     */
    private boolean showCamera = true;
    private int count = 9;
    private int mode = MultiImageSelectorActivity.MODE_MULTI;

    private MultiImageSelector() {
    }

    /**
     * The context is not used; each call returns a fresh builder.
     */
    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector single() {
        mode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    /**
     * Started through the fragment, so the result is delivered to the fragment's onActivityResult.
     */
    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getContext()), requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count)
                .putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, mode);
    }
}
