/*
 * Holds the process-wide OkHttpClient and the application Context used by the networking code.
 * getClient returns the client passed to init or, if none is set, fills the field from a lazily
 * built default client. The field and init share one lock. getContext throws until init has
 * supplied a Context.
 */
package com.tool.common.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.guava.Lazy;
import com.norvozo.util_base_module.guava.Suppliers;
import com.tool.common.thread.ThreadPools;
import com.tool.common.util.AppConfig;
import com.tool.common.util.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkClient {
    private static final Lazy<OkHttpClient> clientSupplier = Suppliers.memoize(Suppliers.of(new Lazy<OkHttpClient>() {
        @Override
        public OkHttpClient get() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // With logging on, Level.BODY logs headers and full request and response bodies
            // through LogUtils.logLong, each line prefixed with "=====".
            if (AppConfig.INSTANCE.isLogEnabled()) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtils.logLong("HttpLoggingInterceptor", "=====" + message);
                    }
                });
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }

            // TLS uses SslConfig's context, trust manager and hostname verifier, and calls run on
            // the shared IO thread pool. RequestInterceptor is added after the logging
            // interceptor, so the log shows each request before RequestInterceptor changes it.
            return builder.sslSocketFactory(SslConfig.sslContext.getSocketFactory(), SslConfig.trustManager)
                    .hostnameVerifier(SslConfig.hostnameVerifier)
                    .dispatcher(new Dispatcher(ThreadPools.IO.get()))
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new RequestInterceptor())
                    .retryOnConnectionFailure(true)
                    .build();
        }
    }));

    /**
     * These are compile-time constants, so the supplier above can use them before their
     * declarations.
     */
    private static final int READ_TIMEOUT_SECONDS = 20;
    private static final int WRITE_TIMEOUT_SECONDS = 20;
    private static final int CONNECT_TIMEOUT_SECONDS = 15;

    private static OkHttpClient client;
    private static final Object lock = new Object();
    private static Context context;

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("GPNetwork has not been inited!");
        }
        return context;
    }

    /**
     * If init was passed a null client, the next call falls back to the default client.
     */
    @NonNull
    public static OkHttpClient getClient() {
        synchronized (lock) {
            if (client == null) {
                client = clientSupplier.get();
            }
            return client;
        }
    }

    /**
     * Replaces the client only for later getClient calls. Retrofit instances that are already
     * built keep the client they were given.
     */
    public static void init(OkHttpClient client, Context appContext) {
        synchronized (lock) {
            NetworkClient.client = client;
            NetworkClient.context = appContext;
        }
    }

}
