/*
 * Holds one SuperAdapter row and caches the child views found by id. An id with no match is looked
 * up again on each call, because a stored null reads as missing.
 */
package com.hh.ggr.view.adapter.superAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder for SuperAdapter, kept in the row view's tag; caches looked-up views.
 */
public class SuperViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    final View itemView;

    SuperViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * This fails with ClassCastException if the id belongs to a view that is not a TextView.
     */
    public SuperViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
