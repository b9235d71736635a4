/*
 * Receives the picked date when 确定 is pressed, after the dialog is dismissed.
 */
package com.hh.ggr.datepick;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
