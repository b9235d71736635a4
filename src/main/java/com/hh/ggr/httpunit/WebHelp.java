/*
 * Posts form parameters to a URL with OkHttpUtils and hands the outcome to the caller's
 * webCallback. A transport error goes to onError with the exception's message. A response body
 * reaches onSucess only when reading an integer "code" from it does not throw; otherwise that
 * exception's message goes to onError.
 */
package com.hh.ggr.httpunit;

import com.hh.ggr.util.FastJsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class WebHelp {

    private WebHelp(){}

    public static WebHelp getInstance(){
        return LazyHolder.INSTANCE;
    }

    /**
     * The nested holder class is initialised on the first getInstance call, so the single instance
     * is built at that point and only once.
     */
    private static class LazyHolder{
        private static final WebHelp INSTANCE=new WebHelp();

    }

    private static WebHelp instance;

    public  void sendRequest(HashMap params, String url, final webCallback callback){
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // reading "code" rejects responses that lack it
                    int code= FastJsonUtil.getNoteInteger(response,"code");
                    callback.onSucess(response);
                }
                catch (Exception e){
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    public interface webCallback{

        void onError(String error);
        void onSucess(String str);
    }

}
