package com.hh.ggr.ui.mine.callBack;

/**
 * 监听
 */

public interface SetColorView {
    /**
     * 设置匿名聊天颜色
     */
    void setColorCallBack(String color);
}
