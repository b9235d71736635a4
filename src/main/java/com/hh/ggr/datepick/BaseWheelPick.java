/*
 * Subclasses supply the layout, item height and data. The constructor inflates getLayout() into
 * this frame, so getLayout() runs before any subclass constructor body and must not rely on
 * subclass fields. setWheelListener then fills a WheelView with the values' text and routes its
 * changes and scroll states to the abstract callbacks.
 */
package com.hh.ggr.datepick;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * Base of a picker made of wheels: inflates getLayout() and reports each wheel's changes and
 * scrolling to the subclass.
 */
public abstract class BaseWheelPick extends FrameLayout {

    public BaseWheelPick(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getLayout(), this);
    }

    protected abstract int getLayout();

    protected abstract int getItemHeight();

    protected abstract void setData(Object[] objects);

    public abstract void onChanged(WheelView wheelView, int oldValue, int newValue);

    public abstract void onScrollingStarted(WheelView wheelView);

    public abstract void onScrollingFinished(WheelView wheelView);

    /**
     * Fills the wheel with the texts of values and passes its changes on.
     */
    protected void setWheelListener(final WheelView wheelView, Object[] values, boolean cyclic) {
        String[] items = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // String.valueOf turns a null value into "null" rather than failing.
            items[i] = String.valueOf(values[i]);
        }
        // Items are indexed from 0 to values.length - 1, so onChanged receives indexes into
        // values, not the values themselves.
        wheelView.setItems(items, cyclic);
        wheelView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onChanged(wheelView, oldVal, newVal);
            }
        });
        wheelView.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Every non-idle state, touch scroll and fling alike, counts as scrolling started,
                // so onScrollingStarted can fire more than once per gesture.
                if (scrollState == SCROLL_STATE_IDLE) {
                    onScrollingFinished(wheelView);
                } else {
                    onScrollingStarted(wheelView);
                }
            }
        });
    }
}
