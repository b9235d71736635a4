/*
 * Shows one TextView per line in a ViewFlipper and, when there are two or more lines, cycles them
 * every 3 seconds. The new line slides in from below while the old one slides out upward.
 * startWithList rebuilds the children, and each child's click handler reports its own index and
 * view to whatever listener is set when the click happens.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One line of text at a time, flipping upwards to the next line every 3 seconds.
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Read at click time, so setting it before or after startWithList both work.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between flips; each 500 ms slide fits inside this interval.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Moves vertically by a fraction of the view's own height: 1 to 0 enters from one full height
     * below, and 0 to -1 leaves by one full height upward.
     */
    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    /** Replaces the lines and starts flipping when there is more than one. */
    public void startWithList(List<String> lines) {
        // Stopping and clearing first makes a repeated call replace the lines rather than append
        // to them, and leaves a shorter list not flipping.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < lines.size(); i++) {
            // A per-item copy of the index, captured for the click handler.
            final int position = i;
            final TextView text = new TextView(getContext());
            text.setText(lines.get(i));
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextColor(Color.DKGRAY);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, text);
                    }
                }
            });
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line stays still, and an empty list leaves the flipper blank.
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
