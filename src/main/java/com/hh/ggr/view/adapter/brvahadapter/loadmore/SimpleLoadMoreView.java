/*
 * Provides the default load-more row: getView builds a centred TextView, and convert writes the
 * text for the status kept by LoadMoreView. The idle status shows no text.
 */
package com.hh.ggr.view.adapter.brvahadapter.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

/**
 * A one-line centred text row for the load-more states.
 */
public class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public View getView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Turns 12 dp into pixels. For example, at a density of 3.0 the padding is 36 px at the
        // top and bottom.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        // Without a unit, setTextSize takes scaled pixels, so the text follows the user's font
        // size setting.
        view.setTextSize(13);
        view.setTextColor(0xff999999);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        String text;
        // STATUS_DEFAULT and any unknown value fall through to empty text, so an idle row takes
        // only its padding.
        switch (getLoadMoreStatus()) {
            case STATUS_LOADING:
                text = "正在加载...";
                break;
            case STATUS_FAIL:
                text = "加载失败，点击重试";
                break;
            case STATUS_END:
                text = "没有更多数据了";
                break;
            default:
                text = "";
        }
        ((TextView) holder.itemView).setText(text);
    }
}
