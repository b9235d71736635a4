package com.hh.ggr.http;

import com.hh.ggr.http.api.HttpApi;
import com.hh.ggr.http.token.CustomGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit client for HttpApi. The backend base comes from the system property
 * ggr.api.url (default: the production base the app's page addresses use). The property is read
 * on each getInstance(), and the client is built again when it has changed.
 */
public class RetrofitUtil {
    public static final String DEFAULT_BASE_URL = "https://api.app.example/api/";

    private static RetrofitUtil instance;

    private final String baseUrl;
    private final HttpApi httpApi;

    private RetrofitUtil(String baseUrl) {
        this.baseUrl = baseUrl;
        // 10 s like the rest of the app; a timeout reaches MySubscriber as SocketTimeoutException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        httpApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        String url = System.getProperty("ggr.api.url", DEFAULT_BASE_URL);
        // HttpApi's paths are relative, so the base must end with "/" to keep its last segment.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitUtil(url);
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }
}
