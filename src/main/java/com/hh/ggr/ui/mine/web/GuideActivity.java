/*
 * Shows the usage guide page in a WebView with a title bar and back button, covering the load with
 * a loading dialog until progress reaches 100. The page URL is a fixed address unless the
 * ggr.api.url system property is set, in which case WebTextActivity.backendPage builds it. Page
 * scripts can show alerts through a native dialog and can call getClient through an object named
 * android. The back key steps back through the page history before it closes the screen.
 */
package com.hh.ggr.ui.mine.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.ggr.R;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.orhanobut.logger.Logger;

/**
 * 使用指南
 */
public class GuideActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.save_textview)
    TextView action;

    /**
     * Created in onCreate before initView shows it; the chrome client dismisses it, so it must
     * exist before the page starts loading.
     */
    private LoadingDialogBuilder builder;

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
            // A null click listener means the button only closes the dialog.
            localBuilder.setMessage(message).setPositiveButton("确定",null);
            localBuilder.setCancelable(false);
            localBuilder.create().show();

            result.confirm();// 因为没有绑定事件，需要强行confirm，否则页面会变黑显示不了内容。
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.e("guide网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 marks the page as fully loaded, and only then is the dialog dismissed.
            if (newProgress == 100) {
                builder.dismissDialog();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        TitleBarColorUtils.setStatusColor(this, R.color.white);

        ButterKnife.bind(this);

        builder = new LoadingDialogBuilder(this, "");

        title.setText("使用指南");
        action.setVisibility(View.GONE);

        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        builder.showLoadingDialog();

        // The first address, unless the ggr.api.url setting points the backend elsewhere.
        webView.loadUrl(System.getProperty("ggr.api.url") == null ? "https://api.adguide.example/api/Home/protocol#/operatingGuide"
                : WebTextActivity.backendPage("Home/protocol#/operatingGuide"));

        // Exposes this activity to page scripts as android; only methods marked
        // @JavascriptInterface, here getClient, can be called from the page on current Android
        // versions.
        webView.addJavascriptInterface(this, "android");//添加js监听 这样html就能调用客户端
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时拒绝加载
                handler.cancel();
            }
        });

        // Mixed-content mode exists from Lollipop on; compatibility mode lets a secure page load
        // some insecure resources, such as images.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);                       //支持缩放,默认为true
        webSettings.setBuiltInZoomControls(true);               //设置内置的缩放控件,若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);              //隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);    //设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setLoadsImagesAutomatically(true);                //加载图片
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.canGoBack();

        // Every load goes to the network instead of the cache, so changes to the guide show up the
        // next time it is opened.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history available, Back goes back one page and consumes the key; otherwise default
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 声明方法出来给html调用
     * @param json  数据内容
     */
    @JavascriptInterface
    public void getClient(String json) {

        // Only logs the JSON; the WebView calls this on a background thread, not on the UI thread.
        Logger.i("guide", "html调用客户端:" + json);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources, and clearing the field drops the activity's
        // reference to it.
        webView.destroy();
        webView = null;

    }

    @OnClick({R.id.back_btn})
    public void doClick(View v) {
        if (v == back) {
            finish();
        }
    }
}
