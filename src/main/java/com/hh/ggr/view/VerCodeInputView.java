/*
 * Turns an EditText into a row of six boxes. An input filter limits the text to six characters,
 * and onDraw replaces the normal text, cursor and background with its own drawing. Each box shows
 * its digit, or a dot when a subclass makes hideText return true. Every text change redraws, and
 * at exactly six characters sends the full code to the listener. While the field has focus, the
 * box for the next digit is outlined in orange.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A 6-digit code field drawn as six boxes, one digit in each. When the sixth digit is typed the
 * complete code goes to the {@link OnCompleteListener}.
 */
public class VerCodeInputView extends AppCompatEditText {
    /**
     * Shared with subclasses.
     */
    protected static final int LENGTH = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    private boolean autoWidth;
    private OnCompleteListener listener;

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps both typing and pasting at six characters, so onComplete receives exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    /** Boxes share the whole width instead of keeping their fixed 44 dp size. */
    public void setAutoWidth() {
        autoWidth = true;
        invalidate();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /** Whether a box shows a dot instead of its character. */
    protected boolean hideText() {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for six 52 dp columns, 312 by 48 dp, within the parent's limits.
        setMeasuredDimension(resolveSize((int) (LENGTH * 52 * density), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Fires on every change that leaves six characters, so deleting and retyping the last
        // digit reports again.
        if (text.length() == LENGTH && listener != null) {
            listener.onComplete(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        // An equal share of the width after five 8 dp gaps, capped at 44 dp without autoWidth; at
        // density 2 and width 700, (700 - 80) / 6 = 103.3 is capped to 88 px.
        float size = (getWidth() - gap * (LENGTH - 1)) / LENGTH;
        if (!autoWidth) {
            size = Math.min(size, 44 * density);
        }
        // Boxes are square unless autoWidth is set, in which case they fill the height; either way
        // they are at most the view height minus 2 dp.
        float cellHeight = Math.min(getHeight() - 2 * density, autoWidth ? getHeight() : size);
        // Centres the row: with a 700 px view and 88 px boxes, left = (700 - 528 - 80) / 2 = 46
        // px.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - cellHeight) / 2;
        CharSequence text = getText() == null ? "" : getText();
        paint.setTextSize(20 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + size, top + cellHeight);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            // The box at index text length is the next one to be filled.
            paint.setColor(i == text.length() && isFocused() ? 0xFFFF7E00 : 0xFFCCCCCC);
            canvas.drawRoundRect(box, 4 * density, 4 * density, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF333333);
                if (hideText()) {
                    canvas.drawCircle(box.centerX(), box.centerY(), 5 * density, paint);
                } else {
                    // Shifting by half of descent plus ascent centres the glyph vertically on the
                    // box.
                    canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(),
                            box.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
                }
            }
            left += size + gap;
        }
    }
}
