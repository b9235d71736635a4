/*
 * Reads identifiers of the device and of the installed app. The device id falls back to
 * ANDROID_ID, and the two version getters share one PackageInfo lookup. Failures come back as ""
 * or 0 rather than as exceptions.
 */
package com.hh.ggr.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class AppUtils {

    /**
     * The device id; where it cannot be read (no permission, Android 10 and later) the
     * ANDROID_ID, else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneIMEI(Context context) {
        String id = null;
        // getDeviceId can throw SecurityException without the phone-state permission. That is a
        // RuntimeException, so it ends up in the ANDROID_ID fallback instead of crashing the
        // caller.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (RuntimeException e) {
            id = null;
        }
        // isEmpty covers both a null and an empty device id, so either one triggers the fallback.
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Settings.Secure.getString can itself return null, so this last check keeps the promised
        // "" result.
        return id == null ? "" : id;
    }

    /** versionName, e.g. "1.0.0"; "" if unknown. */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode; 0 if unknown. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask for no extra data, because only the version fields are read.
            // NameNotFoundException becomes null, which both getters turn into their defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
