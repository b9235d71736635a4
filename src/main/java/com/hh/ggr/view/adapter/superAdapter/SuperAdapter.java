/*
 * Adapts a list to a ListView or GridView with one layout for every row. getView inflates a row
 * only when no recycled view is offered, keeps a SuperViewHolder in the row's tag, and reuses it
 * afterwards. The subclass's convert then fills the holder for each position.
 */
package com.hh.ggr.view.adapter.superAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView adapter over a list: every row is one layout, filled by convert().
 */
public abstract class SuperAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    /**
     * This starts empty so getCount works before setDatas. A list that is set is used directly,
     * not copied.
     */
    private List<T> datas = new ArrayList<>();

    public SuperAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public abstract void convert(SuperViewHolder holder, T item, int position);

    public void setDatas(List<T> datas) {
        // A null list becomes an empty list, so getCount returns 0 instead of throwing.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuperViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new SuperViewHolder(convertView);
            // Keeping the holder in the tag lets recycled rows skip inflating and view lookups.
            // The cast below relies on every row coming from this method.
            convertView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        // convert is given the data item and also the position, for subclasses that style rows by
        // index.
        convert(holder, getItem(position), position);
        return convertView;
    }
}
