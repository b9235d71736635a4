/*
 * Offers location helpers: a GPS check passed through to MapOptionUtils, and a default AMap client
 * option reached through the shared instance.
 */
package com.hh.ggr.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClientOption;

public class MapUtil {

    private static final MapUtil INSTANCE = new MapUtil();

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    public static boolean isOpenGps(Context context) {
        return MapOptionUtils.isOpenGps(context);
    }

    /**
     * One high-accuracy fix with its street address per startLocation call.
     */
    public AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Hight_Accuracy is the library's own enum spelling and must stay as written.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        return option;
    }
}
