/*
 * Builds one shared Retrofit service for the backend when it is first asked for: an OkHttp client
 * with the same connect and read timeout, Gson for bodies, and callbacks posted to the main
 * thread. Callers reach the endpoints through getInstance().getApi().
 */
package com.jalsania.fantasy.sports.pro.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single Retrofit client for the backend. The base URL is the production address unless the
 * system property "backend.url" names another one (it must end with "/").
 */
public class APIClient {
    /**
     * Read once when the class loads, so the backend.url property must be set before anything
     * first touches APIClient.
     */
    public static final String BASE_URL = System.getProperty("backend.url", "https://api.server.example/prime11development/Api/");
    private static APIClient instance;
    private final APIInterface api;

    private APIClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Appconfig.TAG_VOLLERY_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Appconfig.TAG_VOLLERY_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        // Routing callbacks through the main looper lets enqueue callbacks update views directly,
        // as the fragments' handlers do.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(APIInterface.class);
    }

    /**
     * Synchronized so two threads asking at once cannot each build a client.
     */
    public static synchronized APIClient getInstance() {
        if (instance == null) {
            instance = new APIClient();
        }
        return instance;
    }

    public APIInterface getApi() {
        return api;
    }
}
