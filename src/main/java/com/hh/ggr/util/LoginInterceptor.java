package com.hh.ggr.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hh.ggr.LoginActivity;

/**
 * Older version: sends a signed-out user to its login screen with the given extras. className
 * names the screen that asked; the login screen reads only the extras.
 */
public class LoginInterceptor {

    public static void interceptor(Context context, String className, Bundle bundle) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
