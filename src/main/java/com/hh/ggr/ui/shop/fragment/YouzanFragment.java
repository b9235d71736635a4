/*
 * Shows a shop page in the web view supplied by WebViewFragment, and wires login sync, title
 * updates and sharing to it. onViewCreated starts an asynchronous token request that fills the
 * shared data field. It then registers the SDK event handlers, loads the URL from the arguments
 * and shows a loading dialog, which the state handler dismisses. The login handler reads data when
 * the page asks for it, so data may still be null if the token request has not returned. Back
 * presses go through page history first.
 */
package com.hh.ggr.ui.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.share.android.api.AbsPlatform;

import cn.jiguang.share.android.api.Platform;

import com.hh.ggr.R;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.http.MySubscriber;
import com.hh.ggr.model.HomeModel;
import com.hh.ggr.ui.home.bean.YouZanBean;
import com.hh.ggr.util.SharedPreferencesUtil;
import com.hh.ggr.util.StatusBarUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.share.BroadView;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * 有赞
 */
public class YouzanFragment extends WebViewFragment implements SwipeRefreshLayout.OnRefreshListener {
    private YouzanBrowser mView;
    private static final int CODE_REQUEST_LOGIN = 0x1000;//4096
    TextView titleText;
    private LoadingDialogBuilder builder;
    private String title;
    private YouZanBean data;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before setupYouzan and loadUrl, because both use mView and this is where
        // mView is assigned.
        setupViews(view);
        StatusBarUtil.setPaddingSmart(getActivity(),view.findViewById(R.id.title));
        builder = new LoadingDialogBuilder(getActivity(), "加载中...");
        titleText = (TextView) view.findViewById(R.id.title_text);
        // The request is asynchronous, so the page may start loading before the token arrives.
        youZanToken();
        setupYouzan();

        String url = getArguments().getString("url");
        mView.loadUrl(url);
        builder.showLoadingDialog();
        view.findViewById(R.id.back_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The return value is ignored, so a page with no history simply stays.
                        // When the cached page title equals the shop home title, the activity is
                        // finished as well.
                        onBackPressed();
                        if ("广告侠优选".equals(title)) {
                            getActivity().finish();
                        }
                    }
                });
    }
    public void youZanToken() {
        HomeModel homeModel = new HomeModel();
        homeModel.youZanToken().subscribe(new MySubscriber<YouZanBean>() {
            @Override
            protected void onSuccess(BaseBean<YouZanBean> datas) {
                 // The token is kept in this field for the login handler and also persisted under
                 // "yz_token". The persisting is skipped if the fragment is no longer attached.
                 data = datas.getData();
                if (getActivity() != null) {
                    SharedPreferencesUtil.putBean(getActivity(), "yz_token", data);
                }
            }

            @Override
            protected void onFailed(String errMsg) {
                if (getActivity() != null) {
                    ToastShow.show(getActivity(), "请求失败，请重试");
                }
            }
        });
    }
    @Override
    protected int getWebViewId() {
        return R.id.view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_you_zan_web;
    }

    private void setupViews(View contentView) {
        mView = getWebView();
    }

    private void setupYouzan() {
        //设置登陆授权监听
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, final boolean isOAuthUrl) {
                // If no "user_id" is stored or the token has not arrived yet, the page is told
                // there is no login. Otherwise a YouzanToken is built from the access token and
                // cookie pair.
                if(SharedPreferencesUtil.getString(getActivity(), "user_id", null)==null||data==null){
                    mView.syncNot();
                }else{
                    YouzanToken token = new YouzanToken();
                    token.setAccessToken(data.getAccess_token());
                    token.setCookieKey(data.getCookie_key());
                    token.setCookieValue(data.getCookie_value());
                    // The token is synced to the SDK globally and also to this browser instance,
                    // so the page can pick up the user.
                    YouzanSDK.sync(AbsPlatform.getApplicationContext(), token);
                    mView.sync(token);
                }
                //已登录时手动通知有赞页面同步用户信息到页面
            }
        });
        //设置页面状态变化监听
        mView.subscribe(new AbsStateEvent() {
            @Override
            public void call(Context context) {
                // This runs when the page state changes. The title is both shown and cached for
                // the back-button check, and the loading dialog opened in onViewCreated is
                // dismissed.
                titleText.setText(mView.getTitle());
                title = mView.getTitle();
                builder.dismissDialog();
            }
        });
        //设置分享处理
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                //可以在这处理自己的分享逻辑
                BroadView broadView=new BroadView(getActivity());
                // Opens the share panel as a web-page share, filled with the link, description and
                // title from the goods model.
                broadView.showBroadView();
                broadView.setSharetype(Platform.SHARE_WEBPAGE);
                broadView.setUrl(goodsShareModel.getLink());
                broadView.setContent(goodsShareModel.getDesc());
                broadView.setTitle(goodsShareModel.getTitle());
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the web view went back a page. YouZanWebActivity closes only when this
        // returns false.
        return getWebView().pageGoBack();
    }

    @Override
    public void onRefresh() {
        // Reloads the page that is currently shown.
        mView.reload();
    }
}
