/*
 * Builds Retrofit service proxies on top of NetworkClient's OkHttpClient, with RxJava2 call
 * adapters and the project's response converter. Every static helper builds a new Retrofit
 * instance per call, using ServerUrls' base URL unless one is given.
 */
package com.tool.common.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tool.common.net.converter.ResponseConverterFactory;

import retrofit2.Retrofit;

public class RetrofitProvider {

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final RetrofitProvider INSTANCE = new RetrofitProvider();
    }

    public static ApiService getDefaultService() {
        return getInstance().buildRetrofit(ServerUrls.INSTANCE.getBaseUrl()).create(ApiService.class);
    }

    public static ApiService getService(String baseUrl) {
        return getInstance().buildRetrofit(baseUrl).create(ApiService.class);
    }

    public static <T> T createService(Class<T> clazz) {
        return getInstance().buildRetrofit(ServerUrls.INSTANCE.getBaseUrl()).create(clazz);
    }

    public static <T> T createService(Class<T> clazz, String baseUrl) {
        return getInstance().buildRetrofit(baseUrl).create(clazz);
    }

    private RetrofitProvider() {
    }

    public static RetrofitProvider getInstance() {
        return RetrofitProvider.SingletonHolder.INSTANCE;
    }

    /**
     * baseUrl must end with '/' or Retrofit's builder throws. The client is fetched here on each
     * build, so a client set later through NetworkClient.init applies to every Retrofit built
     * after that.
     */
    public Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(NetworkClient.getClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create())
                .build();
    }


}
