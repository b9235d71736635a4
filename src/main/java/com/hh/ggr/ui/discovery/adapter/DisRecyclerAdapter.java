/*
 * Hands the layout resource to the base adapter for DisListBean.ListBean rows; convert sets no
 * view values, so each row shows the layout as inflated.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.content.Context;

import com.hh.ggr.ui.discovery.bean.DisListBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class DisRecyclerAdapter extends BaseQuickAdapter<DisListBean.ListBean, BaseViewHolder> {
    private Context context;

    public DisRecyclerAdapter(Context context, int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DisListBean.ListBean item) {

    }
}
