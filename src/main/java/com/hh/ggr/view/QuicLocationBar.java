/*
 * Adapts the side bar's two-method touch listener to a one-method letter callback. Only letter
 * changes are forwarded, with their position and y dropped, and touch start and end are ignored.
 */
package com.hh.ggr.view;

import android.content.Context;
import android.util.AttributeSet;

import com.hh.ggr.view.quicksidebar.QuickSideBarView;
import com.hh.ggr.view.quicksidebar.listener.OnQuickSideBarTouchListener;

/**
 * The A to Z index beside the city list: reports the letter touched.
 */
public class QuicLocationBar extends QuickSideBarView {

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String letter);
    }

    public QuicLocationBar(Context context) {
        super(context);
    }

    public QuicLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any listener set earlier. The given listener is called without a null check, so
     * passing null throws on the first letter change.
     */
    public void setOnTouchLitterChangedListener(final OnTouchLetterChangedListener listener) {
        setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void onLetterChanged(String letter, int position, float y) {
                listener.touchLetterChanged(letter);
            }

            @Override
            public void onLetterTouching(boolean touching) {
            }
        });
    }
}
