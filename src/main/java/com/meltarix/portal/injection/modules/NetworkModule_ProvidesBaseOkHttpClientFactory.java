package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.rest.RequestsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesBaseOkHttpClientFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvidesBaseOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // Preferences and the Chucker interceptor are resolved but not added to this client.
    preferencesProvider.get();
    chuckerInterceptorProvider.get();
    // Each call builds a separate client with its own pool of up to 5 idle connections, kept for
    // 5 minutes. Write, read and connect each time out after 30 seconds, and every request passes
    // through RequestsInterceptor.
    return new OkHttpClient.Builder()
            .connectionPool(new ConnectionPool(5, 5L, TimeUnit.MINUTES))
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new RequestsInterceptor(context))
            .build();
  }
}
