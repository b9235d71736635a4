/*
 * Shows the sub-conversation list layout and binds ButterKnife views. It holds no other state or
 * logic.
 */
package com.hh.ggr.ui.mine.news.rongIm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hh.ggr.R;

public class SubConversationListActivtiy extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_conversation_list_activtiy);
        ButterKnife.bind(this);
    }

}
