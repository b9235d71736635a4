/*
 * Delete callback that passes the list position, adId, uid and the tapped ImageView.
 */
package com.hh.ggr.ui.discovery.callBack;

import android.widget.ImageView;

public interface DisUserDeleteListener {
    void deleteDisCallBack(int position, int adId, String uid, ImageView deleteImg);
}
