/*
 * Receives the date a DatePickDialog shows after each wheel change.
 */
package com.hh.ggr.datepick;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
