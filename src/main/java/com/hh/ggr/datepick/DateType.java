package com.hh.ggr.datepick;

/**
 * Which fields a DatePickDialog lets the user pick: year, month, day, hour and minute.
 */
public enum DateType {
    TYPE_YMDHM
}
