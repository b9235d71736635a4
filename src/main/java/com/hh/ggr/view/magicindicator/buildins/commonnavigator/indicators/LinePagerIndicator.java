/*
 * Draws one rounded bar at the bottom of the view, placed by the title views it was given and
 * moved between the current and next title by the pager offset. Pager callbacks only store the
 * position and offset and request a redraw. onDraw works out the bar's ends for both titles by the
 * mode, interpolates them, and blends the two pages' colours by the same fraction.
 */
package com.hh.ggr.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.hh.ggr.view.magicindicator.UIUtil;
import com.hh.ggr.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line under the selected title that slides (and blends colour) with the pager.
 * Modes: MODE_MATCH_EDGE spans the title, MODE_WRAP_CONTENT spans its text, MODE_EXACTLY is
 * lineWidth wide, centred.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The list passed in is kept, not copied, so it follows the navigator's own title list.
     */
    private List<View> titles = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private float roundRadius;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3 dp tall and 10 dp wide; the width is used only in MODE_EXACTLY.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** Colours as "#RRGGBB" strings, one per page in turn. */
    public void setColorList(List<String> colorList) {
        // Each string goes through Color.parseColor, which throws IllegalArgumentException on text
        // it cannot read. The previous list is replaced, not extended.
        colors = new ArrayList<>();
        for (String color : colorList) {
            colors.add(Color.parseColor(color));
        }
    }

    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        this.titles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float left(View title) {
        if (mode == MODE_EXACTLY) {
            // Example for MODE_EXACTLY: a title from 100 to 200 with lineWidth 30 gives 135, and
            // right() then gives 165.
            return (title.getLeft() + title.getRight() - lineWidth) / 2;
        }
        // Measures the whole text with the title's own paint and centres that width in the title.
        // Views that are not TextViews fall back to the title's edges.
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(text.getText().toString());
            return title.getLeft() + (title.getWidth() - width) / 2;
        }
        return title.getLeft();
    }

    /**
     * Mirrors left() around the title's centre, so the bar is centred on the title in every mode.
     */
    private float right(View title) {
        return title.getLeft() + title.getRight() - left(title);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) {
            return;
        }
        // Clamps the position into the list, and next stays on the last title at the end, so the
        // bar rests there.
        int current = Math.min(Math.max(position, 0), titles.size() - 1);
        int next = Math.min(current + 1, titles.size() - 1);
        View a = titles.get(current);
        View b = titles.get(next);
        float l = left(a) + (left(b) - left(a)) * positionOffset;
        float r = right(a) + (right(b) - right(a)) * positionOffset;
        float bottom = getHeight() - yOffset;
        rect.set(l, bottom - lineHeight, r, bottom);
        if (colors.isEmpty()) {
            paint.setColor(Color.WHITE);
        } else {
            // Colours repeat by page: with three colours, page 4 uses colour 1. An empty colour
            // list draws white.
            paint.setColor(UIUtil.blend(colors.get(current % colors.size()), colors.get(next % colors.size()),
                    positionOffset));
        }
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }
}
