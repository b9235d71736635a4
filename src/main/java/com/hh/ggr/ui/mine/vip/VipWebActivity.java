/*
 * Loads the page of the "url" extra in a WebView bound by ButterKnife, with JavaScript and DOM
 * storage on and a plain WebViewClient so links load inside the view. Back walks the page history
 * before closing the screen, and onDestroy destroys the WebView before the activity itself.
 */
package com.hh.ggr.ui.mine.vip;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.util.TitleBarColorUtils;

/**
 * Shows a VIP privilege's page, the "url" extra.
 */
public class VipWebActivity extends BaseActivity {

    @BindView(R.id.vip_webview)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_web;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no extra, the view stays blank rather than failing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
