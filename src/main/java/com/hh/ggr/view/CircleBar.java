/*
 * Draws a progress ring starting at twelve o'clock with a centred percentage, sizing stroke and
 * text from the view's current size on every draw; update invalidates, while setMaxstepnumber
 * alone does not redraw.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress bar: an arc for step / maxstepnumber with the percentage in the middle.
 */
public class CircleBar extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxstepnumber = 100;
    private int step;

    public CircleBar(Context context) {
        this(context, null);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.parseColor("#FF8C00"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxstepnumber(int maxstepnumber) {
        this.maxstepnumber = maxstepnumber;
    }

    /**
     * Shows step of maxstepnumber; time (ms of animation) is not used: the arc changes at once.
     */
    public void update(int step, int time) {
        this.step = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke is a twelfth of the shorter side and the oval is inset by it, so the ring stays
        // inside the view: a 120 px view gives a 10 px stroke on a 100 px oval.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        arcPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // Step becomes degrees, capped at a full circle: 25 of 100 gives 90; a max of 0 or less
        // draws nothing instead of dividing by zero.
        float sweep = maxstepnumber <= 0 ? 0 : 360f * Math.min(step, maxstepnumber) / maxstepnumber;
        canvas.drawArc(oval, -90, sweep, false, arcPaint);
        textPaint.setTextSize(Math.min(getWidth(), getHeight()) / 5f);
        int percent = maxstepnumber <= 0 ? 0 : step * 100 / maxstepnumber;
        // The baseline drops by a third of the text size so the digits sit near the vertical
        // centre.
        canvas.drawText(percent + "%", getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
