/*
 * Draws a horizontal line of a fixed pixel height below each row of a vertical RecyclerView.
 * getItemOffsets reserves that space under every item, including the last one, and onDraw paints a
 * rect in the gap. The rect runs from the parent's left padding to its right padding.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given height (px) and colour below each row of a vertical RecyclerView.
 */
public class mDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public mDividerItemDecoration(Context context, int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same bottom gap goes under every row, so the last row also gets a line.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts just below the child and its bottom margin. For example, a child
            // bottom of 100 px, a margin of 0 and a height of 2 give a rect from 100 to 102 px.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // Only the children currently laid out are visited, so lines are drawn just for
            // visible rows.
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
