/*
 * Binds each SearcMapBean's name and address into an item_searcmap_data row through SuperAdapter.
 * Rows fade in with a 500 ms alpha animation, and setOnlyOnce(false) lets the animation play again
 * rather than only on first display. The address view can be hidden for the whole list by a
 * constructor flag.
 */
package com.hh.ggr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.hh.ggr.R;
import com.hh.ggr.bean.SearcMapBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.animation.AlphaInAnimation;


public class SearcMapAdapter extends SuperAdapter<SearcMapBean> {

    /**
     * Stays false when the two-argument constructor is used, so the address is shown.
     */
    Boolean hideAddress = false;

    Context context;

    public SearcMapAdapter(Context context, List<SearcMapBean> items) {
        super(context, items, R.layout.item_searcmap_data);
        this.context = context;
        enableLoadAnimation(500, new AlphaInAnimation());
        setOnlyOnce(false);
    }

    /**
     * If hideAddress is true, the address view is hidden. It must not be null, because the check in
     * onCreate unboxes it.
     */
    public SearcMapAdapter(Context context, List<SearcMapBean> items,Boolean hideAddress) {
        super(context, items, R.layout.item_searcmap_data);
        this.context = context;
        this.hideAddress = hideAddress;
        enableLoadAnimation(500, new AlphaInAnimation());
        setOnlyOnce(false);
    }

    @Override
    public SuperViewHolder onCreate(View customView, ViewGroup parent, int viewType) {
        SuperViewHolder holder = super.onCreate(customView,parent,viewType);
        // The flag is read only when a holder is created, so changing it later does not affect
        // holders that already exist.
        if (hideAddress){
            holder.setVisibility(R.id.iv_address_view,View.GONE);
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SearcMapBean item) {
        holder.setText(R.id.iv_name_view,item.getName());
        // The address text is still bound even when its view is hidden.
        holder.setText(R.id.iv_address_view,item.getAddress());
    }
}
