/*
 * Shows the user agreement page in a WebView, with a loading dialog that closes once the page
 * reports full progress. onCreate binds the views, sets the title, hides the action text and calls
 * initView. initView shows the dialog, starts the load and attaches the chrome client and the web
 * client. Page scripts can call getClient through the bridge registered as android. The back key
 * walks back through page history before leaving, and onDestroy releases the WebView.
 */
package com.hh.ggr.ui.mine.activity;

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
import com.hh.ggr.ui.mine.web.WebTextActivity;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.orhanobut.logger.Logger;

public class ProtocolActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.back_btn)
    LinearLayout back;
    @BindView(R.id.save_textview)
    TextView action;

    /**
     * Created in onCreate before initView, because initView shows it and the progress callback
     * dismisses it.
     */
    private LoadingDialogBuilder builder;

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {//如果是使用alert("xxx")会走到这里展示一个弹窗
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            builder.create().show();
            result.confirm();//注意这里一定要写
            // Returning true tells the WebView this alert was handled here, so it does not show a
            // dialog of its own.
            return true;
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.e("tester网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100, and only 100 dismisses the dialog. A page that stops at
            // 80, for example, leaves the dialog showing.
            if (newProgress == 100) {
                builder.dismissDialog();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        builder = new LoadingDialogBuilder(this, "");
        title.setText("用户协议");
        action.setVisibility(View.GONE);
        initView();
    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        builder.showLoadingDialog();
        // The first address, unless the ggr.api.url setting points the backend elsewhere.
        webView.loadUrl(System.getProperty("ggr.api.url") == null ? "https://api.service.example/api/Home/protocol#/userAgreement"
                : WebTextActivity.backendPage("Home/protocol#/userAgreement"));
        // Exposes this activity's methods annotated with JavascriptInterface, here only getClient,
        // to page scripts under the name android.
        webView.addJavascriptInterface(this, "android");//添加js监听 这样html就能调用客户端
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载页面
                handler.cancel();
            }

        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上禁止混合模式加载
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // A wide viewport combined with overview mode lays the page out at its own declared width,
        // then zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.canGoBack();
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history, for example after following a link from the agreement, returns to the
        // previous page. With no history, the default handling finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void getClient(String des) {
        Logger.i("tester html调用客户端:" + des);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading and frees the WebView's resources once the activity is gone.
        webView.destroy();
        webView = null;
    }

    @OnClick({R.id.back_btn})
    public void doClick(View v) {
        // back_btn is the only id registered for this handler, so the comparison only confirms the
        // source.
        if (v == back) {
            finish();
        }
    }
}
