package com.hh.ggr.ui.shop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youzan.androidsdkx5.YouzanBrowser;

/**
 * A fragment around one shop web view: the subclass names its layout and the web view's id.
 */
public abstract class WebViewFragment extends Fragment {
    private YouzanBrowser webView;

    protected abstract int getLayoutId();

    protected abstract int getWebViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        webView = (YouzanBrowser) view.findViewById(getWebViewId());
        return view;
    }

    public YouzanBrowser getWebView() {
        return webView;
    }

    /**
     * True when the web view stepped back a page; false lets the activity close.
     */
    public boolean onBackPressed() {
        return webView != null && webView.pageGoBack();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
