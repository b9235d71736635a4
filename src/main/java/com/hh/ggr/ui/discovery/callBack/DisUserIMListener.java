/*
 * Callback with no arguments. Implementers decide what the click triggers.
 */
package com.hh.ggr.ui.discovery.callBack;

/*发私信的点击*/
public interface DisUserIMListener {
    void imCallBack();
}
