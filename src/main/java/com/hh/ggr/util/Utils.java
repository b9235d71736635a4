package com.hh.ggr.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.hh.ggr.ui.mine.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;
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
}
