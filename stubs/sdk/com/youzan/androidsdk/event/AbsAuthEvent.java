/* Stand-in for Youzan's AbsAuthEvent: the shop page asks for the app's user (answer with sync or syncNot). */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent extends Event {
    public abstract void call(Context context, boolean isOAuthUrl);
}
