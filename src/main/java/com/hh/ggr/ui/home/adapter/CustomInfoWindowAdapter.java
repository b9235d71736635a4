/*
 * Builds the custom info window that the AMap SDK shows for a marker, choosing a layout by the
 * type of object attached to the marker. getInfoWindow checks that object, inflates either the
 * location layout or the push-company layout, and passes the view to the matching fill method.
 * Both fill methods parse the JSON type field into titles, join them into one line, and wire a
 * button that opens UserCenterActivity for the entry's uid. The push variant also shows address
 * and phone lines and dials the phone on tap, while getInfoContents always returns null.
 */
package com.hh.ggr.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.CompangTypeBean;
import com.hh.ggr.ui.home.bean.HomeLocationBean;
import com.hh.ggr.ui.home.bean.HomePushComBean;
import com.hh.ggr.ui.mine.activity.UserCenterActivity;
import com.hh.ggr.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义弹框
 */
public class CustomInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /**
     * Used both to inflate the window layouts and to start activities or dial from the click
     * listeners, which keep a reference to it.
     */
    private Context context;

    public CustomInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Stays null when the marker has no object or an object of another type, since instanceof
        // is false for null, so such markers get no custom view.
        View view = null;
        if (marker.getObject() instanceof HomeLocationBean) {
            final HomeLocationBean listBean = (HomeLocationBean) marker.getObject();
            view = LayoutInflater.from(context).inflate(R.layout.map_info_window, null);
            setViewContent(view, listBean);
        } else if (marker.getObject() instanceof HomePushComBean.ListBean) {
            final HomePushComBean.ListBean listBean = (HomePushComBean.ListBean) marker.getObject();
            view = LayoutInflater.from(context).inflate(R.layout.map_push_info_window, null);
            setPushViewContent(view, listBean);
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Fills the location window with the company title, a type line built from the JSON type list,
     * and a user-center click target keyed by uid. Any exception, such as malformed type JSON, is
     * caught and printed, so the window can be returned only partly filled.
     */
    private void setViewContent(View view, final HomeLocationBean listBean) {
        try {
            synchronized (CustomInfoWindowAdapter.this){
                LinearLayout btnUserCenter = view.findViewById(R.id.btn_user_center);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(listBean.getCompany());
                TextView type = view.findViewById(R.id.tv_type);
                // A null type becomes an empty string, for which Gson returns null instead of
                // throwing, and the loop then walks an empty list. A JSON array with two entries
                // yields two titles that Utils.listToString joins into one line.
                List<CompangTypeBean> compangTypeBeanList = new Gson().fromJson((listBean.getType() != null ? listBean.getType() : ""), new TypeToken<List<CompangTypeBean>>() {
                }.getType());
                List<String> typeStr = new ArrayList<>();
                for (CompangTypeBean bean : compangTypeBeanList != null ? compangTypeBeanList : new ArrayList<CompangTypeBean>()) {
                    typeStr.add(bean.getTitle());
                }
                type.setText(Utils.listToString(typeStr));
                btnUserCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        // String.valueOf turns the uid into text, so the extra under the key
                        // other_id is always a String.
                        intent.putExtra("other_id", String.valueOf(listBean.getUid()));
                        context.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as setViewContent and adds address and phone lines. Each of those lines
     * starts with a fixed label prefix, and a null field leaves only the bare prefix.
     */
    private void setPushViewContent(View view, final HomePushComBean.ListBean listBean) {
        try {
            synchronized (CustomInfoWindowAdapter.this){
                LinearLayout btnUserCenter = view.findViewById(R.id.btn_user_center);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(listBean.getCompany());
                TextView address = view.findViewById(R.id.tv_address);
                TextView phone = view.findViewById(R.id.tv_tel);
                address.setText((listBean.getLocationdesc() != null ? "地址: " + listBean.getLocationdesc() : "地址: "));
                phone.setText((listBean.getTel() != null ? "电话: " + listBean.getTel() : "电话: "));
                TextView type = view.findViewById(R.id.tv_type);
                List<CompangTypeBean> compangTypeBeanList = new Gson().fromJson((listBean.getType() != null ? listBean.getType() : ""), new TypeToken<List<CompangTypeBean>>() {
                }.getType());
                List<String> typeStr = new ArrayList<>();
                for (CompangTypeBean bean : compangTypeBeanList != null ? compangTypeBeanList : new ArrayList<CompangTypeBean>()) {
                    typeStr.add(bean.getTitle());
                }
                type.setText(Utils.listToString(typeStr));
                btnUserCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra("other_id", String.valueOf(listBean.getUid()));
                        context.startActivity(intent);
                    }
                });
                // Tapping the phone line dials through Utils.callTel, and a null tel is passed as
                // an empty string.
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callTel(context, listBean.getTel() != null ? listBean.getTel() : "");
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
