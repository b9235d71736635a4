/*
 * Callbacks for a two-button choice, with sureclick for confirm and cancelclick for cancel.
 */
package com.hh.ggr.msg;

public interface ClickListner {
    void sureclick();
    void cancelclick();
}
