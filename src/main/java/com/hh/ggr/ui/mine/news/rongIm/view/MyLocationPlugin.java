/*
 * Reuses RongIM's LocationPlugin but routes its tap to the hosting ConversationActivity's
 * startLocation, passing the extension along.
 */
package com.hh.ggr.ui.mine.news.rongIm.view;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.hh.ggr.ui.mine.news.rongIm.ConversationActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.provider.LocationPlugin;

public class MyLocationPlugin extends LocationPlugin {

    protected final String TAG = MyLocationPlugin.class.getSimpleName();

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        ConversationActivity activity = (ConversationActivity) currentFragment.getActivity();
        activity.startLocation(extension);

    }

    /**
     * Overriding with an empty body means the base LocationPlugin's result handling does not run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
