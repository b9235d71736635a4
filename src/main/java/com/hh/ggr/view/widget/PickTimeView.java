/*
 * Places three NumberPicker wheels in a row: the day wheel shows labels for the next 30 days, and
 * the hour and minute wheels show plain numbers. The view keeps the midnight of the day it was
 * built as `today`. The picked time is rebuilt each time from that midnight plus the day index,
 * and, only while the hour wheel is visible, the hour and minute wheel values. Every wheel reports
 * its changes to this view, which passes the rebuilt time to the listener.
 */
package com.hh.ggr.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Wheels for picking a moment in the next 30 days: the day, and (view type 2) the hour and minute.
 * It starts at the present minute; each change reports the picked time in milliseconds.
 */
public class PickTimeView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private static final int TYPE_DATE = 1;
    private static final int TYPE_DATE_TIME = 2;
    private static final int DAYS = 30;

    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    /**
     * Fixed when the view is built, so a view kept past midnight still counts days from the day it
     * was made.
     */
    private final long today;
    private onSelectedChangeListener listener;

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // Cloned so that moving midnight forward in the label loop leaves now untouched, since its
        // hour and minute seed the wheels.
        Calendar midnight = (Calendar) now.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        today = midnight.getTimeInMillis();
        String[] days = new String[DAYS];
        SimpleDateFormat format = new SimpleDateFormat("MM-dd EEE", Locale.getDefault());
        for (int i = 0; i < DAYS; i++) {
            // Label i is the date after i day steps: index 0 reads as today and the others use
            // month-day and weekday, and adding DAY_OF_MONTH rolls into the next month, so the
            // 31st plus one day gives the 1st.
            days[i] = i == 0 ? "今天" : format.format(midnight.getTime());
            midnight.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Value 0 means today, and weight 2 makes the day wheel twice as wide as each of the other
        // two.
        day = picker(0, DAYS - 1, 0, 2);
        // Displayed values must cover min to max exactly, which is why there are DAYS labels for 0
        // to DAYS-1.
        day.setDisplayedValues(days);
        hour = picker(0, 23, now.get(Calendar.HOUR_OF_DAY), 1);
        minute = picker(0, 59, now.get(Calendar.MINUTE), 1);
        setViewType(TYPE_DATE_TIME);
    }

    private NumberPicker picker(int min, int max, int value, float weight) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard.
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        p.setOnValueChangedListener(this);
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return p;
    }

    /** TYPE_DATE shows the day wheel only; TYPE_DATE_TIME adds the hour and minute wheels. */
    public void setViewType(int type) {
        // Any type other than TYPE_DATE shows the time wheels.
        int visibility = type == TYPE_DATE ? GONE : VISIBLE;
        hour.setVisibility(visibility);
        minute.setVisibility(visibility);
    }

    /** With reportNow the current pick is reported at once, so a caller has a time before any change. */
    public void setOnSelectedChangeListener(onSelectedChangeListener listener, boolean reportNow) {
        this.listener = listener;
        if (reportNow && listener != null) {
            listener.onSelected(this, getTimeMillis());
        }
    }

    private long getTimeMillis() {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(today);
        // Adding days through Calendar keeps local midnight across daylight-saving changes, which
        // adding 24-hour blocks of milliseconds would not.
        time.add(Calendar.DAY_OF_MONTH, day.getValue());
        // Hidden time wheels are ignored, so a date-only pick is that day's midnight; with the
        // time wheels visible, day 2 at hour 14 and minute 30 gives midnight two days ahead plus
        // 14:30.
        if (hour.getVisibility() == VISIBLE) {
            time.set(Calendar.HOUR_OF_DAY, hour.getValue());
            time.set(Calendar.MINUTE, minute.getValue());
        }
        // Seconds and milliseconds stay zero from the midnight start.
        return time.getTimeInMillis();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (listener != null) {
            listener.onSelected(this, getTimeMillis());
        }
    }
}
