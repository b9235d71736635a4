/*
 * Builds deep-link URIs for the Gaode and Baidu map apps and opens them with ACTION_VIEW, pinned
 * to each app's package. The install checks query the package manager through the application
 * context. A launch that finds no handler ends in a toast instead of an exception.
 */
package com.hh.ggr.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.hh.ggr.app.MyApplication;

/**
 * Hands navigation to a destination over to the Gaode (AMap) or Baidu map app.
 */
public class OpenLocalMapUtil {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    /**
     * Route to (lat, lng), GCJ-02 coordinates as AMap gives them, named poi.
     */
    public static void goToGaodeMap(Context context, double lat, double lng, String poi) {
        // The app name and poi are URI-encoded, while the coordinates go in as plain decimal text.
        // dev and t are sent as fixed values.
        Uri uri = Uri.parse("androidamap://route?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(poi == null ? "" : poi) + "&dev=0&t=0");
        start(context, uri, GAODE_PACKAGE);
    }

    public static void goToBaiduMap(Context context, double lat, double lng, String poi) {
        // The whole destination is encoded as one value, so its separators are escaped. For
        // example, 31.2, 121.5 and "A" give latlng%3A31.2%2C121.5%7Cname%3AA. coord_type marks the
        // coordinates as GCJ-02.
        Uri uri = Uri.parse("baidumap://map/direction?destination=" + Uri.encode("latlng:" + lat + "," + lng
                + "|name:" + (poi == null ? "" : poi)) + "&coord_type=gcj02&mode=driving");
        start(context, uri, BAIDU_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // The call throws NameNotFoundException when the package is absent, so reaching the
            // next line means it is installed.
            MyApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void start(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package means only that map app can take the intent. If it is missing,
        // startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastShow.show(context, "暂未安装地图,请前往下载安装");
        }
    }
}
