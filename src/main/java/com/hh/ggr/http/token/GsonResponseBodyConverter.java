/*
 * Retrofit converter that decodes a response body with a Gson TypeAdapter and then checks the
 * decoded BaseBean code for a token failure. convert keeps the body as bytes so it can parse
 * twice: if typed parsing throws JsonSyntaxException, it re-reads the same bytes into a plain
 * BaseBean holding only code, with null data, and returns that instead. Either way the bean goes
 * to handlerTokenTimeOut. For code 30004 or SPKey.TOKEN_ERR, that method clears stored session
 * keys, drops the in-memory user, stops push, posts two EventBus strings and starts an activity by
 * action string.
 */
package com.hh.ggr.http.token;

import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.hh.ggr.app.MyApplication;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.SPKey;
import com.hh.ggr.util.SharedPreferencesUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // bytes() reads the whole body at once, and the body cannot be read a second time, so the
        // array is kept for the fallback parse.
        byte[] valueBytes = value.bytes();
        Object result = null;
        JsonReader jsonReader = null;
        JsonReader errorJsonReader = null;
        BaseBean errorSimpleResult;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(valueBytes), "UTF-8");
            jsonReader = gson.newJsonReader(inputStreamReader);
            result = adapter.read(jsonReader);
            Log.e("json", "==============>>>  " + ((BaseBean) result).code);
            handlerTokenTimeOut(result);
        } catch (JsonSyntaxException j) {
            // The body does not match the expected type: read only the code field
            InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(valueBytes), "UTF-8");
            errorJsonReader = gson.newJsonReader(inputStreamReader);
            errorSimpleResult = new BaseBean();
            errorSimpleResult.data = null;
            // The fallback walks only the top-level object's keys. code is read with nextString,
            // which also accepts a JSON number, and Integer.valueOf turns it into an int, so 200
            // or "200" both give 200. A non-numeric code throws NumberFormatException out of
            // convert. All other values, nested ones included, are skipped.
            errorJsonReader.beginObject();
            while (errorJsonReader.hasNext()) {
                String name = errorJsonReader.nextName();
                if ("code".equals(name)) {
                    errorSimpleResult.code = Integer.valueOf(errorJsonReader.nextString());
                } else {
                    errorJsonReader.skipValue();
                }
            }
            errorJsonReader.endObject();
            Log.e("json", "==============>>errCode  errorJsonReader   " + errorSimpleResult.code);
            result = errorSimpleResult;
            handlerTokenTimeOut(errorSimpleResult);
        } finally {
            // Runs on both paths; each reader is closed only if it was created, and closing it
            // also closes the wrapped stream.
            if (jsonReader != null) {
                jsonReader.close();
            }

            if (errorJsonReader != null) {
                errorJsonReader.close();
            }
        }
        return (T) result;
    }

    /**
     * Anything that is not a BaseBean is ignored. The activity is started from the application
     * context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    private void handlerTokenTimeOut(Object entity) {
        if (entity instanceof BaseBean) {
            if (((BaseBean) entity).code == 30004 || ((BaseBean) entity).code == SPKey.TOKEN_ERR) {
                clearCache();
                MyApplication.getInstance().setUserBean(null);
                JPushInterface.stopPush(MyApplication.getAppContext());
                EventBus.getDefault().post("logoutSuccess");
                EventBus.getDefault().post("startLogin");
                Intent intent=new Intent();
                intent.setAction("com.ggx.www.login");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);

            }
        }
    }

    /**
     * Removes five preference keys, including the stored login info, so no session data survives
     * the forced logout.
     */
    private void clearCache() {
        SharedPreferencesUtil.remove(MyApplication.getAppContext(),"user_id");
        SharedPreferencesUtil.remove(MyApplication.getAppContext(),"token");
        SharedPreferencesUtil.remove(MyApplication.getAppContext(),"rc_token");
        SharedPreferencesUtil.remove(MyApplication.getAppContext(), SharedPreferencesUtil.USER_LOGIN_INFO);
        SharedPreferencesUtil.remove(MyApplication.getAppContext(),"yz_token");
    }

}
