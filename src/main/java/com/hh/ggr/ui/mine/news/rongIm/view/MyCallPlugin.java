/*
 * Adds a call entry, with a phone icon and a fixed title, to the RongIM conversation input's
 * plugin panel. Tapping it asks the hosting ConversationActivity to call the conversation's target
 * id.
 */
package com.hh.ggr.ui.mine.news.rongIm.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.news.rongIm.ConversationActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class MyCallPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ic_phone_normal);
    }

    @Override
    public String obtainTitle(Context context) {
        return "打电话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Requires the fragment to be hosted by a ConversationActivity. The null check covers a
        // fragment that is no longer attached.
        ConversationActivity activity = (ConversationActivity) currentFragment.getActivity();
        if (activity != null)
            activity.callTel(extension.getTargetId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
