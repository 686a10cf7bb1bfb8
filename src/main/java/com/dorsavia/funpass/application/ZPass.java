package com.dorsavia.funpass.application;

import android.app.Application;

import com.dorsavia.funpass.wsutils.ApiInterface;
import com.dorsavia.funpass.wsutils.WSUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: keeps the screen width for the dialogs and the one Retrofit service that every
 * screen calls.
 */
public class ZPass extends Application {

    /**
     * The name of the Java system property that overrides the service's base URL (tests and the
     * start point it at the local replacement server).
     */
    private static final String PROPERTY_ENDPOINT = "zpass.endpoint";

    /**
     * Width of the display in pixels, set in onCreate; 0 until then.
     */
    public static int SCREEN_WIDTH;

    private static ApiInterface apiInterface;
    /**
     * The base URL, with its trailing slash, that apiInterface was built for.
     */
    private static String serviceUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once; dialogs that use it before this see 0.
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The service for the endpoint setting: the "zpass.endpoint" system property, else
     * WSUtils.Config.ENDPOINT_URL. It is built on first use and again when the setting changes.
     */
    public static synchronized ApiInterface getService() {
        // Read on every call, so a changed property takes effect on the next call.
        String baseUrl = System.getProperty(PROPERTY_ENDPOINT, WSUtils.Config.ENDPOINT_URL);
        // Retrofit needs the base URL to end with a slash to resolve the relative paths.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        if (apiInterface == null || !baseUrl.equals(serviceUrl)) {
            serviceUrl = baseUrl;
            // The one timeout value is in seconds and applies to connect, read and write.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(WSUtils.Config.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(WSUtils.Config.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WSUtils.Config.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Callers that kept an earlier instance keep its URL.
            apiInterface = retrofit.create(ApiInterface.class);
        }
        return apiInterface;
    }
}
