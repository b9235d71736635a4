/*
 * Fills list rows with a map search result's name and address, and can hide the address line in
 * every row.
 */
package com.hh.ggr.ui.map.adapter;

import android.content.Context;
import android.view.View;

import com.hh.ggr.R;
import com.hh.ggr.ui.map.bean.SearcMapBean;
import com.hh.ggr.view.adapter.superAdapter.SuperAdapter;
import com.hh.ggr.view.adapter.superAdapter.SuperViewHolder;

public class SearcMapAdapter extends SuperAdapter<SearcMapBean> {

    Context context;
    Boolean hideAddress = false;

    public SearcMapAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    /**
     * Passing true hides the address view in each row that convert binds; the two-argument
     * constructor leaves it false.
     */
    public SearcMapAdapter(Context context, int layoutId,Boolean hideAddress) {
        super(context, layoutId);
        this.context = context;
        this.hideAddress = hideAddress;
    }

    @Override
    public void convert(SuperViewHolder holder, SearcMapBean item, int position) {
        // With hideAddress true the address line is hidden. Nothing here makes it visible again.
        if (hideAddress){
            holder.getView(R.id.iv_address_view).setVisibility(View.GONE);
        }
        // A null item leaves the row's text as it was, and a null name or address is shown as
        // empty text.
        if(item != null){
            holder.setText(R.id.iv_name_view, item.getName() != null ?item.getName():"");
            holder.setText(R.id.iv_address_view, item.getAddress() != null ?item.getAddress():"");
        }
    }
}
