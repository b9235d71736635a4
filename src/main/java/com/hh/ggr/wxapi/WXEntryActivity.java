/*
 * A screen with no content of its own that hands its starting intent, or a later new one, to the
 * WeChat API object kept on MyApplication, which calls back onReq or onResp. Every path ends in
 * finish, whether the intent is handled or refused or the API is missing.
 */
package com.hh.ggr.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hh.ggr.app.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat delivers sign-in and share results here. They are logged and the screen closes; the
 * sign-in itself completes through JShare.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent for any later reads.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // When the API is missing or does not take the intent, no callback will come, so the
        // screen closes here.
        if (MyApplication.api == null || !MyApplication.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXEntryActivity", "result type " + resp.getType() + " errCode " + resp.errCode);
        finish();
    }
}
