/*
 * Shows one web page, whose address arrives as the "url" intent extra, in a WebView with
 * JavaScript and DOM storage enabled. A loading dialog opens before the page load begins, and the
 * chrome client closes it once progress reaches 100. The WebView is destroyed together with the
 * activity.
 */
package com.hh.ggr.ui.discovery.fragment;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;

public class NewsWebViewActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.web)
    WebView web;

    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_web_view;
    }

    @Override
    protected void initView() {

        TitleBarColorUtils.setStatusColor(NewsWebViewActivity.this, R.color.white);
        ButterKnife.bind(this);

        builder = new LoadingDialogBuilder(this, "加载中...");

        title.setText("");

        String url = getIntent().getStringExtra("url");
        Log.i("url", "=====================" + url);
        // The dialog is shown before loadUrl and stays until onProgressChanged reports 100.
        builder.showLoadingDialog();
        web.loadUrl(url);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setDomStorageEnabled(true);

        web.setWebChromeClient(webChromeClient);
        web.canGoBack();
    }


    /**
     * Field initializers run at construction, so this client exists before initView registers it,
     * and builder is assigned in initView before any progress arrives.
     */
    private WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only exactly 100 closes the dialog. Lower progress values leave it showing.
            if (newProgress == 100){
                builder.dismissDialog();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy, then nulled so the activity no longer holds the view.
        web.destroy();
        web = null;
    }
}
