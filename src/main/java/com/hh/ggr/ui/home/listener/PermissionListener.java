/*
 * Callback reporting a permission check result, distinguished by an integer type code.
 */
package com.hh.ggr.ui.home.listener;

public interface PermissionListener {
    void checkPermissionCallBack(int type);
}
