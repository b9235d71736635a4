package com.hh.ggr.view.adapter.brvahadapter.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

/**
 * The row shown after the data while more is loading, failed or ended.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean endGone;

    public int getLoadMoreStatus() {
        return status;
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public boolean isLoadEndGone() {
        return endGone;
    }

    public void setLoadMoreEndGone(boolean endGone) {
        this.endGone = endGone;
    }

    public abstract View getView(ViewGroup parent);

    /** Shows the current status on the row. */
    public abstract void convert(BaseViewHolder holder);
}
