/*
 * The setters only store options. onCreate runs when the dialog is first shown and reads them to
 * build the title, message line, five numeric wheels and a 确定 button, so later setter calls leave
 * the wheels as they are. Each wheel change refreshes the day range, the message and the change
 * listener. getSelectDate rebuilds the date from the five wheel values each time it is called.
 */
package com.hh.ggr.datepick;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog to pick a date and time on five wheels (year, month, day, hour, minute). It opens on
 * the start date (now if none), offers years from that one to yearLimit years on, shows the
 * picked date in the message format above the wheels, and hands it to the OnSureLisener on 确定.
 */
public class DatePickDialog extends Dialog {

    /**
     * Empty by default, so the title line is blank unless setTitle is called before showing.
     */
    private String title = "";
    /**
     * SimpleDateFormat pattern for the message line; an invalid pattern throws when showMessage
     * first runs.
     */
    private String messageFormat = "yyyy-MM-dd HH:mm";
    /**
     * Number of years after the start year offered. A start year Y with the default gives Y to
     * Y+10, eleven entries.
     */
    private int yearLimit = 10;
    /**
     * Taken when the dialog is constructed if never set, so a dialog built long before it is shown
     * opens on that earlier moment.
     */
    private Date startDate = new Date();
    private DateType type = DateType.TYPE_YMDHM;
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    private TextView messageView;
    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;
    private WheelView hourView;
    private WheelView minuteView;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    /**
     * A String argument picks this overload, which only stores text for the title line. Any other
     * CharSequence still goes to Dialog's own setTitle.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    /**
     * A null date makes onCreate throw at Calendar.setTime.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        root.addView(titleView);
        messageView = new TextView(context);
        root.addView(messageView);

        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        int startYear = start.get(Calendar.YEAR);
        LinearLayout wheels = new LinearLayout(context);
        // The year wheel starts at the start year, so earlier years cannot be picked.
        yearView = wheel(wheels, startYear, startYear + yearLimit, startYear, "年");
        monthView = wheel(wheels, 1, 12, start.get(Calendar.MONTH) + 1, "月");
        // The day range comes from the start month; later month or year changes resize it through
        // the change listener.
        dayView = wheel(wheels, 1, start.getActualMaximum(Calendar.DAY_OF_MONTH), start.get(Calendar.DAY_OF_MONTH), "日");
        hourView = wheel(wheels, 0, 23, start.get(Calendar.HOUR_OF_DAY), "时");
        minuteView = wheel(wheels, 0, 59, start.get(Calendar.MINUTE), "分");
        root.addView(wheels);

        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels stay readable after dismiss, so getSelectDate still works inside
                // onSure.
                dismiss();
                if (onSureLisener != null) {
                    onSureLisener.onSure(getSelectDate());
                }
            }
        });
        root.addView(sure);
        setContentView(root);
        // Needed because the initial setValue calls fire no change listener, so the message would
        // stay blank until the first wheel move.
        showMessage();
    }

    /**
     * Builds one wheel; the formatter appends unit, so 5 on the month wheel shows as 5月.
     */
    private WheelView wheel(LinearLayout parent, int min, int max, int value, final String unit) {
        WheelView view = new WheelView(getContext());
        view.setMinValue(min);
        view.setMaxValue(max);
        view.setValue(value);
        view.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return v + unit;
            }
        });
        view.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Moving year or month recomputes the day range. Shrinking it, say from 31 to 30
                // days, makes NumberPicker clamp a selected 31 to 30 before the date is read.
                if (picker != dayView) {
                    // dayView is read only when the user moves a wheel, after onCreate has
                    // assigned every wheel field, so the build order of the wheels does not matter
                    // here.
                    dayView.setMaxValue(daysInMonth());
                }
                showMessage();
                if (onChangeLisener != null) {
                    onChangeLisener.onChanged(getSelectDate());
                }
            }
        });
        parent.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day so only the fields set next count.
        c.clear();
        // The month wheel is 1-based and Calendar months are 0-based, hence the minus one. Day 1
        // keeps the date valid for any month.
        c.set(yearView.getValue(), monthView.getValue() - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public Date getSelectDate() {
        Calendar c = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, so two reads of the same wheels give equal
        // dates.
        c.clear();
        c.set(yearView.getValue(), monthView.getValue() - 1, dayView.getValue(),
                hourView.getValue(), minuteView.getValue());
        return c.getTime();
    }

    private void showMessage() {
        // Locale.CHINA fixes how the pattern is rendered, whatever the device locale.
        messageView.setText(new SimpleDateFormat(messageFormat, Locale.CHINA).format(getSelectDate()));
    }
}
