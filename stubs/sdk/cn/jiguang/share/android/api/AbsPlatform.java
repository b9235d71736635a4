/* Stand-in for JShare's AbsPlatform: base of the platforms; getApplicationContext() returns the context given
   to JShareInterface.init. */
package cn.jiguang.share.android.api;

import android.content.Context;

public abstract class AbsPlatform extends Platform {
    static Context appContext;

    protected AbsPlatform(String name) {
        super(name);
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}
