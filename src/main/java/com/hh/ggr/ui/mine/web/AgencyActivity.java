/*
 * Hosts an H5 agency page in a WebView and links it to native screens. The page is loaded with the
 * stored user id and token, and its scripts call methods on the webAgency object to open the
 * address picker, the image selector, the category screens or the phone dialer. Results go back to
 * the page by loading javascript: URLs that call page functions such as setAddress,
 * setAdvertisingImgs, setFlowImgs, setImg and setKey. The category screens are started without a
 * result request, so a category list comes back as an EventBus Message handled in onEvent. The
 * isBack flag, set by the page, decides whether the back key closes the activity or is passed to
 * the page's agencyBack().
 */
package com.hh.ggr.ui.mine.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.OrderModel;
import com.hh.ggr.ui.home.pop.Mydialog;
import com.hh.ggr.ui.map.SearcMapAddActivity;
import com.hh.ggr.ui.order.bean.AudioBean;
import com.hh.ggr.ui.tag.activity.CategoriesActivity;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgencyActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Sends the multipart upload in uploadFile.
     */
    private OrderModel orderModel;
    /**
     * Shown before the page load starts and dismissed by webChromeClient when progress reaches
     * 100.
     */
    private LoadingDialogBuilder builder;
    /**
     * Set by chooseImgs and read in onActivityResult: 0 sends base64 to setAdvertisingImgs, 2
     * uploads the file, and any other value sends base64 to setFlowImgs.
     */
    private int type;
    /**
     * Starts true so back closes the activity; the page clears it through setBack to route back to
     * its own agencyBack().
     */
    private boolean isBack = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agency;
    }

    @Override
    protected void initView() {
        // Must run first so the webView field is bound before any of the calls below use it.
        ButterKnife.bind(this);
        TitleBarColorUtils.setStatusColor(this, R.color.white);
        orderModel = new OrderModel();
        builder = new LoadingDialogBuilder(this, "加载中...");
        // Needed for onEvent to receive category results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        builder.showLoadingDialog();
        Log.i(TAG, "=============webView: showAgencyActivity");
        // Loads the agency route with the user's credentials in the query string, as built by
        // bufferString.
        webView.loadUrl(bufferString());
        // Page scripts reach DirectToJS as webAgency, and only its @JavascriptInterface methods
        // are callable.
        webView.addJavascriptInterface(new AgencyActivity.DirectToJS(), "webAgency");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any SSL certificate error cancels that load instead of proceeding.
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, lets an HTTPS page load some HTTP subresources under the
            // WebView's compatibility rules.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.canGoBack();
        // Every load comes from the network and ignores the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    /**
     * Appends the route and query to the H5 base from WebTextActivity.h5Page("#/"). For example,
     * user id 12 and token abc give <base>showAgencyActivity?uid=12&token=abc. If getString
     * returns its null default, StringBuffer appends the text null.
     */
    private String bufferString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(WebTextActivity.h5Page("#/"));
        buffer.append("showAgencyActivity?uid=");
        buffer.append(SharedPreferencesUtil.getString(this, "user_id", null));
        buffer.append("&token=");
        buffer.append(SharedPreferencesUtil.getString(this, "token", null));
        return buffer.toString();
    }

    @Override
    public void onBackPressed() {
        // While isBack is false, back becomes a call to the page's agencyBack(), and the activity
        // stays open until the page calls backWeb or sets isBack true.
        if (!isBack) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:agencyBack()");
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    class DirectToJS {

        @JavascriptInterface
        public void backWeb() {
            // Closes the activity whatever the value of isBack.
            finish();
        }

        @JavascriptInterface
        public void callTel(final String phone) {
            // the bridge runs on the WebView's own thread; the dialog belongs on the UI thread
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callphone(phone);
                }
            });
        }

        @JavascriptInterface
        public void setBack(boolean isBack) {
            // Written from the bridge thread and read by onBackPressed on the main thread.
            AgencyActivity.this.isBack = isBack;
        }

        @JavascriptInterface
        public void getAddress() {
            Intent intent = new Intent(AgencyActivity.this, SearcMapAddActivity.class);
            // Seeds the map picker with the application's current latitude and longitude and the
            // stored city; the chosen province and city come back in onActivityResult.
            intent.putExtra("lng", MyApplication.getInstance().getLatLng().longitude)
                    .putExtra("lat", MyApplication.getInstance().getLatLng().latitude)
                    .putExtra("city", SharedPreferencesUtil.getString(getApplicationContext(), "city", null));
            startActivityForResult(intent, CoderManager.CHOOSE_SITE_IN_COM_REQUEST);
        }

        @JavascriptInterface
        public void chooseImgs(int type) {
            // Kept so that onActivityResult knows which page callback receives the picture.
            AgencyActivity.this.type = type;
            // Single-pick mode with the camera offered; request code 110 is matched in
            // onActivityResult.
            MultiImageSelector.create(AgencyActivity.this)
                    .showCamera(true)
                    .single()
                    .count(1).start(AgencyActivity.this, 110);
        }

        @JavascriptInterface
        public void chooseTags(int tid) {
            Intent intent = new Intent(AgencyActivity.this, CategoriesActivity.class);
            intent.putExtra("tid", tid);
            // Differs from chooseTag only in from_type (1 here, 0 there).
            intent.putExtra("from_type", 1);
            startActivity(intent);
        }

        @JavascriptInterface
        public void chooseTag(int tid) {
            Intent intent = new Intent(AgencyActivity.this, CategoriesActivity.class);
            intent.putExtra("tid", tid);
            intent.putExtra("from_type", 0);
            startActivity(intent);
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            // Unlike callTel, this dials with no confirmation dialog, and a null number is
            // ignored. If CALL_PHONE is not granted, it only requests the permission and this call
            // places no phone call.
            if (phone != null) {
                if (ActivityCompat.checkSelfPermission(AgencyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AgencyActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CoderManager.CALL_PHONE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * Runs on the main thread for every posted Message, but handles only CHOOSE_CATEGORY_RESULT,
     * whose obj is expected to be a List<AddobjBean>.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        if (msg != null && msg.what == CoderManager.CHOOSE_CATEGORY_RESULT) {
            List<AddobjBean> addData = (List<AddobjBean>) msg.obj;
            if (addData != null) {
                Log.e(TAG, "=================onEvent:" + new Gson().toJson(addData));
                // The list goes to the page's setKey as JSON inside a single-quoted string
                // literal.
                webView.loadUrl("javascript:setKey('" + new Gson().toJson(addData) + "')");
            }
        }
    }

    /**
     * Only doConfirm dials, with the same permission check as callPhone; doCancel just closes the
     * dialog.
     */
    private void callphone(final String phone) {
        final Mydialog mydialog = new Mydialog(this, "您将拨打电话" + phone, "确认");
        mydialog.setClicklistener(new Mydialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                mydialog.dismiss();
                if (ActivityCompat.checkSelfPermission(AgencyActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AgencyActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CoderManager.CALL_PHONE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }

            @Override
            public void doCancel() {
                mydialog.dismiss();
            }

        });
        mydialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent sends nothing to the page; resultCode is not checked.
        if (data != null) {
            if (requestCode == CoderManager.CHOOSE_SITE_IN_COM_REQUEST) {
                String city = data.getStringExtra("city");
                String province = data.getStringExtra("province");
                // Province and city are joined with no separator, so province A and city B send
                // AB. A missing extra becomes the text null.
                webView.loadUrl("javascript:setAddress('" + province + city + "')");
            } else if (requestCode == 110) {
                // The picker runs with count(1), so only the first path is used.
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                try {
                    // Compression and base64 encoding run before the type check, so they also run
                    // when type is 2, although that branch uploads the original file.
                    String imgBase64 = ImageUtils.bitmapToBase64(new Engine().compress(paths.get(0)));
                    if (type == 0) {
                        webView.loadUrl("javascript:setAdvertisingImgs('" + imgBase64 + "')");
                    } else if (type == 2) {
                        uploadFile(new File(paths.get(0)));
                    } else {
                        webView.loadUrl("javascript:setFlowImgs('" + imgBase64 + "')");
                    }
                } catch (IOException e) {
                    // A compression failure is only logged, and the page gets no callback.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the file as a multipart request with a dir field of company. On success the returned
     * URL goes to the page's setImg; on failure the message is shown as a toast.
     */
    public void uploadFile(File file) {
        Map<String, RequestBody> partMap = new HashMap<>();
        RequestBody maskRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // the file name is carried in the part key so the multipart header gets a filename
        partMap.put("file\"; filename=\"" + file.getName() + "\"", maskRequestBody);
        RequestBody dir = RequestBody.create(MediaType.parse("text/plain"), "company");
        partMap.put("dir", dir);
        orderModel.uploadFile(partMap).subscribe(new MySubscriber<AudioBean>() {
            @Override
            protected void onSuccess(BaseBean<AudioBean> bean) {
                webView.loadUrl("javascript:setImg('" + bean.getData().getUrl() + "')");
            }

            @Override
            protected void onFailed(String message) {
                Toast.makeText(AgencyActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Field initializers run at construction, before initView, so the client exists when initView
     * assigns it.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms each alert() at once, and returning true suppresses the default dialog, so
            // page alerts are never shown.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The loading dialog closes only at 100, so a load that never completes leaves it
            // showing.
            if (newProgress == 100) {
                builder.dismissDialog();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Balances the register in initView, then destroys the WebView along with its bridge.
        EventBus.getDefault().unregister(this);
        webView.destroy();
        super.onDestroy();
    }
}
