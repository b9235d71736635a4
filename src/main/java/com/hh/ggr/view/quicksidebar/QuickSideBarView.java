/*
 * Draws a column of letters, each in an equal horizontal band of the view's height, and maps a
 * finger's y position back to the band it falls in. The letter list and the selected index
 * `choose` are shared by drawing and touch handling: a touch that lands on a new band sets
 * `choose`, redraws so that letter takes the highlight color, and reports it, while lifting or
 * cancelling clears the selection and reports that touching stopped. Replacing the letters also
 * resets the selection, so it cannot point past the new list.
 */
package com.hh.ggr.view.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hh.ggr.view.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical letter index (A to Z until {@link #setLetters} is called). Touching or sliding over it
 * reports the letter under the finger.
 */
public class QuickSideBarView extends View {
    /**
     * Center alignment makes the x given to drawText the middle of each letter, so the column is
     * centered at half the width.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private OnQuickSideBarTouchListener listener;
    private int choose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        // The list is copied, so later changes to the caller's list do not change what is drawn or
        // hit-tested.
        this.letters = new ArrayList<>(letters);
        choose = -1;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 24dp of width and 18dp per letter, and resolveSize keeps these only where the
        // parent's spec allows; for example, 27 letters at density 2 request 972px of height.
        setMeasuredDimension(resolveSize((int) (24 * density), widthMeasureSpec),
                resolveSize((int) (letters.size() * 18 * density), heightMeasureSpec));
    }

    private float itemHeight() {
        // With no letters the band height is 1 instead of a division by zero, and the range check
        // in onTouchEvent then rejects every index.
        return letters.isEmpty() ? 1 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        // Text is 70% of the band height, capped at 13sp, so a short view shrinks the letters
        // instead of letting them overlap.
        paint.setTextSize(Math.min(h * 0.7f, 13 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? 0xFFFF7E00 : 0xFF666666);
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // until the glyph's middle sits on the band's middle.
            canvas.drawText(letters.get(i), getWidth() / 2f, h * i + h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (listener != null) {
                listener.onLetterTouching(false);
            }
            return true;
        }
        // The cast truncates toward zero, so a y between -itemHeight and 0 still gives index 0;
        // for example, a height of 540 with 27 letters gives 20px bands, and y = 65 gives index 3.
        int index = (int) (event.getY() / itemHeight());
        // Only a change of band notifies, so sliding within one letter reports it once, and a y
        // below the view gives an index past the end, which is ignored.
        if (index >= 0 && index < letters.size() && index != choose) {
            choose = index;
            invalidate();
            if (listener != null) {
                listener.onLetterChanged(letters.get(index), index, event.getY());
            }
        }
        // On the first touch, onLetterChanged runs before onLetterTouching(true), so a listener
        // learns the letter before it is told touching began.
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onLetterTouching(true);
        }
        return true;
    }
}
