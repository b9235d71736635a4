package com.hh.ggr.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the current fragments. onCreateView inflates getContentLayout() and returns it; a
 * subclass may bind views on that root in its own onCreateView. initView(root) runs after
 * onCreateView has returned. As in BaseActivity, the presenter is made only on getPresenter().
 */
public abstract class BaseFragment<P extends BasePresenter, M> extends Fragment implements BaseViewI<M> {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;

    protected abstract int getContentLayout();

    protected abstract void initView(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = BaseActivity.newPresenter(getClass());
        }
        return mPresenter;
    }

    @Override
    public void showDataSuccess(M datas) {
        Log.d(TAG, "showDataSuccess");
    }

    @Override
    public void showDataError(String message) {
        Log.d(TAG, "showDataError: " + message);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
