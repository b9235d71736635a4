/*
 * Lists contacts by name and by the last four characters of their ID number, and registers each
 * row's close button as a clickable child.
 */
package com.hh.ggr.ui.mine.adapter;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.TopContactsListInfo;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class BuyTopContactsListAdapter extends BaseQuickAdapter<TopContactsListInfo.ListBean, BaseViewHolder> {
    public BuyTopContactsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopContactsListInfo.ListBean item) {
        // The substring start is clamped at 0, so "ABCDEFG" shows "DEFG" and a shorter value such
        // as "123" is shown whole.
        helper.setText(R.id.tv_name, item.getName() != null ? item.getName() : "")
                .setText(R.id.tv_ID, item.getCertNo() != null ?
                        "证件尾号: " +
                                item.getCertNo().substring(Math.max(0, item.getCertNo().length() - 4), item.getCertNo().length()) : "")
                .addOnClickListener(R.id.btn_close);
    }
}
