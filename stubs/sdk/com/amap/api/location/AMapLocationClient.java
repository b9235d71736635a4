/* Stand-in for AMap's AMapLocationClient (the location device/service can't be had here): startLocation posts, on the
 * main looper, a fix at the Java system property ggr.location ("lat,lng", default Tiananmen, Beijing) with the address
 * of the nearest place in the stand-in places file; without onceLocation it repeats every interval until stopLocation. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;

public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "39.908823,116.397470";
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                main.postDelayed(this, Math.max(1000, option.interval));
            }
            if (listener != null) {
                // Every fix reports error code 0 with accuracy 30 m, whatever the options; AMap
                // reports nonzero codes when, for example, location permission or network is
                // missing.
                listener.onLocationChanged(locate(option.needAddress));
            }
        }
    };

    /**
     * The context is ignored here; AMap needs it to reach the device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate(boolean needAddress) {
        double lat, lng;
        try {
            String[] parts = System.getProperty("ggr.location", DEFAULT_LOCATION).split(",");
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            String[] parts = DEFAULT_LOCATION.split(",");
            lat = Double.parseDouble(parts[0]);
            lng = Double.parseDouble(parts[1]);
        }
        AMapLocation loc = new AMapLocation("lbs");
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setAccuracy(30);
        loc.setTime(System.currentTimeMillis());
        loc.locationType = 5; // AMap's type for a Wi-Fi fix
        PlaceBook.Place near = needAddress ? PlaceBook.nearest(lat, lng) : null;
        if (near != null) {
            loc.country = "中国";
            loc.province = near.province;
            loc.city = near.city;
            loc.district = near.district;
            loc.adCode = near.adcode;
            loc.address = near.formattedAddress();
            loc.poiName = near.isArea() ? "" : near.name;
            loc.description = "在" + near.name + "附近";
        }
        return loc;
    }
}
