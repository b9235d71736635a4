/*
 * Adds a plugin-panel entry with the rc_ic_words_normal icon and a fixed title. Tapping it calls
 * showPop on the hosting ConversationActivity with the conversation's target id.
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

public class MyUserPlugin implements IPluginModule {


    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ic_words_normal);
    }

    @Override
    public String obtainTitle(Context context) {
        return "常用语";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        // Requires the fragment to be attached to a ConversationActivity.
        ConversationActivity activity = (ConversationActivity) currentFragment.getActivity();
        activity.showPop(extension.getTargetId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


}
