/*
 * Carries a single integer flag, drawEnable, which stays zero until set.
 */
package com.hh.ggr.ui.order.bean;

public class EvaluateOrderSuccessBean {
    private int drawEnable;

    public int getDrawEnable() {
        return drawEnable;
    }

    public void setDrawEnable(int drawEnable) {
        this.drawEnable = drawEnable;
    }
}
