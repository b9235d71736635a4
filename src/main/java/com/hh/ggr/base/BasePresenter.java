package com.hh.ggr.base;

import android.content.Context;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and every request the presenter starts. The base activity or fragment calls
 * detachView() in onDestroy, which unsubscribes the requests still running, so no answer reaches
 * a destroyed screen.
 */
public class BasePresenter<V extends BaseViewI> {
    protected V mView;
    protected Context context;
    private CompositeSubscription mCompositeSubscription;

    public void attachView(V view, Context context) {
        this.mView = view;
        this.context = context;
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
