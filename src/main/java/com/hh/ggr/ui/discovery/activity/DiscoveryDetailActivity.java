/*
 * Shows a post's detail page in a WebView and connects it to native screens through a JavaScript
 * object named "webDiscovery". Through it the page can open the picture viewer, ask for the
 * comment popup (or a login prompt when no user_id is stored), push like and friend state, read
 * the stored user id and token, and start sharing. Text entered in the popup goes back to the page
 * via sendContent and getComment. Position, like state, like count and friend flag come in as
 * intent extras, may be updated by the page, and are returned in the result on back so the caller
 * can update its list.
 */
package com.hh.ggr.ui.discovery.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.share.android.api.Platform;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.presenter.discovery.DiscoveryDetailPresenter;
import com.hh.ggr.ui.discovery.bean.UserInfo;
import com.hh.ggr.ui.discovery.callBack.DiscoveryCommitLisener;
import com.hh.ggr.ui.discovery.dialog.CommentDiscoveryPopWindow;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.mine.activity.LoginActivity;
import com.hh.ggr.ui.mine.activity.PictureDetailsActivity;
import com.hh.ggr.util.FastJsonUtil;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.share.BroadView;

import java.io.Serializable;
import java.util.List;

public class DiscoveryDetailActivity extends BaseActivity<DiscoveryDetailPresenter, BaseBean>
        implements DiscoveryCommitLisener {
    @BindView(R.id.save_textview)
    TextView saveTextview;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Its listener is this activity, so submitted text reaches sendContent.
     */
    private CommentDiscoveryPopWindow popWindow;
    private int id;
    /**
     * List index from the caller, returned unchanged so the caller knows which row to update.
     */
    private int position;
    private int zanCount;
    private int isDis, isZan;
    private int isAddFriend;
    private String uid;
    private LoadingDialogBuilder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        popWindow = new CommentDiscoveryPopWindow(this);
        popWindow.setLisener(this);
        mPresenter = getPresenter();
        mPresenter.attachView(this, getApplicationContext());
        builder = new LoadingDialogBuilder(this, getString(R.string.loading));
        // The loader is shown before the page starts loading and closed by onProgressChanged when
        // progress reaches 100.
        builder.showLoadingDialog();
        titleText.setText("详情");
        saveTextview.setText("举报");
        saveTextview.setTextColor(getResources().getColor(R.color.color_ff7e00));
        isDis = getIntent().getIntExtra("isDis", 0);  //自己或别人的圈子 1:别人的圈子
        id = getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);
        uid = getIntent().getStringExtra("otherUid");
        isZan = getIntent().getIntExtra("isZan", 0);
        isAddFriend = getIntent().getIntExtra("isAddFriend", 0);
        zanCount = getIntent().getIntExtra("zanCount", 0);

        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        //举报
        if (SharedPreferencesUtil.getString(getApplicationContext(), "user_id", null) != null) {
            if (!uid.equals(SharedPreferencesUtil.getString(getApplicationContext(), "user_id", null))) {
                if (isDis == 1) {
                    saveTextview.setVisibility(View.VISIBLE);
                } else {
                    saveTextview.setVisibility(View.GONE);
                }
            } else {
                saveTextview.setVisibility(View.GONE);
            }
        } else {
            saveTextview.setVisibility(View.GONE);
        }

        // Only the @JavascriptInterface methods of DirectToJS can be called by the page, as
        // window.webDiscovery.
        webView.addJavascriptInterface(new DirectToJS(), "webDiscovery");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request instead of going on with the load.
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings settings = webView.getSettings();
            //混合内容采用兼容模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        /**
         * 设置WebView属性，能够执行Javascript脚本
         */
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);   // 这个很关键
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕大小

        webSettings.setSupportZoom(true);          // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.canGoBack();

        // With LOAD_NO_CACHE each load goes to the network, so the page shows current counts.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        saveTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the post by its id; the presenter handles the request.
                mPresenter.complainDis(id);
            }
        });
    }
    /**
     * 通过这个让js调用
     */
    class DirectToJS {

        @JavascriptInterface
        public void intentUserCenter(String otherUid) {

        }

        @JavascriptInterface
        public void intentPicDetail(int position,String pic){
            // pic must be a JSON array of strings, e.g. position 1 with ["a.jpg","b.jpg"] opens
            // the viewer on b.jpg; Gson builds an ArrayList here, so the cast to Serializable
            // holds.
            List<String> picture = new Gson().fromJson(pic, new TypeToken<List<String>>() {}.getType());
            Intent intent = new Intent(DiscoveryDetailActivity.this, PictureDetailsActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("pic", (Serializable) picture);
            startActivity(intent);
            // Applies the app's opening transition to the viewer.
            overridePendingTransition(R.anim.activity_open_in_anim, R.anim.activity_open_out_anim);
        }

        @JavascriptInterface
        public void commit() {
            // the bridge runs on the WebView's own thread; dialogs and popups belong on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A missing user_id means not logged in, so the login prompt is shown instead
                    // of the comment popup.
                    if (SharedPreferencesUtil.getString(getApplicationContext(),"user_id",null)==null){
                        creatDialog();
                    }else {
                        // The popup is anchored to the bottom centre of the whole window.
                        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setDisState(String message) {
            if (message != null) {
                isZan = FastJsonUtil.getNoteInteger(message, "isZan");
                zanCount = FastJsonUtil.getNoteInteger(message, "zanCount");
                isAddFriend = FastJsonUtil.getNoteInteger(message, "isAddFriends");
            }
        }

        @JavascriptInterface
        public String getUserInfo() {
            // Both values are null when not logged in; Gson leaves null fields out by default, so
            // the page then receives an object without them.
            UserInfo userInfo = new UserInfo(SharedPreferencesUtil.getString(getApplicationContext(), "user_id", null)
                    , SharedPreferencesUtil.getString(getApplicationContext(), "token", null));
            return new Gson().toJson(userInfo);
        }

        @JavascriptInterface
        public void shareUrl(final String message) {
            // The share panel is built on the UI thread from a JSON message with url, text and
            // title keys.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BroadView broadView = new BroadView(DiscoveryDetailActivity.this);
                    broadView.showBroadView();
                    broadView.setSharetype(Platform.SHARE_WEBPAGE);
                    broadView.setUrl(FastJsonUtil.getNoteString(message, "url"));
                    broadView.setContent(FastJsonUtil.getNoteString(message, "text"));
                    broadView.setTitle(FastJsonUtil.getNoteString(message, "title"));
                }
            });
        }
    }

    /**
     * 对网页回传js处理
     */
    @Override
    public void sendContent(final String message) {

        // The sender may not be on the UI thread, so loadUrl is posted to the WebView's own queue.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // 以JSON字符串字面量传入，避免内容中的引号破坏脚本
                webView.loadUrl("javascript:getComment(" + new Gson().toJson(message) + ")");
            }
        });
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {

        //处理javascript中的alert
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Page alerts become a native dialog with a single confirm button.
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext());
            localBuilder.setMessage(message).setPositiveButton("确定", null);
            localBuilder.setCancelable(false);
            localBuilder.create().show();

            //注意:
            //必须要这一句代码:result.confirm()表示:
            //处理结果为确定状态同时唤醒WebCore线程
            //否则不能继续点击按钮
            result.confirm();
            // Returning true tells the WebView the alert was handled, so its default dialog is not
            // shown as well.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the final progress value closes the loader opened in initView.
            if (newProgress == 100) {
                builder.dismissDialog();
            }
        }
    };


    /**
     * Login prompt: confirm opens LoginActivity and cancel just closes the dialog.
     */
    public void creatDialog() {
        final Mydialog mydialog = new Mydialog(this, getString(R.string.dialog_null_login_text), getString(R.string.dialog_confirm));
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
               startActivity(new Intent(DiscoveryDetailActivity.this, LoginActivity.class));
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }
        });
        mydialog.show();
    }

    @Override
    public void onBackPressed() {

        // Returns the list position, otherUid and the possibly updated isZan, zanCount and
        // isAddFriend to the caller.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("otherUid", uid);
        intent.putExtra("isZan", isZan);
        intent.putExtra("zanCount", zanCount);
        intent.putExtra("isAddFriend", isAddFriend);
        // setResult runs before super.onBackPressed finishes the activity, so the caller receives
        // this intent.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
