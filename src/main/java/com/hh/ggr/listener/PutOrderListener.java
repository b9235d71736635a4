/*
 * Callback that receives a Bundle, a string and an Integer type id through getPushOrder.
 */
package com.hh.ggr.listener;

import android.os.Bundle;

public interface PutOrderListener {
    void getPushOrder(Bundle ab, String str, Integer typeid);
}
