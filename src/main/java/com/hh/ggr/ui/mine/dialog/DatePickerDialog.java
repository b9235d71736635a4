package com.hh.ggr.ui.mine.dialog;

import android.content.Context;

/**
 * The platform date picker under the name EditUserInfoActivity uses (birthday); the caller keeps
 * only year and month.
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    public DatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, themeResId, listener, year, month, dayOfMonth);
    }
}
