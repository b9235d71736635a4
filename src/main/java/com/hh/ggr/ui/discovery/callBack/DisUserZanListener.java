/*
 * Like callback that passes the item id, the CheckBox to update and the list position.
 */
package com.hh.ggr.ui.discovery.callBack;

import android.widget.CheckBox;

/*点赞按钮的回调*/
public interface DisUserZanListener {
    void zanDisCallBack(int id, CheckBox checkBox, int position);
}
