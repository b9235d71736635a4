package com.hh.ggr.ui.mine.activity;

import com.hh.ggr.ui.mine.web.WebTextActivity;

/**
 * The privacy agreement: the backend's agreement page, like ProtocolActivity's user agreement.
 */
public class PrivacyActivity extends WebTextActivity {

    @Override
    protected String pageUrl() {
        return backendPage("Home/protocol#/privacyAgreement");
    }

    @Override
    protected String pageTitle() {
        return "隐私协议";
    }
}
