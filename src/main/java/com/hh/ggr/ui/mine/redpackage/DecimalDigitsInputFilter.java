/*
 * Checks each edit against the whole text it would produce and, when that breaks the rule, keeps
 * the old text.
 */
package com.hh.ggr.ui.mine.redpackage;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a typed amount to at most the given number of digits after the point.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        // Example with digits 2: typing "4" at the end of "1.23" gives "1.234", with three digits
        // after the point, so the edit is refused; a second point is refused too.
        if (point >= 0 && (result.length() - point - 1 > digits || result.indexOf('.', point + 1) >= 0)) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
