/*
 * Fills one row of the guarantee record list from a KetubbahListBean.ListBean, showing its name,
 * creation time and a signed amount.
 */
package com.hh.ggr.ui.mine.guarantee;

import com.hh.ggr.R;
import com.hh.ggr.ui.mine.bean.KetubbahListBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class GuaranteeAdapter extends BaseQuickAdapter<KetubbahListBean.ListBean, BaseViewHolder> {

    public GuaranteeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KetubbahListBean.ListBean item) {
        helper.setText(R.id.guarantee_name, item.getName()).setText(R.id.guarantee_time, item.getCreated_at());
        // Type 0 is shown with a minus sign and any other type with a plus. For example, amount
        // 200 with type 1 displays "+ 200".
        if (item.getType() == 0) {
            helper.setText(R.id.guarantee_money, "-  " + item.getAmount());
        } else {
            helper.setText(R.id.guarantee_money, "+ " + item.getAmount());
        }
    }
}
