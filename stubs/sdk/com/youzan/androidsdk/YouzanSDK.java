/* Stand-in for Youzan's YouzanSDK (a shop host needing Youzan's servers): keeps the user token synced to it.
   Purchases are made in the shop pages, which the stand-in browser never pays for. */
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static YouzanToken token;

    public static synchronized void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }
}
