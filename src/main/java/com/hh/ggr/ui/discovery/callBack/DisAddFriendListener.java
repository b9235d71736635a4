/*
 * One-method callback that receives a touid string when the action fires.
 */
package com.hh.ggr.ui.discovery.callBack;

/*加好友按钮的回调*/
public interface DisAddFriendListener {
    void addFriendCallBack(String touid);
}
