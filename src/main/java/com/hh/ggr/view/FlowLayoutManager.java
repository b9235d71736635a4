/*
 * Places every adapter item in rows, measuring each item in turn and wrapping to a new row when
 * the next item would cross the right padding. onLayoutChildren fixes positions and contentHeight.
 * scrollVerticallyBy then shifts the laid-out children by clamped amounts, and
 * findLastVisibleItemPosition reads the children currently attached. scrollY is shared by both, so
 * a relayout keeps the scroll position.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right, starting a new row when the next one does not fit (a tag cloud).
 * All items are laid out; the rows scroll vertically when taller than the list.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Vertical offset in px, kept between 0 and contentHeight minus the view height, or 0 when the
     * content is shorter than the view.
     */
    private int scrollY;
    private int contentHeight;

    public FlowLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Everything is detached first, so each pass rebuilds the rows from scratch and takes
        // views back from the scrap.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x check means an item wider than the row starts a row on its own rather than
            // first forcing an empty row; e.g. a 320 px item in a 300 px row is placed at the left
            // padding and overflows.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        // Re-clamps after a data change: if content shrinks from 2000 to 900 px in an 800 px view,
        // scrollY drops to at most 100.
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollY);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning only the distance actually moved lets RecyclerView detect the edge; e.g.
        // scrollY 90, dy 50 and a limit of 100 give moved 10.
        int target = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int moved = target - scrollY;
        scrollY = target;
        offsetChildrenVertical(-moved);
        return moved;
    }

    /** Adapter position of the last item at least partly on screen, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedTop(child) < getHeight() && getDecoratedBottom(child) > 0) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
