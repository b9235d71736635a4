/*
 * RxJava subscriber base for responses wrapped in BaseBean, turning most outcomes into a call to
 * the subclass's onSuccess or onFailed. onStart checks the network before any item arrives. onNext
 * sends a bean whose code equals SPKey.LOAD_SUCCESS to onSuccess and passes other codes to
 * getOnNextMessage. onError picks a message by exception type. Messages and toasts use the
 * application context taken in the constructor.
 */
package com.hh.ggr.http;

import android.content.Context;
import android.util.Log;

import com.hh.ggr.R;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.SPKey;
import com.hh.ggr.util.NetUtils;
import com.hh.ggr.util.ToastShow;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class MySubscriber<T> extends Subscriber<BaseBean<T>> {

    private String TAG = MySubscriber.class.getSimpleName();
    private Context mContext;

    public MySubscriber() {
        mContext = MyApplication.getAppContext();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // With no network, a toast is shown and the subscriber unsubscribes itself; no callback to
        // the subclass is made here.
        if (!NetUtils.checkNetWork(mContext)) {
            ToastShow.show(mContext, mContext.getString(R.string.net_err));
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A null throwable shows the network-error toast and returns without calling onFailed.
        if (e == null) {
            ToastShow.show(mContext, mContext.getString(R.string.net_err));
            return;
        }
        Log.e(TAG, "=================>>>onError: " + e);
        // Timeouts give onFailed the timeout text and also toast it; any other error passes the
        // generic failure text with no toast.
        if (e instanceof SocketTimeoutException) {
            onFailed(mContext.getString(R.string.load_socket_timeout));
            ToastShow.show(mContext, mContext.getString(R.string.load_socket_timeout));
        } else {
            onFailed(mContext.getString(R.string.load_fail));
        }
    }

    @Override
    public void onNext(BaseBean<T> tBaseBean) {
        // A null bean counts as a failure; a non-null bean with any code other than
        // SPKey.LOAD_SUCCESS is handled by getOnNextMessage.
        if (tBaseBean == null) {
            onFailed(mContext.getString(R.string.load_fail));
        } else if (tBaseBean.getCode() == SPKey.LOAD_SUCCESS) {
            onSuccess(tBaseBean);
        }
        else {
            getOnNextMessage(tBaseBean.getCode(), tBaseBean.getMessage());
        }
    }

    /**
     * Only SPKey.LOAD_USER_VISIBAL shows the server message, falling back to the generic failure
     * text when it is null; every other code discards the message and uses the generic text for
     * both the toast and onFailed.
     */
    private void getOnNextMessage(int code, String msg) {
        switch (code) {
            case SPKey.LOAD_USER_VISIBAL:
                ToastShow.show(mContext, msg != null ? msg : mContext.getString(R.string.load_fail));
                onFailed(msg == null ? mContext.getString(R.string.load_fail) : msg);
                break;
            default:
                onFailed(mContext.getString(R.string.load_fail));
                ToastShow.show(mContext, mContext.getString(R.string.load_fail));
                break;
        }
    }

    protected abstract void onFailed(String msg);

    protected abstract void onSuccess(BaseBean<T> tBaseBean);
}
