/*
 * Receives a changed value as a String, with no other context passed.
 */
package com.hh.ggr.datepick;

public interface OnYhChangerLisener {
    void onChanged(String value);
}
