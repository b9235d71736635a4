/*
 * Shows a welcome page bundled in the app assets and records in preferences that the welcome has
 * been shown. When the page navigates to a URL ending in goToMain, the activity opens
 * LoginActivity and finishes. If it was started with a nonzero is_intent_web extra and a url, it
 * also starts WebTextActivity with that url right away.
 */
package com.hh.ggr.ui.mine.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.util.SharedPreferencesUtil;

public class WelcomeActivity extends Activity {


    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mWebView = (WebView) findViewById(R.id.web_view);
        initData();
        intentAppWeb();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        // Recorded as soon as the screen is created, before the user does anything on the page.
        SharedPreferencesUtil.put(getApplicationContext(), "is_welcome", true);
        mWebView.setFocusable(true);
        mWebView.requestFocus();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/index.html");
        mWebView.setWebViewClient(new DetailWebViewClient());
    }

    private void intentAppWeb() {
        if (getIntent() != null) {
            int isIntentWeb = getIntent().getIntExtra("is_intent_web", 0);
            // Needs both the flag and a non-null url; the welcome page stays underneath
            // WebTextActivity.
            if (isIntentWeb != 0 && getIntent().getStringExtra("url") != null) {
                Intent intent = new Intent(WelcomeActivity.this, WebTextActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", getIntent().getStringExtra("url"));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * webviewclient辅助类
     */
    private class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading any URL it is sent to, so only a URL
            // ending in goToMain has an effect.
            if (url.endsWith("goToMain")) {
                startActivity(new Intent(WelcomeActivity.this.getApplicationContext(), LoginActivity.class));
                finish();
            }
            return true;
        }
    }
}
