/*
 * Shows live positions from the AMap location client held by DhApplication as a scrolling text
 * report, and lets one button start and stop locating. onStart fetches that shared client,
 * attaches locationListener and wires the button. onStop stops locating and detaches the listener,
 * so updates reach this screen only between onStart and onStop. Each update is turned into a
 * multi-line string by the listener and handed to logMsg, which puts it on the TextView from the
 * UI thread. The button's own label holds the on/off state that onStart and the click handler both
 * read.
 */
package com.hh.ggr.dw;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.hh.ggr.DhApplication;
import com.hh.ggr.R;

public class LocationActivity extends Activity {
    private AMapLocationClient locationClient = null;
    private TextView LocationResult;
    private Button startLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location);
        LocationResult = (TextView) findViewById(R.id.textView1);
        // Scrolling lets the long multi-line report be read when it is taller than the view.
        LocationResult.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The button is not wired here; its label, not a field, records whether locating is on.
        startLocation = (Button) findViewById(R.id.addfence);
    }

    /**
     * Replaces the report text with str. The work is posted to LocationResult, so setText runs on
     * the UI thread even when logMsg is called from another thread. The try block only covers
     * creating and starting the helper thread, not the setText itself.
     */
    public void logMsg(final String str) {
        try {
            if (LocationResult != null) {
                Thread thread = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        LocationResult.post(new Runnable() {
                            @Override
                            public void run() {
                                LocationResult.setText(str);
                            }
                        });
                    }
                });
                thread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only stops and detaches; the client belongs to DhApplication, so it is left for the next
        // onStart to reuse.
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(locationListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client comes from DhApplication and is never created or destroyed here. The listener
        // is set again on every onStart, and locating stopped by onStop starts again while the
        // button reads 结束定位.
        locationClient = ((DhApplication) this.getApplication()).locationClient;
        locationClient.setLocationListener(locationListener);
        if (startLocation.getText().toString().equals("结束定位")) {
            locationClient.startLocation();
        }
        startLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label 开始定位 starts locating and flips the label; any other label, including 结束定位,
                // stops it and flips back.
                if (startLocation.getText().toString().equals("开始定位")) {
                    locationClient.startLocation();
                    startLocation.setText("结束定位");
                } else {
                    locationClient.stopLocation();
                    startLocation.setText("开始定位");
                }
            }
        });

    }


    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result shows just error in place of the report.
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");

                    sb.append("语义解释    : " + loc.getDescription() + "\n");

                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }

                // Each update replaces the whole report through logMsg rather than adding to it.
                String str = sb.toString();
                logMsg(str);
            } else {
                logMsg("error");
            }

        }
    };
}
