package com.hh.ggr.ui.mine.web;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.http.RetrofitUtil;
import com.hh.ggr.util.TitleBarColorUtils;

/**
 * Shows the page of the "url" extra. The title bar shows the "title" extra; when the caller gives
 * none (or "show_title" is not 1) the page's own title replaces it once it arrives.
 */
public class WebTextActivity extends BaseActivity {

    private WebView webView;
    private TextView titleText;

    /**
     * A page of the backend: path taken relative to the API base (system property ggr.api.url).
     */
    public static String backendPage(String path) {
        String base = System.getProperty("ggr.api.url", RetrofitUtil.DEFAULT_BASE_URL);
        return (base.endsWith("/") ? base : base + "/") + path;
    }

    /**
     * A page of the H5 site: under the API base's "h5/" when ggr.api.url is set (the backend
     * stand-in serves it there), else on the site itself.
     */
    public static String h5Page(String path) {
        return System.getProperty("ggr.api.url") == null ? "https://h5.app.example/" + path : backendPage("h5/" + path);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_text;
    }

    @Override
    protected void initView() {
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        titleText = (TextView) findViewById(R.id.title_text);
        webView = (WebView) findViewById(R.id.web_view);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String title = pageTitle();
        final boolean keepTitle = getIntent().getIntExtra("show_title", 0) == 1 && !TextUtils.isEmpty(title);
        titleText.setText(title != null ? title : "");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                super.onReceivedTitle(view, receivedTitle);
                if (!keepTitle && !TextUtils.isEmpty(receivedTitle)) {
                    titleText.setText(receivedTitle);
                }
            }
        });
        String url = pageUrl();
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page to show; a screen with a fixed page overrides it.
     */
    protected String pageUrl() {
        return getIntent().getStringExtra("url");
    }

    protected String pageTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first.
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
