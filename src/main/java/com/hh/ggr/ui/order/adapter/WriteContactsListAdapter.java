/*
 * Shows each entry's name and certificate number in a row, with null values shown as empty text
 * and the row's choose icon always hidden. The close button is only registered as a child click,
 * so whatever item-child click listener is set on the adapter decides what tapping it does.
 */
package com.hh.ggr.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.hh.ggr.R;
import com.hh.ggr.ui.order.bean.LookInsuranceInfo;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class WriteContactsListAdapter extends BaseQuickAdapter<LookInsuranceInfo.ListBean, BaseViewHolder> {

    public WriteContactsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, LookInsuranceInfo.ListBean item) {

        ((ImageView)helper.getView(R.id.img_choose)).setVisibility(View.GONE);
        helper.setText(R.id.tv_name,item.getName() != null ? item.getName() : "")
                .setText(R.id.tv_ID, item.getCertNo() != null ? item.getCertNo() : "")
                .addOnClickListener(R.id.btn_close);
    }
}
