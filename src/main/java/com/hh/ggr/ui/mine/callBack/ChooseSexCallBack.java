/*
 * Single-method listener that receives the chosen sex as a string.
 */
package com.hh.ggr.ui.mine.callBack;

public interface ChooseSexCallBack {
    public void chooseSexListener(String sex);
}
