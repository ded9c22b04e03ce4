/*
 * Dagger factory that builds a new OkHttpClient on each get(), restricted to HTTP/1.1, with its
 * own connection pool and 30-second timeouts.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class ApplicationModule_ProvideBasicOkHttpClientFactory implements Factory {
  public ApplicationModule_ProvideBasicOkHttpClientFactory() {}

  @Override
  public final Object get() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
    // The pool keeps up to 5 idle connections and evicts each one after 5 idle minutes.
    builder.connectionPool(new ConnectionPool(5, 5L, TimeUnit.MINUTES));
    TimeUnit unit = TimeUnit.SECONDS;
    builder.connectTimeout(30L, unit);
    builder.writeTimeout(30L, unit);
    builder.readTimeout(30L, unit);
    return builder.build();
  }
}
