package com.hh.ggr.view.quicksidebar.listener;

/**
 * Told which letter of a {@link com.hh.ggr.view.quicksidebar.QuickSideBarView} the finger is on.
 */
public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
