/*
 * Sets the status-bar colour from a colour or drawable resource on Android 5.0 and later, then
 * chooses dark or light status-bar icons from that colour's brightness on 6.0 and later.
 */
package com.hh.ggr.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar (Android 5.0 and later) with a colour resource, or with a drawable
 * resource shown through a transparent status bar. Light colours get dark status-bar icons
 * (Android 6.0 and later).
 */
public class TitleBarColorUtils {

    public static void setStatusColor(Activity activity, int res) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // Window.setStatusBarColor only takes effect when the window draws system bar backgrounds
        // and translucent status is off, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color;
        if ("color".equals(activity.getResources().getResourceTypeName(res))) {
            color = ContextCompat.getColor(activity, res);
        } else {
            Drawable drawable = ContextCompat.getDrawable(activity, res);
            if (drawable instanceof ColorDrawable) {
                color = ((ColorDrawable) drawable).getColor();
            } else {
                // A drawable that is not a flat colour cannot be a bar colour, so it fills the
                // window background and the bar turns transparent to show it.
                window.setBackgroundDrawable(drawable);
                color = Color.TRANSPARENT;
            }
        }
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Weighted brightness out of 255, with weights summing to 1000: white gives 255 (dark
            // icons), while #FF8C00 gives (255*299+140*587)/1000 = 158, so light icons stay;
            // transparent always keeps light icons.
            boolean light = color != Color.TRANSPARENT
                    && (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 > 200;
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
