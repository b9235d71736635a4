/*
 * Runs the runtime permission flow for activities. requestPerssions asks only for what is missing
 * and returns whether the caller may go on now. The activity then forwards its
 * onRequestPermissionsResult arguments here, to be sorted into granted and denied lists for the
 * callbacks.
 */
package com.hh.ggr.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions (Android 6.0 and later).
 */
public class PermissionUtil {

    /**
     * isAllGranted is true when nothing in the answer was denied. isAllDenied is true when nothing
     * was granted.
     */
    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }

    /**
     * True when every permission is already granted; otherwise asks for the missing ones (the
     * answer comes to the activity's onRequestPermissionsResult with requestCode) and returns
     * false.
     */
    public static boolean requestPerssions(Activity activity, int requestCode, String... permissions) {
        // Before Android 6.0 permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested, so the later answer lists just those.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    public static boolean getAudioPermissions(Activity activity, int requestCode) {
        return requestPerssions(activity, requestCode, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Splits an answer into granted and denied permissions and reports each non-empty part.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  OnRequestPermissionsResultCallbacks callbacks) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // The loop stops at the shorter array. An empty grantResults, as for an interrupted
        // request, therefore leads to no callback at all.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (callbacks == null) {
            return;
        }
        // Granted is reported before denied. With CAMERA granted and RECORD_AUDIO denied, both
        // callbacks fire with false flags.
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied, granted.isEmpty());
        }
    }
}
