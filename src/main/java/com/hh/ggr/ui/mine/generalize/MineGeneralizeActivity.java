package com.hh.ggr.ui.mine.generalize;

import com.hh.ggr.ui.mine.web.WebTextActivity;

/**
 * 我的推广: the promotion page whose address the caller passes as "share_url".
 */
public class MineGeneralizeActivity extends WebTextActivity {

    @Override
    protected String pageUrl() {
        return getIntent().getStringExtra("share_url");
    }

    @Override
    protected String pageTitle() {
        return "我的推广";
    }
}
