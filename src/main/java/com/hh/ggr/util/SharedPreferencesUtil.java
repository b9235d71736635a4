package com.hh.ggr.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key/value settings, kept in one SharedPreferences file. put stores by the value's
 * type; putBean stores a bean as Gson JSON together with its class name, so that get(key, null)
 * gives the bean back.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "ggr_share_data";
    /** Key of the signed-in user's bean (ui.mine.bean.UserBean). */
    public static final String USER_LOGIN_INFO = "user_login_info";
    private static final String BEAN_CLASS = "bean_class:";
    private static final String LAST_VIEW_TIME = "last_view_time";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit().remove(BEAN_CLASS + key);
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads the value stored under key whatever type put gave it, as text; def when absent.
     */
    public static String getString(Context context, String key, String def) {
        Object value = sp(context).getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }

    /**
     * Reads the value under key: a bean written by putBean comes back as that bean; otherwise
     * the stored value, or def when absent.
     */
    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = sp(context);
        Object value = sp.getAll().get(key);
        if (value == null) {
            return def;
        }
        String beanClass = sp.getString(BEAN_CLASS + key, null);
        if (beanClass != null) {
            try {
                return new Gson().fromJson((String) value, Class.forName(beanClass));
            } catch (Exception e) {
                e.printStackTrace();
                return def;
            }
        }
        if (def != null && !def.getClass().isInstance(value)) {
            return def;
        }
        return value;
    }

    /**
     * Stores bean as JSON; a null bean removes the key.
     */
    public static void putBean(Context context, String key, Object bean) {
        if (bean == null) {
            remove(context, key);
            return;
        }
        sp(context).edit()
                .putString(key, new Gson().toJson(bean))
                .putString(BEAN_CLASS + key, bean.getClass().getName())
                .apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).remove(BEAN_CLASS + key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    public static void setLastViewTime(Context context, long time) {
        sp(context).edit().putLong(LAST_VIEW_TIME, time).apply();
    }

    public static long getLastViewTime(Context context) {
        return sp(context).getLong(LAST_VIEW_TIME, 0L);
    }
}
