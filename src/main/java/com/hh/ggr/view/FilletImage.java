/*
 * Clips the image to a rounded rectangle covering the whole view, then runs the normal image
 * drawing inside that clip. The canvas is restored afterwards, so the clip does not affect later
 * drawing.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView with rounded corners (6 dp).
 */
public class FilletImage extends AppCompatImageView {
    /**
     * Reused on every draw so onDraw allocates nothing; both this and the rect are rebuilt from
     * the current size each time.
     */
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public FilletImage(Context context) {
        super(context);
    }

    public FilletImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilletImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 6 dp in pixels; at density 2.0 the corner radius is 12 px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
