package com.hh.ggr.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A BaseFragment that loads its first page only when the user first sees it: inside a ViewPager
 * when the pager marks it visible (setUserVisibleHint(true)) once its view exists, and when
 * hosted directly (the hint stays true) right after initView. It fires once per view.
 */
public abstract class BaseFragmentLazy<P extends BasePresenter, M> extends BaseFragment<P, M> {

    private boolean viewReady;
    private boolean firstShown;

    protected abstract void onFirstUserVisible();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        if (getUserVisibleHint()) {
            fireFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            fireFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        firstShown = false;
        super.onDestroyView();
    }

    private void fireFirstVisible() {
        if (!firstShown) {
            firstShown = true;
            onFirstUserVisible();
        }
    }
}
