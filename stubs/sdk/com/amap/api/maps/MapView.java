/* Stand-in for AMap's MapView (its native map renderer can't run on the JVM): a plain FrameLayout that owns a stand-in
 * AMap, takes the lifecycle calls, keeps the camera across saved state and passes taps to the marker click listener. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String KEY = "com.amap.api.maps.MapView.camera";
    private AMap map;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY);
        if (saved != null) {
            getMap().restore(new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2]));
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        if (map != null) {
            map.destroy();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition c = map.getCameraPosition();
            outState.putDoubleArray(KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map != null) {
            map.onTap(event.getX(), event.getY());
        }
        return true;
    }
}
