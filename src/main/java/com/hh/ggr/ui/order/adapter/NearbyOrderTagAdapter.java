/*
 * Shows one appraise tag string per grid cell in an order row.
 */
package com.hh.ggr.ui.order.adapter;

import com.hh.ggr.R;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class NearbyOrderTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NearbyOrderTagAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        try {
            // Errors while binding are logged and leave the cell unchanged.
            helper.setText(R.id.tv_nearby_adapter_tag, item);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
