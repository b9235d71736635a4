/*
 * Draws five star paths, each in grey first and then in gold clipped to its filled fraction, so a
 * mark of 3.5 shows three full stars and half of the fourth. The mark stays within 0 to 5 whether
 * set by setMark or by touch. Touch changes it only when a change listener is set and the view is
 * enabled, snapping to half steps and reporting each new value. Star size is computed from the
 * current view size at both draw and touch time, so the two stay in step.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to a mark from 0 to 5 (fractions fill part of a star). With a change
 * listener set, touching the bar picks a mark in half-star steps.
 */
public class StarRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Both this and defaultSize are fixed in px at construction from the display density.
     */
    private final float gap;
    private final float defaultSize;
    private float mark;
    private OnStarChangeListener listener;

    public interface OnStarChangeListener {
        void onStarChange(Float mark);
    }

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 4 * density;
        defaultSize = 16 * density;
    }

    public void setMark(Float mark) {
        // null counts as 0; 7 becomes 5 and -1 becomes 0.
        this.mark = mark == null ? 0 : Math.max(0, Math.min(STARS, mark));
        invalidate();
    }

    public float getMark() {
        return mark;
    }

    public void setStarChangeLister(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five 16 dp stars plus four 4 dp gaps, 96 by 16 dp, within the parent's limits.
        setMeasuredDimension(resolveSize((int) (defaultSize * STARS + gap * (STARS - 1)), widthMeasureSpec),
                resolveSize((int) defaultSize, heightMeasureSpec));
    }

    private float starSize() {
        // Side of one star: the smaller of the padded height and an equal share of the padded
        // width after the gaps, never below 1 px.
        return Math.max(1, Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (STARS - 1)) / STARS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            makeStar(left, top, size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // Fraction of star i to paint gold: mark 3.5 gives 1 for i 0 to 2, 0.5 for i 3 and 0
            // for i 4.
            float fill = Math.max(0, Math.min(1, mark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void makeStar(float left, float top, float size) {
        star.reset();
        // The centre is moved down by 5% of the size, and the inner corners sit at 40% of the tip
        // radius.
        float cx = left + size / 2, cy = top + size / 2 + size * 0.05f, outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up; even k are tips on the outer
            // radius and odd k are corners on the inner one.
            double a = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(a)), y = (float) (cy + r * Math.sin(a));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        float cell = starSize() + gap;
        // Rounds up to the next half cell; with 20 px stars and 8 px gaps, a touch 45 px past the
        // padding gives 45 / 28 * 2 = 3.21, ceiling 4, mark 2.0.
        float picked = (float) Math.ceil((event.getX() - getPaddingLeft()) / cell * 2) / 2;
        picked = Math.max(0, Math.min(STARS, picked));
        if (picked != mark) {
            mark = picked;
            invalidate();
            listener.onStarChange(mark);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Stops scrolling parents from taking over a drag across the stars.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
