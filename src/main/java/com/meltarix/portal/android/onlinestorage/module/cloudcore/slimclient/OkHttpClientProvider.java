/*
 * Builds one OkHttpClient on the first request and returns that same instance on every later call.
 * The client speaks HTTP/1.1 only, runs a request interceptor and uses 32-second timeouts.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient;

import android.content.Context;

import com.meltarix.portal.android.lib.rest.RequestsInterceptor;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class OkHttpClientProvider {

    /**
     * Null until the first createOkHttpClient call; once set, the context passed on later calls is
     * ignored.
     */
    public OkHttpClient okHttpClient;

    public synchronized OkHttpClient createOkHttpClient(Context context) {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            // The interceptor gets the application context rather than the caller's context.
            RequestsInterceptor requestsInterceptor = new RequestsInterceptor(context.getApplicationContext());
            builder.addInterceptor(requestsInterceptor);
            builder.writeTimeout(32L, TimeUnit.SECONDS);
            builder.readTimeout(32L, TimeUnit.SECONDS);
            builder.connectTimeout(32L, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }
}
