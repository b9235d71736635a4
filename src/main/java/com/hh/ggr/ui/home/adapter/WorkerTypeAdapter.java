/*
 * Single-layout adapter that writes each hot-type entry's title into tv_title; the row layout is
 * supplied by the caller through the constructor.
 */
package com.hh.ggr.ui.home.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.HotTypes;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class WorkerTypeAdapter extends BaseQuickAdapter<HotTypes.ListBean, BaseViewHolder> {

    public WorkerTypeAdapter(int layoutResId) {
            super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotTypes.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
