/* Stand-in for Youzan's YouzanBrowser (the X5 shop web view bound to Youzan's servers): a plain WebView.
   When a page finishes, the first time the auth events are asked for the user, then the state events run.
   No purchase is ever paid. */
package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.event.Event;

import java.util.ArrayList;
import java.util.List;

public class YouzanBrowser extends WebView {
    private final List<Event> events = new ArrayList<>();
    private YouzanToken token;
    private boolean authAsked;

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished();
            }
        });
    }

    private void pageFinished() {
        if (!authAsked) {
            authAsked = true;
            for (Event e : new ArrayList<>(events)) {
                if (e instanceof AbsAuthEvent) {
                    ((AbsAuthEvent) e).call(getContext(), false);
                }
            }
        }
        for (Event e : new ArrayList<>(events)) {
            if (e instanceof AbsStateEvent) {
                ((AbsStateEvent) e).call(getContext());
            }
        }
    }

    public void subscribe(Event event) {
        events.add(event);
    }

    public void sync(YouzanToken youzanToken) {
        token = youzanToken;
    }

    public void syncNot() {
        token = null;
    }

    /** Steps back one page; false when there is none. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }
}
