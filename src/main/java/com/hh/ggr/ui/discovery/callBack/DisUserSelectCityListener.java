/*
 * One-method callback that delivers the chosen city as a string.
 */
package com.hh.ggr.ui.discovery.callBack;

public interface DisUserSelectCityListener {
    void selectCityCallBack(String city);
}
