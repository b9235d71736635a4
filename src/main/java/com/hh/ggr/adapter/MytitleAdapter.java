/*
 * RecyclerView adapter that reports zero items, so RecyclerView never calls onCreateViewHolder or
 * onBindViewHolder and nothing is shown.
 */
package com.hh.ggr.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;


public class MytitleAdapter extends RecyclerView.Adapter{
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
