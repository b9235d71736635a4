/*
 * Fills each record row with a phone number and a creation time, writing empty text for a null
 * field so a recycled row never shows an old value.
 */
package com.hh.ggr.ui.mine.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.GeneralizeRecordInfo;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class GeneralizeRecordAdapter extends BaseQuickAdapter<GeneralizeRecordInfo.ListBean,BaseViewHolder> {
    public GeneralizeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralizeRecordInfo.ListBean item) {
        helper.setText(R.id.tv_item_phone,item.getPhone()!=null?item.getPhone():"");
        helper.setText(R.id.tv_item_time,item.getCreated_at()!=null?item.getCreated_at():"");
    }
}
