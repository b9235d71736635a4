/*
 * Shows the activity_oppsite_userinfo layout and does nothing more.
 */
package com.hh.ggr.user;

import android.os.Bundle;

import com.hh.ggr.BaseActivity;
import com.hh.ggr.R;

public class OppsiteUserInfo extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oppsite_userinfo);
    }
}
