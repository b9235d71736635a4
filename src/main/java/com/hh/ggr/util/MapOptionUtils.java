/*
 * Static helpers for an AMap map screen: checking whether location is on, building order markers
 * whose icon is an inflated view showing task names and price, removing every marker held in an
 * integer-keyed map, and choosing a clustering range from the zoom level. initOrderOptions uses
 * getOrderBitmapView for the icon, and clearMarkers uses getDatas to gather markers before
 * emptying the map.
 */
package com.hh.ggr.util;

import android.content.Context;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.HomeMapOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapOptionUtils {
    //isOpenGps
    public static final boolean isOpenGps(Context context){
        LocationManager locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络(3G,2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮蔽物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider is enough, so false comes back only when both GPS and network location
        // are off.
        if (gps || network) {
            return true;
        }
        return false;
    }
    //初始化标注objet
    public static MarkerOptions initOrderOptions(Context context, HomeMapOrderBean.ListBean orderBean){
        MarkerOptions markerOptions=new MarkerOptions();
        try {
            // Without order info, plain MarkerOptions with no position or icon are returned.
            if (orderBean.getOrderInfo()!=null) {
                HomeMapOrderBean.ListBean.OrderInfoBean info = orderBean.getOrderInfo();
                // Coordinates are parsed from strings, so a null or non-numeric value throws, is
                // caught below, and leaves the options without a position.
                markerOptions.position(new LatLng(Double.parseDouble(info.getLocationLat()), Double.parseDouble(info.getLocationLon())))
                        .infoWindowEnable(true)
                        .icon(BitmapDescriptorFactory.fromView(getOrderBitmapView(context, info)));

            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return markerOptions;
    }
    //获取图片view
    private static View getOrderBitmapView(Context context, HomeMapOrderBean.ListBean.OrderInfoBean info) {
        // Inflated with no parent, because the view is only rendered into the marker's bitmap.
        View view = LayoutInflater.from(context).inflate(R.layout.map_order_info_item, null);
        TextView mapOrderType = (TextView) view.findViewById(R.id.tv_order_type);
        TextView mapOrderMoney = (TextView) view.findViewById(R.id.tv_order_money);
        try {
            List<String> type = new ArrayList<>();
            if (info.getTask()!=null){
                for (int i = 0; i < info.getTask().size(); i++) {
                    type.add(info.getTask().get(i).getName());
                }
            }

            mapOrderType.setText(Utils.listToString(type));
            // A null money shows the negotiable text; otherwise the amount is followed by a line
            // break and the per-order unit.
            mapOrderMoney.setText(info.getMoney()!=null?info.getMoney()+"\n元/单":"面议");
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
    //获取标记的数据
    private static List<Marker> getDatas(Map<Integer, Marker> mapMarkers){
        List<Marker> markerList = new ArrayList<Marker>();
        for (Map.Entry<Integer, Marker> entry : mapMarkers.entrySet()) {
            markerList.add(entry.getValue());
        }
        return markerList;
    }
    //清除所有标注
    public static void clearMarkers(Map<Integer, Marker> mapMarkers){
        List<Marker> datas = MapOptionUtils.getDatas(mapMarkers);//获取所有标记
        if (datas.size()!=0){
            //逐个移除标注
            for (int i=0;i<datas.size();i++){
                // Each marker is removed from the map view before the caller's map is cleared, so
                // both end up empty.
                datas.get(i).remove();
            }
            mapMarkers.clear();

            datas.clear();
        }
    }
    /**
     * 获取聚合范围
     */
    public static int getScale(float zoomLevel){
        // Each whole-number zoom band maps to one range: zoom 16.5 falls in (16,17] and gives 250,
        // zoom 2 or below gives 10000000, and anything above 20 falls through to 500.
        return zoomLevel<=20 && zoomLevel>19?30:(zoomLevel<=19 && zoomLevel>18?50:(zoomLevel<=18 && zoomLevel>17?125:(zoomLevel<=17 && zoomLevel>16?250:(zoomLevel<=16 && zoomLevel>15?500:(zoomLevel<=15 && zoomLevel>14?1000:
                (zoomLevel<=14 && zoomLevel>13?2500:(zoomLevel<=13 && zoomLevel>12?5000:(zoomLevel<=12 && zoomLevel>11?10000:(zoomLevel<=11 && zoomLevel>10?25000:(zoomLevel<=10 && zoomLevel>9?50000:(zoomLevel<=9 && zoomLevel>8?100000:
                        (zoomLevel<=8 && zoomLevel>7?150000:(zoomLevel<=7 && zoomLevel>6?250000:(zoomLevel<=6 && zoomLevel>5?500000:(zoomLevel<=5 && zoomLevel>4?1000000:(zoomLevel<=4 && zoomLevel>3?2500000:
                                (zoomLevel<=3 && zoomLevel>2?5000000:(zoomLevel<=2?10000000:500))))))))))))))))));

    }
}
