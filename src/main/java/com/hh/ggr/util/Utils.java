package com.hh.ggr.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.hh.ggr.bean.NaviBean;
import com.hh.ggr.ui.mine.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class Utils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static int dip2px(Context context, float dp) {
        return ScreenUtil.dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return ScreenUtil.dip2px(context, dp);
    }

    /**
     * Joins the items with commas, e.g. ["1","5"] gives "1,5"; null or empty gives "".
     */
    public static String listToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * Opens the dialler with the number filled in.
     */
    public static void callTel(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastShow.show(context, "暂无电话号码");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastShow.show(context, "无法拨打电话");
        }
    }

    /**
     * Asks before dialling a company's number.
     */
    public static void callTelCompany(final Context context, String name, final String phone) {
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage("是否拨打" + (name == null ? "" : name) + "的电话" + (phone == null ? "" : phone) + "？")
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callTel(context, phone);
                    }
                })
                .show();
    }

    /**
     * Tells a signed-out user to sign in first and offers the login screen.
     */
    public static void createDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还未登录，请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static <T> List<T> setToList(Map<String, T> map) {
        return map == null ? new ArrayList<T>() : new ArrayList<T>(map.values());
    }

    /**
     * Whether the app may show a window over other apps (always on Android before 6.0).
     */
    public static boolean getAppOps(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Whether the text holds a character outside the Basic Multilingual Plane or in the symbol
     * blocks emoji use.
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * How long ago: "刚刚", "N分钟前", "N小时前" or "N天前".
     */
    public static String format(Date date) {
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    /**
     * A distance in metres as "N米" under 1 km, else "N.N公里"; the text itself when not a number.
     */
    public static String Formatdist(String dist) {
        try {
            double m = Double.parseDouble(dist);
            return m < 1000 ? (int) m + "米" : String.format(Locale.CHINA, "%.1f公里", m / 1000);
        } catch (RuntimeException e) {
            return dist;
        }
    }

    /**
     * The installed map apps that can navigate to (lat, lng), each with its intent.
     */
    public static List<NaviBean> Getnavilist(Context context, String lat, String lng) {
        List<NaviBean> list = new ArrayList<>();
        if (OpenLocalMapUtil.isGdMapInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                    + Uri.encode(context.getPackageName()) + "&dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0"));
            intent.setPackage("com.autonavi.minimap");
            list.add(new NaviBean("高德", intent));
        }
        if (OpenLocalMapUtil.isBaiduMapInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination="
                    + Uri.encode("latlng:" + lat + "," + lng) + "&coord_type=gcj02&mode=driving"));
            intent.setPackage("com.baidu.BaiduMap");
            list.add(new NaviBean("百度", intent));
        }
        return list;
    }
}
