/*
 * Holds one row of BaseQuickAdapter and caches the child views it looks up by id, so repeated
 * binds skip findViewById. Each setter gets its view through getView and returns this so calls can
 * chain. The adapter reference set in BaseQuickAdapter.onCreateViewHolder lets addOnClickListener
 * report taps to the adapter's child-click listener as data indexes.
 */
package com.hh.ggr.view.adapter.brvahadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder for BaseQuickAdapter: caches looked-up views and offers chainable setters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the view that was found for it within itemView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * This is package-private and set only by BaseQuickAdapter. Until it is set,
     * addOnClickListener callbacks do nothing.
     */
    void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id with no matching view is looked up again on every call, because the cached null
        // reads as missing.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. A view of the wrong class fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // A hidden view uses GONE, so it also gives up its layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /** Loads url (plus an optional suffix such as a size path) with Glide and sets the click. */
    public BaseViewHolder setImageURL(int viewId, String url, Context context, View.OnClickListener listener) {
        return setImageURL(viewId, url, context, listener, "");
    }

    public BaseViewHolder setImageURL(int viewId, String url, Context context, View.OnClickListener listener,
                                      String urlSuffix) {
        ImageView view = getView(viewId);
        // A null url is passed to Glide as null instead of being joined with the suffix. Otherwise
        // the suffix is appended as is, so "p.jpg" plus "_s" loads "p.jpg_s".
        Glide.with(context).load(url == null ? null : url + urlSuffix).into(view);
        // This replaces any click listener that was already on the image view, and a null listener
        // removes it.
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /** Makes the view report taps to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int viewId) {
        // This replaces any earlier click listener on the view. The position is worked out at tap
        // time, so it stays correct after rows move.
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v,
                            getLayoutPosition() - adapter.getHeaderLayoutCount());
                }
            }
        });
        return this;
    }
}
